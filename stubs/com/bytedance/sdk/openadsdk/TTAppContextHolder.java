package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the ad SDK's context holder: the SDK's plug-in sets the app context, the bridge
 * reads it.
 */
public class TTAppContextHolder {
    private static Context context;

    public static void setContext(Context appContext) {
        context = appContext;
    }

    public static Context getContext() {
        return context;
    }
}
