package com.bykv.vk.openvk.api.proto;

/**
 * Stand-in for the ad SDK's core type: values read by an int key.
 */
public interface ValueSet {
    int intValue(int key);

    long longValue(int key);

    <T> T objectValue(int key, Class<T> cls);
}
