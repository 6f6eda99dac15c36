package com.vivo.unionsdk.open;

/**
 * Stand-in for the account service's login callback.
 */
public interface VivoAccountCallback {
    void onVivoAccountLogin(String authtoken, String userName, String openid);

    void onVivoAccountLogout(int reason);

    void onVivoAccountLoginCancel();
}
