package com.bytedance.sdk.openadsdk.m.u.u;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTFeedAd;

/**
 * Stand-in for the ad SDK's wrapper that presents a Bridge as a TTFeedAd.
 */
public class oe implements TTFeedAd {
    private final Bridge bridge;

    public oe(Bridge bridge) {
        this.bridge = bridge;
    }

    public Bridge getBridge() {
        return bridge;
    }
}
