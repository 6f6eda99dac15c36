/*
 * Runs the whole app start as one test and prints each screen reached. It opens the manifest's
 * launcher intent and accepts the login dialog. It then keeps taking the next started activity
 * from the Robolectric application and builds it. After each screen the main looper moves on by
 * the splash timeout, so a splash ends and asks for the game screen; the loop stops once no screen
 * starts another.
 */
package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start: plays the host's part. Launches the manifest's launcher activity, presses the login
 * button of the account stand-in's dialog, then starts each activity the app asks for and prints
 * each screen reached. Run with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        // Sends Log output to standard out, so SDK and helper logs print beside the screen names.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(intent);
        LoginActivityTest.press(DialogInterface.BUTTON_POSITIVE);
        // getNextStartedActivity removes the intent it returns, so each started screen is built
        // exactly once.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            open(intent);
            // Advancing by the splash timeout lets onAdTimeOver fire and start the game screen; on
            // other screens it just runs pending work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UnifiedVivoSplashAd.TIME_OUT_MILLIS));
        }
    }

    private static void open(Intent intent) throws ClassNotFoundException {
        // The class named in the intent's component picks the screen; a class that is not an
        // Activity makes asSubclass throw ClassCastException.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Screen: " + screen.getSimpleName());
        // setup takes the activity through create, start and resume with that intent.
        Robolectric.buildActivity(screen, intent).setup();
    }
}
