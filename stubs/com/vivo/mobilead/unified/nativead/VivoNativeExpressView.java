package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Stand-in for the ad service's native express view: a green placeholder block.
 */
public class VivoNativeExpressView extends FrameLayout {
    public VivoNativeExpressView(Context context) {
        super(context);
        addView(StandInAd.placeholder(context, "Native", Color.rgb(0x1b, 0x5e, 0x20)));
    }

    /**
     * The placeholder plays no video, so no media event is ever reported.
     */
    public void setMediaListener(MediaListener mediaListener) {
    }

    public void destroy() {
        setOnClickListener(null);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
