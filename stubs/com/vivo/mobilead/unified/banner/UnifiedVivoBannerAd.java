package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Stand-in for the ad service's banner: a blue placeholder block that reports a tap as a click.
 * A destroyed banner answers nothing more.
 */
public class UnifiedVivoBannerAd extends StandInAd {
    private final UnifiedVivoBannerAdListener listener;
    private boolean destroyed;

    public UnifiedVivoBannerAd(Activity activity, AdParams adParams, UnifiedVivoBannerAdListener listener) {
        super(activity, adParams);
        this.listener = listener;
    }

    @Override
    protected void onReady() {
        if (destroyed) {
            return;
        }
        View view = placeholder(activity, "Banner", Color.rgb(0x0d, 0x47, 0xa1));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        // onAdShow and onAdClose are never reported here, unlike the ad service's banner, which
        // reports onAdShow once the banner is displayed.
        listener.onAdReady(view);
    }

    @Override
    protected void onFailed(VivoAdError error) {
        if (!destroyed) {
            listener.onAdFailed(error);
        }
    }

    public void destroy() {
        destroyed = true;
    }
}
