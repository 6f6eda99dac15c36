package com.vivo.mobilead.manager;

import android.app.Application;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Stand-in for the ad service's manager: init succeeds for an application with a non-empty media
 * id, and ads load only after that.
 */
public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();
    private boolean initialised;

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        String mediaId = config.getMediaId();
        if (application == null || mediaId == null || mediaId.isEmpty()) {
            callback.failed(new VivoAdError(402000, "init needs an application and a media id"));
            return;
        }
        initialised = true;
        callback.suceess();
    }

    public boolean isInitialised() {
        return initialised;
    }
}
