/*
 * Starts the game screen after a login and drives each ad helper through its static methods, then
 * reads what is left on screen. The banner container is content's first child and the float icon a
 * later child. The native ad is a FrameLayout in its own window, interstitials and videos are
 * dialogs, and script calls appear in the CocosJavascriptJavaBridge log. The helpers keep static
 * state, so every test restores Constants and the scene and clicks away any native ad it opened.
 */
package com.cocos.game;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.cocos.game.LoginActivityTest.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/**
 * The game screen and the ad helpers the script calls on it. The helpers keep static state, so
 * every test leaves no native ad on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The ids as they are when the test object is built, so restore can put back any id a test
     * clears.
     */
    private final String[] ids = {Constants.bannerID, Constants.insertID, Constants.videoID, Constants.nativeID, Constants.nativeID2};

    @Before
    public void logIn() {
        LoginActivityTest.logIn();
    }

    @After
    public void restore() {
        Constants.adProj = true;
        Constants.nPlan = 0;
        Constants.bBaoli = false;
        Constants.bannerID = ids[0];
        Constants.insertID = ids[1];
        Constants.videoID = ids[2];
        Constants.nativeID = ids[3];
        Constants.nativeID2 = ids[4];
        MainActivity.setSceneNum(0);
    }

    /**
     * Each call builds a fresh activity, which replaces MainActivity.activity; the content helpers
     * then read the new screen.
     */
    private static MainActivity startGame() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs whatever create queued on the main looper before the test goes on.
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ViewGroup content() {
        return MainActivity.activity.findViewById(android.R.id.content);
    }

    private static View banner() {
        // Relies on the banner container being content's first child while ads are on, as the
        // first test checks.
        return content().getChildAt(0);
    }

    /**
     * The float icon: the view over the game that is not the banner's container.
     */
    private static View icon() {
        View last = content().getChildAt(content().getChildCount() - 1);
        // The banner container is a LinearLayout, so when that is the last child there is no icon
        // and this returns null.
        return last instanceof LinearLayout ? null : last;
    }

    /**
     * The native ad's own window, holding the ad view.
     */
    private static ViewGroup nativeWindow() {
        // Searches the views added through the native helper's WindowManager for a FrameLayout
        // whose first child is the ad view; null once it is removed.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(UnifiedNativeExpressActivity.mWindowManager)).getViews();
        for (View view : views) {
            if (view instanceof FrameLayout && ((FrameLayout) view).getChildAt(0) instanceof VivoNativeExpressView) {
                return (ViewGroup) view;
            }
        }
        return null;
    }

    private static void clickNativeAd() {
        // Clicking the ad view closes the native ad; idle lets the teardown and any preload
        // finish.
        nativeWindow().getChildAt(0).performClick();
        idle();
    }

    private static String lastScript() {
        List<ShadowLog.LogItem> scripts = ShadowLog.getLogsForTag("CocosJavascriptJavaBridge");
        // The newest script call is last in the log; null when the script was never called.
        return scripts.isEmpty() ? null : scripts.get(scripts.size() - 1).msg;
    }

    private static int logged(String tag, String msg) {
        // Counts only entries whose message matches exactly, so repeated reports are visible.
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            count += item.msg.equals(msg) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void gameScreenInitialisesTheAdHelpersWhenAdsAreOn() {
        MainActivity activity = startGame();
        assertSame(activity, MainActivity.activity);
        assertTrue(banner() instanceof LinearLayout);
        // The container exists from create but stays hidden until openBanner.
        assertEquals(View.GONE, banner().getVisibility());

        Constants.adProj = false;
        activity = startGame();
        assertSame(activity, MainActivity.activity);
        // With ads off, the content holds no views at all.
        assertEquals(0, content().getChildCount());
    }

    @Test
    public void bannerShowsAtItsPlaceAndHides() {
        startGame();
        MainActivity.openBanner();
        idle();
        assertEquals(View.VISIBLE, banner().getVisibility());
        // An open banner holds one ad view.
        assertEquals(1, ((ViewGroup) banner()).getChildCount());
        assertEquals(Gravity.CENTER | Constants.bannerPos, ((FrameLayout.LayoutParams) banner().getLayoutParams()).gravity);
        MainActivity.destroyBanner();
        idle();
        assertEquals(View.GONE, banner().getVisibility());
        // Opened again before it answers, the banner replaces its ad, so one ad stays live.
        ShadowLog.clear();
        UnifiedBannerActivity.openAd();
        UnifiedBannerActivity.openAd();
        idle();
        // One onAdReady line shows that the first request was replaced and never reported.
        assertEquals(1, logged("test UnifiedBanner：", "onAdReady"));

        // With bannerID cleared on a fresh screen, openAd leaves the container hidden and empty.
        Constants.bannerID = "";
        startGame();
        UnifiedBannerActivity.openAd();
        idle();
        assertEquals(View.GONE, banner().getVisibility());
        assertEquals(0, ((ViewGroup) banner()).getChildCount());
    }

    @Test
    public void floatIconShowsAtItsPlaceAndGoes() {
        startGame();
        // The second call's 30 and 40 become the icon's left and top margins.
        UnifiedFloatIconActivity.openAd(true, 0, 0);
        idle();
        View first = icon();
        assertNotNull(first);
        UnifiedFloatIconActivity.openAd(false, 30, 40);
        idle();
        // Opening again takes the old icon off the screen instead of adding a second one.
        assertNull(first.getParent());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) icon().getLayoutParams();
        assertEquals(30, params.leftMargin);
        assertEquals(40, params.topMargin);
        UnifiedFloatIconActivity.destroyAd();
        idle();
        assertNull(icon());
    }

    @Test
    public void interstitialHidesTheBannerWhileItIsUp() {
        startGame();
        int shown = ShadowDialog.getShownDialogs().size();
        // Slots 0 and 1 each hide the banner while their dialog is up; the positive button closes
        // the dialog and shows the banner again.
        for (int slot = 0; slot <= 1; slot++) {
            MainActivity.openBanner();
            idle();
            UnifiedInterstitialActivity.openAd(slot);
            idle();
            Dialog ad = ShadowDialog.getLatestDialog();
            assertTrue(ad.isShowing());
            assertEquals(View.GONE, banner().getVisibility());
            press(BUTTON_POSITIVE);
            assertEquals(View.VISIBLE, banner().getVisibility());
        }
        // Each ad is shown once: the image when ready, the video when its media is cached.
        assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());

        // With insertID cleared no dialog shows, so the banner stays visible.
        Constants.insertID = "";
        startGame();
        UnifiedInterstitialActivity.openAd(0);
        idle();
        assertEquals(View.VISIBLE, banner().getVisibility());
    }

    @Test
    public void nativeAdShowsInItsOwnWindowAndAClickTearsItDown() {
        startGame();
        MainActivity.openBanner();
        idle();
        UnifiedNativeExpressActivity.openAd(Gravity.TOP);
        idle();
        // The gravity passed to openAd becomes the native window's gravity.
        assertEquals(Gravity.TOP, ((WindowManager.LayoutParams) nativeWindow().getLayoutParams()).gravity);
        // The banner hides while the native ad is up and returns when it is closed.
        assertEquals(View.GONE, banner().getVisibility());
        clickNativeAd();
        assertNull(nativeWindow());
        assertEquals(View.VISIBLE, banner().getVisibility());
        // The click preloaded the next ad, so it shows at once.
        UnifiedNativeExpressActivity.openAd(Gravity.BOTTOM);
        // No idle is needed, since the preloaded ad is added at once.
        assertNotNull(nativeWindow());
        // Opened twice before its load answers, the ad shows once.
        UnifiedNativeExpressActivity.openAd(Gravity.TOP);
        UnifiedNativeExpressActivity.openAd(Gravity.TOP);
        idle();
        assertNotNull(nativeWindow());
        // Clicked away so no native window is carried into the next test.
        clickNativeAd();
    }

    @Test
    public void nativeAdFallsBackToItsSecondSlotThenToTheBanner() {
        startGame();
        UnifiedNativeExpressActivity.openAd(Gravity.TOP);
        idle();
        // The first ad came from nativeID; clearing it before the click makes the preload fall
        // back to nativeID2, so the next open still shows at once.
        Constants.nativeID = "";
        clickNativeAd();
        UnifiedNativeExpressActivity.openAd(Gravity.TOP);
        assertNotNull(nativeWindow());

        // With both ids cleared the preload fails.
        Constants.nativeID2 = "";
        clickNativeAd();
        // The banner is hidden first, so a visible banner after the failed open shows that the
        // failure restored it.
        MainActivity.destroyBanner();
        idle();
        UnifiedNativeExpressActivity.openAd(Gravity.TOP);
        idle();
        assertNull(nativeWindow());
        assertEquals(View.VISIBLE, banner().getVisibility());
        // Closed when none is on screen, it leaves the banner.
        UnifiedNativeExpressActivity.destroyAd();
        idle();
        assertEquals(View.VISIBLE, banner().getVisibility());
    }

    @Test
    public void closedNativeAdReopensOnceWhenThePlanAllowsIt() {
        // With nPlan 1 and bBaoli true (nStatus keeps its default of 1), the first click closes
        // the ad and reopens it, and the second closes it for good.
        Constants.nPlan = 1;
        Constants.bBaoli = true;
        startGame();
        UnifiedNativeExpressActivity.openAd(Gravity.TOP);
        idle();
        clickNativeAd();
        assertNotNull(nativeWindow());
        clickNativeAd();
        assertNull(nativeWindow());
    }

    @Test
    public void rewardVideoTellsTheScriptWhetherItWasWatched() {
        startGame();
        // true asks for a reward video; the positive button finishes it, the negative closes it
        // early and the neutral raises a playback error.
        UnifiedRewardVideoActivity.openAd(true);
        idle();
        press(BUTTON_POSITIVE);
        // A finished reward video calls window.rewardSuc() in the script and shows a toast.
        assertEquals("window.rewardSuc();", lastScript());
        assertEquals("成功下发奖励！", ShadowToast.getTextOfLatestToast());
        UnifiedRewardVideoActivity.openAd(true);
        idle();
        press(BUTTON_NEGATIVE);
        assertEquals("window.rewardFail();", lastScript());
        // A playback error, then the close, is one failure.
        ShadowLog.clear();
        UnifiedRewardVideoActivity.openAd(true);
        idle();
        press(BUTTON_NEUTRAL);
        // Counted rather than read last, to show that the error and the close did not each report
        // a failure.
        assertEquals(1, logged("CocosJavascriptJavaBridge", "window.rewardFail();"));

        ShadowLog.clear();
        // With videoID cleared the load fails: a retry toast shows and the script gets the failure
        // call.
        Constants.videoID = "";
        startGame();
        UnifiedRewardVideoActivity.openAd(true);
        idle();
        assertEquals("广告加载失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals("window.rewardFail();", lastScript());
    }

    @Test
    public void nonRewardVideoTellsTheScriptNothingAndReopensTheNativeAdInSceneThree() {
        startGame();
        // In scene 3 the end of a non-reward video reopens the native ad, and the script is not
        // called.
        MainActivity.setSceneNum(3);
        UnifiedRewardVideoActivity.openAd(false);
        idle();
        press(BUTTON_POSITIVE);
        assertNull(lastScript());
        assertNotNull(nativeWindow());
        // Clicked away so no native window is carried into the next test.
        clickNativeAd();
    }
}
