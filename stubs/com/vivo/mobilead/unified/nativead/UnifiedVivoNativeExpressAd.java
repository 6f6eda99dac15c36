package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Stand-in for the ad service's native express ad: its view reports a tap as a click.
 */
public class UnifiedVivoNativeExpressAd extends StandInAd {
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams adParams, UnifiedVivoNativeExpressAdListener listener) {
        super(activity, adParams);
        this.listener = listener;
    }

    @Override
    protected void onReady() {
        final VivoNativeExpressView view = new VivoNativeExpressView(activity);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick(view);
            }
        });
        // onAdShow is never reported here, unlike the ad service's native express ad, which
        // reports it once the view is displayed.
        listener.onAdReady(view);
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }
}
