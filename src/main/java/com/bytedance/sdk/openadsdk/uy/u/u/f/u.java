package com.bytedance.sdk.openadsdk.uy.u.u.f;

import sdk.proto.values.bridge.builder.impl.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.m.u.u.oe;

/**
 * Forwards video event types 161101 to 161107 to a TTFeedAd.VideoAdListener, wrapping Bridge
 * arguments in oe. call always returns null.
 */
public class u implements Bridge {
    private final TTFeedAd.VideoAdListener f;
    private ValueSet u;

    public u(TTFeedAd.VideoAdListener listener) {
        this.f = listener;
        u = ValueSetBuilder.DEFAULT;
    }

    @Override
    public <T> T call(int type, ValueSet valueSet, Class<T> cls) {
        // A null listener stops the call before the u hook, so subclasses get no calls either.
        if (f == null) {
            return null;
        }
        // Unknown types make no listener call but still reach u.
        switch (type) {
            case 161101:
                Bridge adBridge = valueSet.objectValue(0, Bridge.class);
                oe ad = new oe(adBridge);
                f.onVideoLoad(ad);
                break;
            case 161102:
                int errorCode = valueSet.intValue(0);
                int extraCode = valueSet.intValue(1);
                f.onVideoError(errorCode, extraCode);
                break;
            case 161103:
                adBridge = valueSet.objectValue(0, Bridge.class);
                ad = new oe(adBridge);
                f.onVideoAdPaused(ad);
                break;
            case 161104:
                adBridge = valueSet.objectValue(0, Bridge.class);
                ad = new oe(adBridge);
                f.onVideoAdStartPlay(ad);
                break;
            case 161105:
                adBridge = valueSet.objectValue(0, Bridge.class);
                ad = new oe(adBridge);
                f.onVideoAdContinuePlay(ad);
                break;
            case 161106:
                // Index 0 is the play time and index 1 the total time, both read as longs.
                long playTime = valueSet.longValue(0);
                long totalTime = valueSet.longValue(1);
                f.onProgressUpdate(playTime, totalTime);
                break;
            case 161107:
                adBridge = valueSet.objectValue(0, Bridge.class);
                ad = new oe(adBridge);
                f.onVideoAdComplete(ad);
                break;
        }

        u(type, valueSet, cls);
        return null;
    }

    @Override
    public ValueSet values() {
        return u;
    }

    protected void u(int type, ValueSet valueSet, Class cls) {

    }
}
