package com.vivo.mobilead.unified.interstitial;

import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Stand-in for the ad service's interstitial callback.
 */
public interface UnifiedVivoInterstitialAdListener {
    void onAdReady();

    void onAdClick();

    void onAdClose();

    void onAdFailed(VivoAdError vivoAdError);

    void onAdShow();
}
