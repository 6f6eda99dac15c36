package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.content.DialogInterface;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Stand-in for the ad service's interstitial: a plain dialog with a "close" button. A video load
 * also reports onVideoCached; an ad is shown once, and a second show is ignored.
 */
public class UnifiedVivoInterstitialAd extends StandInAd {
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;
    private boolean video;
    private boolean shown;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams adParams, UnifiedVivoInterstitialAdListener listener) {
        super(activity, adParams);
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadVideoAd() {
        video = true;
        loadAd();
    }

    @Override
    protected void onReady() {
        listener.onAdReady();
        if (video && mediaListener != null) {
            mediaListener.onVideoCached();
        }
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }

    public void showAd() {
        showVideoAd(activity);
    }

    public void showVideoAd(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        // No click is ever reported here, unlike the ad service's interstitial, which calls
        // onAdClick when the ad is tapped.
        dialog(activity, video ? "Video" : "Interstitial")
                .setPositiveButton("close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onAdClose();
                    }
                })
                .show();
        listener.onAdShow();
    }
}
