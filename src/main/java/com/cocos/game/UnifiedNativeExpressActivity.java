/*
 * Shows a native express ad in its own window over the game, and keeps a preloaded view so it can
 * appear without waiting. init creates the container and the window manager and starts a preload
 * on slot 0. openAd then shows the kept view at the requested gravity or, with no view kept,
 * starts a live load. Every load goes through initData, whose listener falls back from slot 0 to
 * slot 1. The static fields vivoView and showSuc hold the kept view and whether it is on screen,
 * and each show or hide swaps with the game's banner; destroyAd, reached from close or click,
 * removes the window and preloads again.
 */
package com.cocos.game;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.cocos.game.util.DebugUtil;
import com.cocos.game.util.TimeUtils;
import com.cocos.game.util.UiHelper;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

/**
 * 信息流广告加载主类
 */
public class UnifiedNativeExpressActivity extends Activity {
    private static String TAG="test UnifiedNativeExpressActivity：";
    /**
     * adNum toggles between 0 and 1 in destroyAd, so at most every second close reopens the ad.
     * adGravity is the gravity given to the last openAd and is read by showAdView.
     */
    private static int adNum, adGravity;
    private static FrameLayout nativeAdContainer;
    /**
     * Set by initView from the activity's window service; the container is added to it and removed
     * from it as a separate window.
     */
    public static ViewManager mWindowManager=null;
    private static UnifiedVivoNativeExpressAd nativeExpressAd;
    private static VivoNativeExpressView vivoView;
    /**
     * True from showAdView until the ad is removed; callbacks test it so that a second view is
     * never put on screen while one is shown.
     */
    private static boolean showSuc;

    /**
     * Reached from the ad's close and click callbacks. After hiding, a reopen happens only when
     * Constants.nStatus and nPlan are nonzero and bBaoli is true, and then only on alternate
     * calls: with adNum 0 it reopens and sets 1, and the next such close sets it back to 0 without
     * reopening.
     */
    public static void destroyAd() {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no ad on screen there is nothing to close.
                if (!showSuc) {
                    return;
                }
                // This already runs on the UI thread, so openAd below runs at once. hideNative
                // has just cleared vivoView, so it starts a live load that replaces the preload
                // started in hideNative.
                hideNative();
                if (Constants.nStatus != 0) {
                    if (Constants.nPlan != 0 && Constants.bBaoli) {
                        if (adNum == 0) {
                            adNum++;
                            openAd(Gravity.NO_GRAVITY);
                        } else {
                            adNum = 0;
                        }
                    }
                }
            }
        });
    }

    /**
     * Clears showSuc first, so that the ready callback of the preload started at the end keeps its
     * view instead of destroying it. removeView needs the container to be attached, which showSuc
     * being true ensures.
     */
    private static void hideNative() {
        showSuc = false;
        nativeAdContainer.removeAllViews();
        nativeAdContainer.setVisibility(View.GONE);
        mWindowManager.removeView(nativeAdContainer);
        MainActivity.openBanner();
        vivoView.setVisibility(View.GONE);
        vivoView.destroy();
        vivoView=null;
        loadAd(0,true);
    }

    /**
     * Has to run before any other method, since every path uses the nativeAdContainer and
     * mWindowManager built here. If the preload it starts succeeds, the first openAd can show at
     * once.
     */
    public static void init() {
        initView();
        loadAd(0, true);
    }
    /**
     * Each call replaces nativeExpressAd, but the listener of an older request still fires with
     * the adSlot and preload values it captured.
     */
    private static void initData(final int adSlot, final boolean preload) {
        nativeAdContainer.removeAllViews();
        nativeAdContainer.setVisibility(View.GONE);

        AdParams.Builder builder;
        // Slot 0 uses nativeID and any other value uses nativeID2.
        if (adSlot ==0){
            builder =new AdParams.Builder(Constants.nativeID);
        }else {
            builder = new AdParams.Builder(Constants.nativeID2);
        }

        builder.setVideoPolicy(2);
        // Orientation is checked at each load: the width is 500 in landscape and 120 in portrait.
        if (UiHelper.isLandscape(MainActivity.activity)) {
            builder.setNativeExpressWidth(500);
        } else {
            builder.setNativeExpressWidth(120);
        }

        nativeExpressAd = new UnifiedVivoNativeExpressAd(MainActivity.activity,
                builder.build(), new UnifiedVivoNativeExpressAdListener() {
            @Override
            public void onAdReady(VivoNativeExpressView adView) {
                DebugUtil.d(TAG, "onAdReady................"+adView);
                if (adView != null) {
                    // A preload only keeps the view. A live load shows it right away. While an ad
                    // is on screen vivoView holds it, so a view that comes later is destroyed.
                    if (showSuc){
                        adView.destroy();
                    }else if (preload){
                        vivoView=adView;
                        vivoView.setMediaListener(mediaListener);
                    }else {
                        vivoView = adView;
                        vivoView.setMediaListener(mediaListener);
                        showAdView(vivoView);
                    }
                }
            }

            @Override
            public void onAdClose(VivoNativeExpressView adView) {
                DebugUtil.d(TAG, "onAdClose................");
                // Click and close both take the ad down through destroyAd, which does nothing
                // unless showSuc is set.
                destroyAd();
            }

            @Override
            public void onAdClick(VivoNativeExpressView adView) {
                DebugUtil.d(TAG, "onAdClick................");
                destroyAd();
            }

            @Override
            public void onAdShow(VivoNativeExpressView adView) {
                DebugUtil.d(TAG, "onAdShow................");
            }


            @Override
            public void onAdFailed(VivoAdError error) {
                DebugUtil.d(TAG, "onAdFailed................");
                // A slot 0 failure retries on slot 1 with the same preload flag. A live failure
                // with a view already kept shows that view instead, unless it is on screen. Slot 1
                // ends the chain, so one attempt makes at most two requests.
                if (adSlot ==0){
                    if (preload){
                        DebugUtil.d(TAG,"1 原生预加载失败");
                        loadAd(1,true);
                    }else {
                        DebugUtil.d(TAG,"1 原生加载失败："+String.valueOf(vivoView));
                        if (vivoView==null){
                            loadAd(1,false);
                        }else if (!showSuc){
                            showAdView(vivoView);
                        }
                    }
                }else {
                    // A slot 1 failure clears the container. Only a live failure restores the
                    // banner; after a failed preload the banner is left as it is.
                    nativeAdContainer.removeAllViews();
                    nativeAdContainer.setVisibility(View.GONE);

                    if (preload){
                        DebugUtil.d(TAG,"2 原生预加载失败");
                    }else {
                        DebugUtil.d(TAG,"2 原生加载失败："+String.valueOf(vivoView));
                        MainActivity.openBanner();
                    }
                }


            }
        });
    }

    /**
     * Creates the container once, with wrap-content size and hidden; it is reused for every show
     * rather than recreated.
     */
    private static void initView() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        nativeAdContainer = new FrameLayout(MainActivity.activity);
        nativeAdContainer.setLayoutParams(params);
        nativeAdContainer.setVisibility(View.GONE);
        mWindowManager = (WindowManager) MainActivity.activity.getSystemService(Context.WINDOW_SERVICE);
    }

    private static MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            DebugUtil.d(TAG, "onVideoStart................");
        }

        @Override
        public void onVideoPlay() {
            DebugUtil.d(TAG, "onVideoPlay................");
        }

        @Override
        public void onVideoPause() {
            DebugUtil.d(TAG, "onVideoPause................");
        }

        @Override
        public void onVideoError(VivoAdError error) {
            DebugUtil.d(TAG, "onVideoError:" + error.getCode() + "  " + error.toString());
        }

        @Override
        public void onVideoCompletion() {
            DebugUtil.d(TAG, "onVideoCompletion................");
        }

        @Override
        public void onVideoCached() {
            DebugUtil.d(TAG, "onVideoCached................");
        }
    };



    /**
     * Always builds a fresh ad object through initData before the request, so preload and live
     * loads differ only in the flag the listener captures.
     */
    private static void loadAd(final int adSlot, boolean preload) {
        initData(adSlot, preload);
        nativeExpressAd.loadAd();
    }
    /**
     * If an ad is on screen, it is taken down and its view destroyed, which leaves vivoView null
     * and forces a live load. Unlike hideNative, this path neither restores the banner nor
     * preloads. If a preloaded view is kept, it is shown at the new gravity without any request.
     */
    public static void openAd(int gravity) {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (showSuc){
                    showSuc=false;
                    nativeAdContainer.removeAllViews();
                    nativeAdContainer.setVisibility(View.GONE);
                    mWindowManager.removeView(nativeAdContainer);
                    vivoView.setVisibility(View.GONE);
                    vivoView.destroy();
                    vivoView=null;
                }
                // Stored before any show, so showAdView uses this gravity even when it is reached
                // later from onAdReady.
                adGravity = gravity;
                if (vivoView == null) {
                    loadAd(0, false);
                } else {
                    showAdView(vivoView);
                }
            }
        });
    }

    /**
     * Adds the container as a wrap-content window that takes no focus, so key input and touches
     * outside it go to the game window behind. Callers check showSuc first, because the container
     * can be attached only once at a time.
     */
    private static void showAdView(VivoNativeExpressView view) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = adGravity;
        params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        mWindowManager.addView(nativeAdContainer, params);
        nativeAdContainer.setVisibility(View.VISIBLE);
        nativeAdContainer.addView(view);

        showSuc=true;
        MainActivity.destroyBanner();
        TimeUtils.count=0;
    }
}
