/*
 * Plays rewarded video ads and reports the result to the game's script side. init builds the
 * request parameters. openAd records whether this play grants a real reward and then, on the UI
 * thread, creates a fresh ad and loads it, and the ad is shown as soon as it is ready. A verified
 * reward at close leads to success; a close without one, a load failure or a playback error leads
 * to fail. With a real reward these run rewardSuc or rewardFail in the game's script; otherwise,
 * in scene 3 only, they reopen the native ad.
 */
package com.cocos.game;

import android.view.Gravity;

import com.cocos.game.util.DebugUtil;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public class UnifiedRewardVideoActivity {
    /**
     * Built once by init and passed to each new ad object, so init has to run before the first
     * openAd.
     */
    private static AdParams adParams;
    private static UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    private static final String TAG = "test UnifiedReward：";
    /**
     * playOver is set by onRewardVerify and is read and cleared on close. trueReward starts true,
     * and every openAd overwrites it. videoError is set by onVideoError, which reports the failure
     * itself, so the close reports nothing more; each load clears it.
     */
    private static boolean playOver,trueReward=true,videoError;

    public static void init() {
        AdParams.Builder builder = new AdParams.Builder(Constants.videoID);
        BackUrlInfo info = new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst");
        builder.setBackUrlInfo(info);
        adParams = builder.build();
    }

    private static UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            DebugUtil.d(TAG, "onAdReady");
            // Readiness triggers the show directly, so loading and showing are one step that
            // starts from openAd.
            showAd();
        }

        @Override
        public void onAdShow() {
            DebugUtil.d(TAG, "onAdShow");
        }

        @Override
        public void onAdClick() {
            DebugUtil.d(TAG, "onAdClick");
        }

        // Trace: verify then close gives one success; an error then close gives one fail, from
        // onVideoError; a close with neither gives fail.
        @Override
        public void onAdClose() {
            DebugUtil.d(TAG, "onAdClose");
            // The reward is settled on close, not on verify, unless a playback error has already
            // reported the failure. The flag is cleared so the next ad starts unverified.
            if (playOver) {
                success();
            } else if (!videoError) {
                fail();
            }
            playOver = false;
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            DebugUtil.d(TAG, "onAdFailed: " + vivoAdError.toString());
            DebugUtil.toast(MainActivity.activity, "广告加载失败，请稍后重试");
            fail();
        }

        @Override
        public void onRewardVerify() {
            DebugUtil.d(TAG, "onRewardVerify");
            playOver = true;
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
            DebugUtil.toast(MainActivity.activity, "广告加载失败，请稍后重试");
            fail();
            // Set after fail, so a close that follows does not report the failure a second time.
            videoError = true;
        }

        @Override
        public void onVideoCached() {
            DebugUtil.d(TAG, "onVideoCached");
        }
    };

    private static void loadAd() {
        // Cleared on each load, so an error from the previous ad does not silence this ad's
        // report.
        videoError = false;
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(MainActivity.activity, adParams, rewardVideoAdListener);
        vivoRewardVideoAd.setMediaListener(mediaListener);
        vivoRewardVideoAd.loadAd();
    }

    /**
     * trueReward is set on the calling thread before the load is posted, so this ad's callbacks
     * read the mode passed here. Another openAd before the close would change the mode used for
     * the earlier ad's result.
     */
    public static void openAd(final boolean isTrueReward) {
        trueReward = isTrueReward;
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });
    }

    private static void showAd() {
        if (vivoRewardVideoAd != null) {
            vivoRewardVideoAd.showAd(MainActivity.activity);
        } else {
            DebugUtil.toast(MainActivity.activity, "广告加载失败，请稍后重试");
        }
    }

    public static void success() {
        // In non-reward mode no script callback is made, and success and fail behave the same. In
        // scene 3 they only reopen the native ad with no gravity.
        if (!trueReward) {
            if (MainActivity.sceneNum == 3) {
                UnifiedNativeExpressActivity.openAd(Gravity.NO_GRAVITY);
            }
            return;
        }
        // The script function runs on the game thread, while the toast is shown right away from
        // the calling thread, so it may appear before the script runs.
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString("window.rewardSuc();");
            }
        });
        DebugUtil.toast(MainActivity.activity, "成功下发奖励！");
    }

    public static void fail() {

        if (!trueReward) {
            if (MainActivity.sceneNum == 3) {
                UnifiedNativeExpressActivity.openAd(Gravity.NO_GRAVITY);
            }
            return;
        }
        // Same as success but calls rewardFail and only logs, so this path shows the user no
        // message; the failure toasts come from the listeners.
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString("window.rewardFail();");
            }
        });
        DebugUtil.d(TAG, "未完整观看视频");
    }
}
