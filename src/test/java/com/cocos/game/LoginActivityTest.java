/*
 * Drives LoginActivity through its dialog buttons and checks where it leads. Accepting initialises
 * ads and opens the splash, or goes straight to the game when the splash or ads are off.
 * Cancelling stays put, and a tap then asks again. The static press, logIn and nextScreen are
 * shared with the other test classes, which log in first so the ad SDK is set up.
 */
package com.cocos.game;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.WindowManager;

import com.cocos.game.splash.UnifiedSplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * The tests change static Constants, so they are put back before the next test runs in the
     * same process.
     */
    @After
    public void restore() {
        Constants.adProj = true;
        Constants.nStatus = 1;
    }

    /**
     * Clicks a button on the newest dialog, then idles the main looper so the work the click
     * queued finishes before any assertion.
     */
    static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs in as the player does, which initialises the ad SDK, and takes the screen it opens.
     */
    public static void logIn() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        press(BUTTON_POSITIVE);
        // Taking the started intent here means later checks see only activities started
        // afterwards.
        nextScreen(activity);
        // Drops the login's logs, so tests that count log lines start from zero.
        ShadowLog.clear();
    }

    public static String nextScreen(Activity activity) {
        // Throws NullPointerException when the activity started nothing.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loginInitialisesAdsAndOpensTheSplash() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login screen's window runs full screen.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        press(BUTTON_POSITIVE);
        // Accepting initialises the SDK, which logs its result under the SDKInit tag.
        assertEquals("suceess", ShadowLog.getLogsForTag("SDKInit").get(0).msg);
        assertEquals(UnifiedSplashActivity.class.getName(), nextScreen(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutTheSplashLoginGoesStraightToTheGame() {
        // nStatus 0 skips the splash, so accepting opens the game screen directly.
        Constants.nStatus = 0;
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        press(BUTTON_POSITIVE);
        assertEquals(MainActivity.class.getName(), nextScreen(activity));

        ShadowLog.clear();
        // With ads off there is no SDK init and no splash, even with nStatus 1.
        Constants.adProj = false;
        Constants.nStatus = 1;
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        press(BUTTON_POSITIVE);
        assertTrue(ShadowLog.getLogsForTag("SDKInit").isEmpty());
        assertEquals(MainActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void cancelledLoginStaysAndATapAsksToLogInAgain() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        press(BUTTON_NEGATIVE);
        // Cancelling starts nothing and leaves the activity open.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // A tap on the static layout shows a second dialog that can't be dismissed without a
        // button.
        LoginActivity.layout.performClick();
        AlertDialog required = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(required.isShowing());
        assertFalse(shadowOf(required).isCancelable());
        assertEquals("取消并退出", required.getButton(BUTTON_NEGATIVE).getText().toString());
        assertEquals("确定", required.getButton(BUTTON_POSITIVE).getText().toString());
        // Its positive button brings back a fresh login dialog, and accepting that one opens the
        // splash.
        press(BUTTON_POSITIVE);
        assertNotSame(required, ShadowDialog.getLatestDialog());
        press(BUTTON_POSITIVE);
        assertEquals(UnifiedSplashActivity.class.getName(), nextScreen(activity));
    }
}
