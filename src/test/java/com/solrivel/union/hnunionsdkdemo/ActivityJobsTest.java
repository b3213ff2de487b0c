/*
 * Checks the main screen's jobs other than ads: the back key and the SDK's quit confirm, sign-in,
 * billing, subscription queries, analytics, lifecycle forwarding and manifest meta-data. Each test
 * starts on the screen OnMainScreen launches and calls GameMainActivity's static methods or the
 * activity itself. It then reads the outcome from Robolectric's log, the page's last URL or the
 * latest alert dialog. HNCUnionSDK logs every call with its data under its tag and answers
 * listeners on the UI thread, so most checks are substring searches of that log.
 */
package com.solrivel.union.hnunionsdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.hn.union.hnu.pub.HNCUnionSDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class ActivityJobsTest extends OnMainScreen {

    /** The SDK's quit confirm, answered with cancel, as a test can't end the JVM. */
    private void cancelQuit() {
        AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(quit.isShowing());
        // BUTTON_NEGATIVE is the Cancel button that HNCUnionSDK.quit adds, and its handler calls
        // the listener's onCancel; the idle lets the dismissal and that callback run before the
        // checks.
        quit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(quit.isShowing());
        // Cancel must leave the main screen running, not finishing.
        assertFalse(main.isFinishing());
    }

    @Test
    public void backTellsThePageAndExitAsksTheSdkToQuit() {
        // A plain back press is handed to the page as message 100, and no quit dialog opens.
        main.onBackPressed();
        assertEquals("javascript:onMessage(100)", page());
        // config makes the page's last URL a Listener call, so the next check passes only if the
        // back key loads onMessage(100) anew.
        send("config");
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("javascript:onMessage(100)", page());
        // Back alone never opens the quit dialog; the page's exit message does.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        send("exit");
        cancelQuit();
    }

    @Test
    public void aVideoEndingAfterBackAsksTheSdkToQuit() {
        send("full");
        close(main.fullVideoAd);
        // With no back press before it, closing the video ends quietly.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Zeroing the last show time lets the full-screen video show again at once instead of
        // being held for three seconds.
        GameMainActivity.mFullVideoTime = 0;
        send("full");
        close(main.fullVideoAd);
        // After a back press, the video's close asks HNCUnionSDK to quit, and the confirm is
        // answered with cancel.
        cancelQuit();
        // Back is pressed again so that the reward video's close also comes after a back press.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        send("reward&2");
        close(main.rewardVideoAd2);
        cancelQuit();
    }

    @Test
    public void loginReadsTheSignedInUserOrLogsTheFailure() {
        // login ran while the screen was set up, after OnMainScreen had cleared hn.userId, so
        // HNCUnionSDK.login answered onFailure.
        assertTrue(logged(GameMainActivity.TAG, "login onFailure errMsg=no user signed in"));
        // HNCUnionSDK.login reads these properties on each call, so setting them now and calling
        // login again gives onSuccess with this user.
        System.setProperty("hn.userId", "u42");
        System.setProperty("hn.userName", "Ann");
        GameMainActivity.login();
        assertTrue(logged(GameMainActivity.TAG, "UserInfo{userId=u42, userName=Ann}"));
    }

    @Test
    public void payAndMissingOrdersAreAnsweredUnpaid() {
        GameMainActivity.pay();
        // The order id is matched as any 22 digits, not as a fixed value; HNCUnionSDK.pay answers
        // every order with onFailure, and the app logs that message.
        assertTrue(ShadowLog.getLogsForTag(GameMainActivity.TAG).stream().anyMatch(log ->
                log.msg.matches("pay onFailure errMsg=unpaid: order \\d{22}, pay code test1")));
        GameMainActivity.checkMissingOrders();
        assertTrue(logged(GameMainActivity.TAG, "checkMissingOrders onFailure errMsg=no paid order"));
    }

    @Test
    public void subscriptionQueriesReadTheAnswer() {
        // The app's log lines are counted first, so the last check can show that both empty
        // answers add none.
        int appLogs = ShadowLog.getLogsForTag(GameMainActivity.TAG).size();
        GameMainActivity.querySubscriptionStatus();
        GameMainActivity.querySubscriptionRecords();
        // HNCUnionSDK answers both queries with onSuccess and an empty list.
        assertTrue(logged(HNCUnionSDK.TAG, "querySubscriptionStatus"));
        assertTrue(logged(HNCUnionSDK.TAG, "querySubscriptionRecords"));
        assertEquals(appLogs, ShadowLog.getLogsForTag(GameMainActivity.TAG).size());
    }

    @Test
    public void analyticsReachTheSdkWithTheirData() {
        GameMainActivity.onEvent("level_up");
        GameMainActivity.onEventObject("shop");
        GameMainActivity.onEventValue("stay", 30);
        GameMainActivity.reportUserGameInfoData();
        // HNCUnionSDK logs each call as its name followed by Arrays.deepToString of its data, so
        // these texts show what the app passed: a map holding ss=1 for onEventObject, and an empty
        // map with the value 30 for onEventValue.
        assertTrue(logged(HNCUnionSDK.TAG, "onEvent [level_up]"));
        assertTrue(logged(HNCUnionSDK.TAG, "onEventObject [shop, {ss=1}]"));
        assertTrue(logged(HNCUnionSDK.TAG, "onEventValue [stay, {}, 30]"));
        // Only the roleId key of the reported game info is checked, not its value.
        assertTrue(logged(HNCUnionSDK.TAG, "roleId="));
    }

    @Test
    public void specialAreaIsHandedToTheSdk() {
        GameMainActivity.jumpSpecialArea();
        assertTrue(logged(HNCUnionSDK.TAG, "jumpSpecialArea"));
    }

    @Test
    public void lifecycleReachesTheSdkAndDestroyRemovesThePlaceholders() {
        // A shown banner puts a placeholder in the activity for the destroy check at the end.
        send("banner&1&1");
        Configuration landscape = new Configuration(main.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.pause().stop().restart().start().resume()
                .newIntent(new Intent("again"))
                .saveInstanceState(new Bundle())
                .configurationChange(landscape);
        // Activity.RESULT_OK is -1, which is why the log below reads [7, -1, null].
        main.onActivityResult(7, Activity.RESULT_OK, null);
        main.onRequestPermissionsResult(8, new String[] {"p"}, new int[] {0});
        controller.pause().stop().destroy();
        for (String call : new String[] {"onStart", "onRestart", "onResume", "onPause", "onStop", "onDestroy",
                "onNewIntent", "onConfigurationChanged", "onActivityResult [7, -1, null]",
                "onRequestPermissionsResult [8, [p], [0]]"}) {
            // The call name is the failure message, so a failure names the lifecycle call that did
            // not reach the SDK.
            assertTrue(call, logged(HNCUnionSDK.TAG, call));
        }
        // HNAd.onDestroy removes a view placeholder from its parent, so no view tagged with the
        // banner may remain once the activity is destroyed.
        assertNull(main.getWindow().getDecorView().findViewWithTag(main.bannerAd));
    }

    @Test
    public void metaDataComesFromTheManifestElseTheDefault() {
        // The meta-data is put straight into the package manager's ApplicationInfo for this
        // package, where the manifest's entries would be.
        ApplicationInfo app = shadowOf(main.getPackageManager())
                .getInternalMutablePackageInfo(main.getPackageName()).applicationInfo;
        app.metaData = new Bundle();
        app.metaData.putString("HN_APP_ID", "42");
        app.metaData.putInt("CHANNEL", 7);
        app.metaData.putString("EMPTY", "");
        assertEquals("42", GameMainActivity.getMetaDataFromApplication(main, "HN_APP_ID", "d"));
        // An int value comes back as its text, so 7 gives "7".
        assertEquals("7", GameMainActivity.getMetaDataFromApplication(main, "CHANNEL", "d"));
        assertEquals("d", GameMainActivity.getMetaDataFromApplication(main, "MISSING", "d"));
        // An empty value falls back to the default just as a missing key does, but an empty key
        // name gives an empty string rather than the default.
        assertEquals("d", GameMainActivity.getMetaDataFromApplication(main, "EMPTY", "d"));
        assertEquals("", GameMainActivity.getMetaDataFromApplication(main, "", "d"));
    }
}
