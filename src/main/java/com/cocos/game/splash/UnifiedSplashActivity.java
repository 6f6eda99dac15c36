/*
 * Builds a bare FrameLayout as the screen and requests a splash ad for Constants.splashID, placing
 * the ad view in that container when it is ready. A failure, a skip or the end of the ad's time
 * all lead to goMainActivity, which opens the game screen and closes this one. The listener writes
 * into container, so initView must have run before any load answers.
 */
package com.cocos.game.splash;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.cocos.game.BaseActivity;
import com.cocos.game.Constants;
import com.cocos.game.MainActivity;
import com.cocos.game.util.DebugUtil;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

/**
 * Shows the splash ad, then opens the game screen when the ad ends, is skipped or fails.
 */
public class UnifiedSplashActivity extends BaseActivity {
    /**
     * Log tag for every listener event; log lines are read back by this tag.
     */
    private static final String TAG = "test UnifiedSplash：";
    private FrameLayout container;
    private AdParams adParams;

    /**
     * One shared listener for every load, since each ad built in loadAd receives this same object.
     */
    private UnifiedVivoSplashAdListener splashAdListener = new UnifiedVivoSplashAdListener() {
        @Override
        public void onAdReady(@NonNull View view) {
            DebugUtil.d(TAG, "onAdReady");
            // Clears any earlier ad view first, so the container holds exactly one child, as the
            // tests expect.
            container.removeAllViews();
            container.addView(view);
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
            DebugUtil.e(TAG, "onAdFailed: " + vivoAdError.toString());
            // Failure takes the same exit as skip and timeout, so the player never stays on an
            // empty splash.
            goMainActivity();
        }

        @Override
        public void onAdSkip() {
            DebugUtil.d(TAG, "onAdSkip");
            goMainActivity();
        }

        @Override
        public void onAdTimeOver() {
            DebugUtil.d(TAG, "onAdTimeOver");
            goMainActivity();
        }
    };

    @Override
    protected int getLayoutRes() {
        // There is no layout resource: initView builds the view in code.
        return 0;
    }

    @Override
    protected void initView() {
        container = new FrameLayout(this);
        setContentView(container);
    }

    @Override
    protected void initAdParams() {
        // initAdParams also starts the load, so the request goes out as soon as the params exist.
        adParams = new AdParams.Builder(Constants.splashID).build();
        loadAd();
    }

    @Override
    protected void loadAd() {
        // A new ad object is created for each load, bound to this activity, the params and the
        // shared listener.
        new UnifiedVivoSplashAd(this, adParams, splashAdListener).loadAd();
    }

    private void goMainActivity() {
        startActivity(MainActivity.class);
        // Finishing keeps the splash out of the back stack; the tests check isFinishing after each
        // exit.
        finish();
    }
}
