package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Stand-in for the ad service's splash: a placeholder that skips on a tap and times out after
 * TIME_OUT_MILLIS; only the first of the two is reported.
 */
public class UnifiedVivoSplashAd extends StandInAd {
    public static final long TIME_OUT_MILLIS = 3000;
    private final UnifiedVivoSplashAdListener listener;
    private boolean ended;

    public UnifiedVivoSplashAd(Activity activity, AdParams adParams, UnifiedVivoSplashAdListener listener) {
        super(activity, adParams);
        this.listener = listener;
    }

    @Override
    protected void onReady() {
        View view = placeholder(activity, "Splash", Color.rgb(0x26, 0x32, 0x38));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                end(true);
            }
        });
        listener.onAdReady(view);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                end(false);
            }
        }, TIME_OUT_MILLIS);
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }

    private void end(boolean skipped) {
        if (ended) {
            return;
        }
        ended = true;
        if (skipped) {
            listener.onAdSkip();
        } else {
            listener.onAdTimeOver();
        }
    }
}
