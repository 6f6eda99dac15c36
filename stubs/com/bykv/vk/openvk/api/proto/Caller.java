package com.bykv.vk.openvk.api.proto;

/**
 * Stand-in for the ad SDK's core type: something that answers a typed call with values.
 */
public interface Caller {
    <T> T call(int type, ValueSet valueSet, Class<T> cls);
}
