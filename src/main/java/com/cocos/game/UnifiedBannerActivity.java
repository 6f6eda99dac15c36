/*
 * Shows a banner ad in a vertical LinearLayout added over MainActivity's content, keeping all
 * state in static fields. init must run first, once MainActivity.activity is set, to build the
 * container and the ad parameters with a 15-second refresh interval. openAd hides the container
 * and loads a new banner on the UI thread. The listener puts the ready view into the container and
 * shows it, and hides the container on failure or close. destroyAd only hides the container.
 */
package com.cocos.game;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.cocos.game.util.DebugUtil;
import com.cocos.game.util.UiHelper;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedBannerActivity extends Activity {
    private static String TAG = "test UnifiedBanner：";
    private static LinearLayout main;
    private static AdParams adParams;
    private static UnifiedVivoBannerAd mVivoBannerAd;
    private static UnifiedVivoBannerAdListener mIAdListener = new UnifiedVivoBannerAdListener() {
        @Override
        public void onAdReady(@NonNull View view) {
            DebugUtil.d(TAG, "onAdReady");
            // removeAllViews drops any earlier banner view, so the container holds one ad view at
            // a time.
            if (null != view) {
                main.removeAllViews();
                main.setVisibility(View.VISIBLE);
                main.addView(view);
            }
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
            DebugUtil.d(TAG, "onAdFailed" + vivoAdError);
            hideBanner();
        }

        @Override
        public void onAdShow() {
            DebugUtil.d(TAG, "onAdShow");
        }

        @Override
        public void onAdClose() {
            DebugUtil.d(TAG, "onAdClosed");
            hideBanner();
        }

        @Override
        public void onAdClick() {
            DebugUtil.d(TAG, "onAdClick");
        }

    };

    public static void init() {
        initView();
        initData();
    }

    private static void initView() {
        ViewGroup.LayoutParams lm = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        main = new LinearLayout(MainActivity.activity);
        main.setLayoutParams(lm);
        main.setOrientation(LinearLayout.VERTICAL);
        main.setVisibility(View.GONE);
        if (null != main) {
            FrameLayout.LayoutParams params;
            // In landscape the container wraps the banner's width; in portrait it spans the screen
            // width. Constants.bannerPos is ORed with CENTER to place it.
            if (UiHelper.isLandscape(MainActivity.activity))
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            else
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER | Constants.bannerPos;
            MainActivity.activity.addContentView(main, params);
        }
    }

    private static void initData() {
        AdParams.Builder builder = new AdParams.Builder(Constants.bannerID);
        builder.setRefreshIntervalSeconds(15);
        adParams = builder.build();
    }

    private static void loadAd() {
        // The last banner is destroyed first, so only one ad stays live.
        if (mVivoBannerAd != null) {
            mVivoBannerAd.destroy();
        }
        mVivoBannerAd = new UnifiedVivoBannerAd(MainActivity.activity, adParams, mIAdListener);
        mVivoBannerAd.loadAd();
    }

    private static void hideBanner() {
        main.setVisibility(View.GONE);
    }

    /**
     * Both steps run on the UI thread because they touch views; the container stays hidden until
     * the new ad calls onAdReady.
     */
    public static void openAd() {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideBanner();
                loadAd();
            }
        });
    }

    /**
     * Only hides the container; the banner object is kept and is destroyed on the next openAd.
     */
    public static void destroyAd() {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideBanner();
            }
        });
    }
}
