/*
 * Loads and shows interstitial ads, in an image form for slot 0 and a video form for any other
 * slot. init builds the request parameters for one slot and should run for that slot before
 * openAd, or the ad object is created with null parameters. openAd creates a fresh ad object on
 * the UI thread, records in the shared videoAd flag which form was requested, and starts the load.
 * The shared listener shows an image ad as soon as it is ready, while a video ad is shown from the
 * media listener once its media is cached. Showing an ad removes the game's banner, and closing or
 * failing brings it back.
 */
package com.cocos.game;

import com.cocos.game.util.DebugUtil;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class UnifiedInterstitialActivity {

    /**
     * Built by init: slot 0 fills imageAdParams and any other slot fills videoAdParams, and each
     * stays null until init runs for its slot.
     */
    private static AdParams imageAdParams, videoAdParams;
    /**
     * Holds the most recent ad object; each load replaces it, so the show methods always act on
     * the newest load.
     */
    private static UnifiedVivoInterstitialAd vivoInterstitialAd;
    /**
     * Set by the load methods before the request and read in onAdReady to decide whether readiness
     * alone triggers the show.
     */
    private static boolean videoAd;
    private static final String TAG = "test UnifiedInsert:";

    /**
     * Only zero counts as the image slot; every other value, negative ones included, builds the
     * video parameters. Both branches use the same ad ID and back-link info, so they differ only
     * in which field they fill.
     */
    public static void init(final int adSlot) {
        if (adSlot ==0){
            AdParams.Builder builder = new AdParams.Builder(Constants.insertID);
            BackUrlInfo info = new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst");
            builder.setBackUrlInfo(info);
            imageAdParams = builder.build();
        }else {
            AdParams.Builder builder = new AdParams.Builder(Constants.insertID);
            BackUrlInfo info = new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst");
            builder.setBackUrlInfo(info);
            videoAdParams = builder.build();
        }
    }
    private static UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
            DebugUtil.d(TAG, "onAdReady");
            // An image load is shown as soon as it is ready, so loading and displaying are one step.
            // A video load waits for its media to be cached.
            if (!videoAd) {
                showImgAd();
            }
        }

        @Override
        public void onAdClick() {
            DebugUtil.d(TAG, "onAdClick");
        }

        @Override
        public void onAdClose() {
            DebugUtil.d(TAG, "onAdClose");
            // Closing and failing both restore the banner that onAdShow removed.
            MainActivity.openBanner();
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            DebugUtil.d(TAG, "onAdFailed: " + vivoAdError.toString());
            MainActivity.openBanner();
        }

        @Override
        public void onAdShow() {
            DebugUtil.d(TAG, "onAdShow");
            MainActivity.destroyBanner();
        }
    };

    private static MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            DebugUtil.d(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPlay() {
            DebugUtil.d(TAG, "onVideoPlay");
        }

        @Override
        public void onVideoPause() {
            DebugUtil.d(TAG, "onVideoPause");
        }

        @Override
        public void onVideoCompletion() {
            DebugUtil.d(TAG, "onVideoCompletion");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            DebugUtil.d(TAG, "onVideoError: " + vivoAdError.toString());
        }

        @Override
        public void onVideoCached() {
            DebugUtil.d(TAG, "onVideoCached");
            // For video loads, the ad is shown once its media is cached.
            showVideoAd();
        }
    };

    private static void loadImgAd() {
        // Cleared before loading so that onAdReady shows this ad directly.
        videoAd = false;
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(MainActivity.activity, imageAdParams, interstitialAdListener);
        vivoInterstitialAd.loadAd();
    }

    private static void loadVideoAd() {
        videoAd = true;
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(MainActivity.activity, videoAdParams, interstitialAdListener);
        // The media listener is attached only for video, because its onVideoCached callback is
        // what triggers the show.
        vivoInterstitialAd.setMediaListener(mediaListener);
        vivoInterstitialAd.loadVideoAd();
    }

    /**
     * The slot test matches init, so openAd(0) needs init(0) and any other slot needs init with a
     * nonzero slot. The load is posted to the UI thread, so this returns before the ad object
     * exists.
     */
    public static void openAd(final int adSlot) {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adSlot ==0){
                    loadImgAd();
                }else {
                    loadVideoAd();
                }
            }
        });
    }

    private static void showImgAd() {
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showAd();
        }
    }

    private static void showVideoAd() {
        if (vivoInterstitialAd != null) {
            // The video form is shown by passing the activity, unlike the image form.
            vivoInterstitialAd.showVideoAd(MainActivity.activity);
        }
    }
}
