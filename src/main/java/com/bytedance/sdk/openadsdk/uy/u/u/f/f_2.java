/*
 * Adapts a feed-video reward listener to the Bridge call interface: type 163101 passes the int at
 * index 0 to onFeedRewardCountDown, and the call then goes on to the hook u, which subclasses may
 * override.
 */
package com.bytedance.sdk.openadsdk.uy.u.u.f;

import sdk.proto.values.bridge.builder.impl.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFeedAd;

public class f_2 implements Bridge {
    private final TTFeedAd.VideoRewardListener rewardListener;
    private ValueSet values;

    public f_2(TTFeedAd.VideoRewardListener rewardListener) {
        this.rewardListener = rewardListener;
        values = ValueSetBuilder.DEFAULT;
    }

    @Override
    public <T> T call(int type, ValueSet valueSet, Class<T> cls) {
        // With no listener, call returns null before the hook u runs, so overrides never see these
        // calls.
        if (rewardListener == null) {
            return null;
        }
        if (type == 163101) {
            int level = valueSet.intValue(0);
            rewardListener.onFeedRewardCountDown(level);
        }
        u(type, valueSet, cls);
        return null;
    }

    @Override
    public ValueSet values() {
        return values;
    }

    protected void u(int type, ValueSet valueSet, Class cls) {

    }
}
