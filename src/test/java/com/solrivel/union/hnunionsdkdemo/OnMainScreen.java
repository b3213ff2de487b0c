/*
 * Gives each subclass a freshly launched GameMainActivity, plus helpers that act as the page and
 * the user. Messages go in through the static bridge, and results come out as the WebView's last
 * URL, Robolectric's log or the ad placeholders. Every helper that acts idles the main looper
 * afterwards, since the app and HNAd post their work to the UI thread. Ads are found by their tag,
 * which HNAd sets to the HNAd itself on its placeholder.
 */
package com.solrivel.union.hnunionsdkdemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.hn.union.ad.sdk.api.HNAd;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

/** Tests that start on the launched main screen and speak to it as the page and the user do. */
@RunWith(RobolectricTestRunner.class)
public abstract class OnMainScreen {
    protected ActivityController<GameMainActivity> controller;
    protected GameMainActivity main;

    @Before
    public void launchMainScreen() {
        // These statics outlive any one activity, so each test resets them to start with no full
        // screen, no back press and no recent videos.
        GameMainActivity.isFull = false;
        GameMainActivity.isClickBack = false;
        GameMainActivity.mFullVideoTime = 0;
        GameMainActivity.mRewardVideoTime = 0;
        GameMainActivity.mRewardVideoTime2 = 0;
        // HNCUnionSDK reads these properties when it is called, and the screen's set-up calls it,
        // so clearing them first makes custom data and login fail there.
        System.clearProperty("hn.customData");
        System.clearProperty("hn.userId");
        System.clearProperty("hn.userName");
        // setup takes the activity through create, start and resume to a visible window.
        controller = Robolectric.buildActivity(GameMainActivity.class).setup();
        main = controller.get();
    }

    /** A message from the page, as the WebView hands it to the bridge. */
    protected void send(String message) {
        // j2j is the static bridge object the page calls; calling it on the test thread and then
        // idling runs whatever it posts to the UI thread.
        GameMainActivity.j2j.onMessage(message);
        idle();
    }

    /** What the app last handed the page. */
    protected String page() {
        // This reads the static webview, so a test that replaces GameMainActivity.webview changes
        // what it returns.
        return shadowOf(GameMainActivity.webview).getLastLoadedUrl();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the UI thread's work as timers on other threads post it, until done or the time is up. */
    protected static void idleUntil(BooleanSupplier done, long timeoutMillis) throws InterruptedException {
        // Checks every 20 ms and idles the main looper each time; at the timeout it returns
        // quietly, leaving the caller's own assertion to fail.
        for (long end = System.currentTimeMillis() + timeoutMillis; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            idle();
        }
    }

    protected static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }

    /** The ad's placeholder, in the activity or in a dialog. */
    protected ViewGroup placeholder(HNAd ad) {
        View view = main.getWindow().getDecorView().findViewWithTag(ad);
        // Banners and feeds sit in the activity's window and interstitials and videos in dialogs,
        // so the shown dialogs are searched only while nothing has been found.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (view != null) {
                break;
            }
            view = dialog.getWindow().getDecorView().findViewWithTag(ad);
        }
        // The result is null when no view carries the ad as its tag.
        return (ViewGroup) view;
    }

    protected boolean shown(HNAd ad) {
        View view = placeholder(ad);
        // isShown is false for a GONE placeholder and for the view of a dismissed dialog.
        return view != null && view.isShown();
    }

    protected void tap(HNAd ad) {
        // Child 0 is HNAd's label, whose click reports onAdClick; this throws when the ad has no
        // placeholder yet.
        placeholder(ad).getChildAt(0).performClick();
        idle();
    }

    protected void close(HNAd ad) {
        // Child 1 is HNAd's Close button, which hides the ad and reports its dismissal.
        placeholder(ad).getChildAt(1).performClick();
        idle();
    }
}
