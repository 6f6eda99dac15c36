package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.UUID;

/**
 * Stand-in for the account service. There is no account server here: login shows a plain dialog
 * whose "登录" button logs in a new local guest account and whose "取消" button cancels.
 */
public class VivoUnionSDK {
    private static VivoAccountCallback accountCallback;

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("账号登录")
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (accountCallback != null) {
                            String openid = UUID.randomUUID().toString();
                            accountCallback.onVivoAccountLogin(UUID.randomUUID().toString(), "guest-" + openid.substring(0, 8), openid);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (accountCallback != null) {
                            accountCallback.onVivoAccountLoginCancel();
                        }
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * No real-name service is reachable here, so the request always fails.
     */
    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        callback.onGetRealNameInfoFailed();
    }
}
