/*
 * Adapts a feed video-ad listener to the Bridge call interface. call maps the seven type codes
 * 161101 to 161107 each to one listener callback, reading from the ValueSet either a Bridge at
 * index 0 wrapped in oe, two ints or two longs; other types match no case. After the switch the
 * call goes on to the protected hook u, which does nothing here and may be overridden. call always
 * returns null.
 */
package com.bytedance.sdk.openadsdk.uy.u.u.f;

import sdk.proto.values.bridge.builder.impl.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.m.u.u.oe;

public class u implements Bridge {
    private final TTFeedAd.VideoAdListener listener;
    private ValueSet values;

    public u(TTFeedAd.VideoAdListener listener) {
        this.listener = listener;
        values = ValueSetBuilder.DEFAULT;
    }

    @Override
    public <T> T call(int type, ValueSet valueSet, Class<T> cls) {
        // A null listener returns early, so the hook u is skipped as well.
        if (listener == null) {
            return null;
        }
        switch (type) {
            case 161101:
                listener.onVideoLoad(new oe(valueSet.objectValue(0, Bridge.class)));
                break;
            case 161102:
                // Index 0 becomes the first callback argument and index 1 the second; the same
                // order holds for the two longs of 161106.
                int errorCode = valueSet.intValue(0);
                int extraCode = valueSet.intValue(1);
                listener.onVideoError(errorCode, extraCode);
                break;
            case 161103:
                listener.onVideoAdPaused(new oe(valueSet.objectValue(0, Bridge.class)));
                break;
            case 161104:
                listener.onVideoAdStartPlay(new oe(valueSet.objectValue(0, Bridge.class)));
                break;
            case 161105:
                listener.onVideoAdContinuePlay(new oe(valueSet.objectValue(0, Bridge.class)));
                break;
            case 161106:
                long playTime = valueSet.longValue(0);
                long totalTime = valueSet.longValue(1);
                listener.onProgressUpdate(playTime, totalTime);
                break;
            case 161107:
                listener.onVideoAdComplete(new oe(valueSet.objectValue(0, Bridge.class)));
                break;
        }

        u(type, valueSet, cls);
        return null;
    }

    @Override
    public ValueSet values() {
        return values;
    }

    /**
     * Runs after the listener dispatch for every type, including codes no case matched, so a
     * subclass can handle extra codes.
     */
    protected void u(int type, ValueSet valueSet, Class cls) {

    }
}
