package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;

/**
 * Shared part of the ad-service stand-ins. There is no ad server here: a load answers on the main
 * thread after the call returns, failed when the SDK was not initialised or the position id is
 * empty, else ready; ads are plain placeholders.
 */
public abstract class StandInAd {
    protected final Activity activity;
    private final AdParams adParams;

    protected StandInAd(Activity activity, AdParams adParams) {
        this.activity = activity;
        this.adParams = adParams;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String positionId = adParams == null ? null : adParams.getPositionId();
                if (!VivoAdManager.getInstance().isInitialised()) {
                    onFailed(new VivoAdError(402111, "SDK not initialised"));
                } else if (positionId == null || positionId.isEmpty()) {
                    onFailed(new VivoAdError(402112, "empty position id"));
                } else {
                    onReady();
                }
            }
        });
    }

    protected abstract void onReady();

    protected abstract void onFailed(VivoAdError error);

    /**
     * A solid block with a word in white on it.
     */
    public static TextView placeholder(Context context, String word, int color) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 24, 24, 24);
        return view;
    }

    /**
     * A full-screen ad: a plain dialog that only its own buttons close.
     */
    protected static AlertDialog.Builder dialog(Activity activity, String word) {
        return new AlertDialog.Builder(activity)
                .setView(placeholder(activity, word, Color.rgb(0x6a, 0x1b, 0x9a)))
                .setCancelable(false);
    }
}
