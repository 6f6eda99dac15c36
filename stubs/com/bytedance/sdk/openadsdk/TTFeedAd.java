package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's feed ad type, with the two listeners the bridge layer forwards to.
 */
public interface TTFeedAd {
    interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(TTFeedAd ad);
    }

    interface VideoRewardListener {
        void onFeedRewardCountDown(int level);
    }
}
