package com.vivo.unionsdk.open;

/**
 * Stand-in for the account service's real-name callback.
 */
public interface VivoRealNameInfoCallback {
    void onGetRealNameInfoFailed();

    void onGetRealNameInfoSucc(boolean isRealName, int age);
}
