package com.bykv.vk.openvk.api.proto;

/**
 * Stand-in for the ad SDK's core type: receives events by id.
 */
public interface EventListener {
    void onEvent(int id, ValueSet valueSet);
}
