/*
 * Keeps the running activity in a static field and initialises every ad helper once on create when
 * ads are on. It exposes static methods the game script calls to show or drop the banner and to
 * set the scene number.
 */
package com.cocos.game;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game screen. The game script reaches the ad helpers and this class's static methods through
 * the engine.
 */
public class MainActivity extends Activity {
    public static MainActivity activity = null;
    /**
     * The game's current scene, set by the script. Scene 3 reopens the native ad after a non-reward
     * video.
     */
    public static int sceneNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tests and helpers reach the current screen through this field, and each new create
        // replaces it.
        activity = this;

        // With ads off nothing is initialised, and the game screen's content stays empty.
        if (Constants.adProj) {
            UnifiedBannerActivity.init();
            UnifiedFloatIconActivity.init();
            // Interstitial slots 0 and 1 are set up separately; openAd takes the same slot number.
            UnifiedInterstitialActivity.init(0);
            UnifiedInterstitialActivity.init(1);
            UnifiedNativeExpressActivity.init();
            UnifiedRewardVideoActivity.init();
        }
    }

    public static void openBanner() {
        UnifiedBannerActivity.openAd();
    }

    public static void destroyBanner() {
        UnifiedBannerActivity.destroyAd();
    }

    public static void setSceneNum(int num) {
        sceneNum = num;
    }
}
