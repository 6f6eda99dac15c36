/*
 * Opens the splash screen after a login, which sets up the ad SDK. It checks that the ad view
 * lands in the container and that every ending, whether timeout, skip or failure, starts the game
 * screen and finishes the splash. splashID is restored after each test because one test clears it.
 */
package com.cocos.game.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.cocos.game.Constants;
import com.cocos.game.LoginActivityTest;
import com.cocos.game.MainActivity;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UnifiedSplashActivityTest {
    /**
     * Captured when the test object is built, so restore can undo the cleared id.
     */
    private final String splashID = Constants.splashID;

    @Before
    public void initAds() {
        LoginActivityTest.logIn();
    }

    @After
    public void restore() {
        Constants.splashID = splashID;
    }

    private static UnifiedSplashActivity open() {
        UnifiedSplashActivity activity = Robolectric.buildActivity(UnifiedSplashActivity.class).setup().get();
        // Idling lets the load answer, so onAdReady has filled the container before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ViewGroup container(UnifiedSplashActivity activity) {
        // The container is the FrameLayout that initView set as content, so it is content's first
        // child.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void assertOpensTheGame(UnifiedSplashActivity activity) {
        assertEquals(MainActivity.class.getName(), LoginActivityTest.nextScreen(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsTheAdThenOpensTheGameWhenItTimesOut() {
        UnifiedSplashActivity activity = open();
        assertEquals(1, container(activity).getChildCount());
        // Nothing starts while the ad is still inside its time.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Advancing by the SDK's timeout fires onAdTimeOver.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UnifiedVivoSplashAd.TIME_OUT_MILLIS));
        assertOpensTheGame(activity);
    }

    @Test
    public void skippedOrFailedAdOpensTheGame() {
        UnifiedSplashActivity activity = open();
        // Clicking the ad view counts as a skip here.
        container(activity).getChildAt(0).performClick();
        assertOpensTheGame(activity);

        // With splashID cleared the load fails: the container stays empty and the game opens at
        // once.
        Constants.splashID = "";
        activity = open();
        assertEquals(0, container(activity).getChildCount());
        assertOpensTheGame(activity);
    }
}
