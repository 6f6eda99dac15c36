/*
 * Entry screen that requires an account login before the game starts. onCreate makes the window
 * fullscreen, adds an empty tappable layout, requests real-name info, registers an account
 * callback and starts the login. A successful login calls goMainActivity, which initialises the ad
 * SDK when Constants.adProj is set, opens either the splash screen or MainActivity, and finishes.
 * Tapping the layout shows a dialog that either retries the login or exits.
 */
package com.cocos.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.cocos.game.splash.UnifiedSplashActivity;
import com.cocos.game.util.DebugUtil;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class LoginActivity extends Activity {
    /**
     * Set in onCreate and never cleared, so it holds the most recently created instance;
     * showDialog and its buttons depend on it being set.
     */
    public static LoginActivity activity = null;
    public static RelativeLayout layout = null;

    private void doLogin() {
        VivoUnionSDK.login(this);
    }

    // show dialog
    private void showDialog() {
        // The dialog cannot be cancelled, so Back or a tap outside cannot dismiss it and the user
        // must pick a button.
        new AlertDialog.Builder(activity)
                .setTitle("进入游戏前请先登录账号")
                .setNegativeButton("取消并退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                        // After the activity is finished, System.exit(0) ends the whole process.
                        System.exit(0);
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This retries the login, and the result arrives through the account
                        // callback registered in onCreate.
                        activity.doLogin();
                    }
                })
                .setCancelable(false)
                .show();
    }

    public void goMainActivity() {
        // The ad SDK is initialised only here, after login, and only when adProj is set; its
        // callbacks only log the result, and nothing here waits for them before the next screen
        // starts.
        if (Constants.adProj) {
            VAdConfig adConfig = new VAdConfig.Builder()
                    .setMediaId(Constants.adAppID)
                    .setDebug(false)
                    .setCustomController(new VCustomController() {
                        @Override
                        public boolean isCanUseLocation() {
                            return false;
                        }

                        @Override
                        public boolean isCanPersonalRecommend() {
                            return false;
                        }

                        @Override
                        public VLocation getLocation() {
                            return null;
                        }

                        @Override
                        public boolean isCanUsePhoneState() {
                            return false;
                        }

                        @Override
                        public String getImei() {
                            return null;
                        }

                        @Override
                        public boolean isCanUseWriteExternal() {
                            return false;
                        }
                    })
                    .build();

            VivoAdManager.getInstance().init(MyApplication.getApplication(), adConfig, new VInitCallback() {
                @Override
                public void suceess() {
                    DebugUtil.d("SDKInit", "suceess");
                }

                @Override
                public void failed(@NonNull VivoAdError vivoAdError) {
                    DebugUtil.e("SDKInit", "failed: " + vivoAdError.toString());
                }
            });
        }
        // The splash screen opens only when ads are enabled and nStatus is nonzero; for example,
        // adProj true with nStatus 0 still goes straight to MainActivity.
        if (Constants.adProj && Constants.nStatus != 0) {
            startActivity(new Intent(this, UnifiedSplashActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = getWindow();
            final int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(flags);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            final WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
        }

        // A full-width layout with no children is added over the content; it serves only as the
        // tap target for showDialog.
        ViewGroup.LayoutParams lm = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout = new RelativeLayout(activity);
        layout.setLayoutParams(lm);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.height = WindowManager.LayoutParams.FILL_PARENT;
        params.gravity = ViewGroup.LayoutParams.WRAP_CONTENT;
        activity.addContentView(layout, params);

        // Both real-name callbacks are empty, so the result of this request is not used.
        VivoUnionSDK.getRealNameInfo(this, new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoFailed() {

            }

            @Override
            public void onGetRealNameInfoSucc(boolean b, int i) {

            }
        });
        VivoAccountCallback accountCallback = new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String authtoken, String userName, String openid) {
                // Only a successful login moves on; logout and cancel do nothing, which leaves the
                // user here, where a tap opens the login dialog.
                goMainActivity();
            }

            @Override
            public void onVivoAccountLogout(int reason) {
            }

            @Override
            public void onVivoAccountLoginCancel() {
            }
        };
        // The callback is registered before doLogin is called, so it is in place when the login
        // starts.
        VivoUnionSDK.registerAccountCallback(activity, accountCallback);
        doLogin();
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });
    }
}
