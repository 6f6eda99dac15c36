package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Stand-in for the ad service's float icon: an orange placeholder block over the screen, at its
 * right edge by default or at x/y, that reports a tap as a click. destroy() removes it. An ad
 * shows one icon.
 */
public class UnifiedVivoFloatIconAd extends StandInAd {
    private final UnifiedVivoFloatIconAdListener listener;
    private View icon;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams adParams, UnifiedVivoFloatIconAdListener listener) {
        super(activity, adParams);
        this.listener = listener;
    }

    @Override
    protected void onReady() {
        listener.onAdReady();
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }

    public void showAd(Activity activity) {
        show(activity, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void showAd(Activity activity, int x, int y) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        params.leftMargin = x;
        params.topMargin = y;
        show(activity, params);
    }

    private void show(Activity activity, FrameLayout.LayoutParams params) {
        if (icon != null) {
            return;
        }
        icon = placeholder(activity, "Icon", Color.rgb(0xe6, 0x51, 0x00));
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        activity.addContentView(icon, params);
        listener.onAdShow();
    }

    public void destroy() {
        if (icon != null && icon.getParent() != null) {
            ((ViewGroup) icon.getParent()).removeView(icon);
        }
    }
}
