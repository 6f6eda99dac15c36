package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.content.DialogInterface;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Stand-in for the ad service's reward video: a plain dialog. "watched" reports the video's end,
 * the reward and the close; "error" reports a playback error, then the close; "close" reports the
 * close alone. An ad is shown once.
 */
public class UnifiedVivoRewardVideoAd extends StandInAd {
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;
    private boolean shown;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams adParams, UnifiedVivoRewardVideoAdListener listener) {
        super(activity, adParams);
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    @Override
    protected void onReady() {
        listener.onAdReady();
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }

    public void showAd(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        // No click is ever reported here, unlike the ad service's reward video, which calls
        // onAdClick when the ad is tapped.
        dialog(activity, "Reward video")
                .setPositiveButton("watched", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mediaListener != null) {
                            mediaListener.onVideoCompletion();
                        }
                        listener.onRewardVerify();
                        listener.onAdClose();
                    }
                })
                .setNeutralButton("error", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mediaListener != null) {
                            mediaListener.onVideoError(new VivoAdError(402140, "playback error"));
                        }
                        listener.onAdClose();
                    }
                })
                .setNegativeButton("close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onAdClose();
                    }
                })
                .show();
        listener.onAdShow();
    }
}
