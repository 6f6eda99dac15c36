package com.bykv.vk.openvk.api.proto;

/**
 * Stand-in for the ad SDK's core type: a Caller that also reports its own values.
 */
public interface Bridge extends Caller {
    ValueSet values();
}
