/*
 * Static, mutable settings read by the activities and ad helpers. They are shared process-wide, so
 * a test that changes one must put it back for the next test.
 */
package com.cocos.game;

import android.view.Gravity;

/**
 * Game settings. The ids are placeholders for the ones the ad service issues for this app.
 */
public class Constants {
    /**
     * Ads on or off.
     */
    public static boolean adProj = true;
    public static String adAppID = "media-id";
    /**
     * Nonzero shows the splash ad and lets a closed native ad reopen, together with nPlan and
     * bBaoli.
     */
    public static int nStatus = 1;
    /**
     * The closed-native-ad reopen test sets this to 1, with bBaoli true, to let a closed ad reopen
     * once.
     */
    public static int nPlan = 0;
    public static boolean bBaoli = false;
    /**
     * Combined with Gravity.CENTER as the banner container's gravity, CENTER|BOTTOM by default.
     */
    public static int bannerPos = Gravity.BOTTOM;
    /**
     * Tests clear these ids to drive each ad's failure path, then restore them.
     */
    public static String splashID = "splash-position-id";
    public static String bannerID = "banner-position-id";
    public static String insertID = "interstitial-position-id";
    public static String videoID = "reward-video-position-id";
    public static String nativeID = "native-position-id";
    public static String nativeID2 = "native-position-id-2";
    public static String nativeIconID = "float-icon-position-id";
}
