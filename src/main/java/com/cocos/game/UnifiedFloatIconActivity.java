/*
 * Shows a floating icon ad over MainActivity using static state. init builds the ad parameters.
 * openAd stores where to place the icon, then on the UI thread destroys any previous icon and
 * loads a new one, and the listener shows it once it is ready. destroyAd destroys the current
 * icon. showSuc is set when an icon is shown and cleared on close or destroy.
 */
package com.cocos.game;

import androidx.annotation.NonNull;

import com.cocos.game.util.DebugUtil;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

public class UnifiedFloatIconActivity {
    private static String TAG = "test UnifiedFloatIconActivity：";
    private static UnifiedVivoFloatIconAd vivoFloatIconAd;
    private static AdParams adParams;
    /**
     * Read in onAdReady: true uses the SDK's default position, and false shows the icon at nX, nY.
     */
    private static boolean bDefault = false;
    private static int nX;
    private static int nY;
    private static boolean showSuc = false;

    private static UnifiedVivoFloatIconAdListener floatIconAdListener = new UnifiedVivoFloatIconAdListener() {
        @Override
        public void onAdReady() {
            DebugUtil.d(TAG, "onAdReady");
            // The position fields are read when the ad becomes ready, so an openAd call made
            // before then changes where the icon appears.
            if (vivoFloatIconAd != null) {
                if (bDefault)
                    vivoFloatIconAd.showAd(MainActivity.activity);
                else
                    vivoFloatIconAd.showAd(MainActivity.activity, nX, nY);
            }
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
            DebugUtil.d(TAG, "onAdFailed: " + vivoAdError.toString());
        }

        @Override
        public void onAdClick() {
            DebugUtil.d(TAG, "onAdClick");
        }

        @Override
        public void onAdShow() {
            DebugUtil.d(TAG, "onAdShow");
            showSuc = true;
        }

        @Override
        public void onAdClose() {
            DebugUtil.d(TAG, "onAdClose");
            showSuc = false;
        }
    };

    // 悬浮图标只需要在一处进行初始化： init
    // 悬浮图标可调用多处显示：openAd(true,0,0);
    public static void init() {
        adParams = new AdParams.Builder(Constants.nativeIconID).build();
    }

    private static void loadAd() {
        vivoFloatIconAd = new UnifiedVivoFloatIconAd(MainActivity.activity, adParams, floatIconAdListener);
        vivoFloatIconAd.loadAd();
    }

    /**
     * The position is stored before loading because it is applied only later, in onAdReady.
     */
    public static void openAd(boolean bDefault, int nX, int nY) {
        UnifiedFloatIconActivity.bDefault = bDefault;
        UnifiedFloatIconActivity.nX = nX;
        UnifiedFloatIconActivity.nY = nY;
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideIcon();
                loadAd();
            }
        });
    }

    private static void hideIcon() {
        // Does nothing before the first load; after destroy, the field still refers to the old ad
        // until loadAd replaces it.
        if (null != vivoFloatIconAd) {
            showSuc = false;
            vivoFloatIconAd.destroy();
        }
    }

    public static void destroyAd() {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideIcon();
            }
        });
    }
}
