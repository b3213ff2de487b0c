/*
 * Checks the two screens of a launch separately. The splash shows the splash ad after a delay and
 * then hands over to the main screen, and the main screen sets up the SDK, the ad slots, the
 * WebView and its bridge. The splash test mixes real waiting with advancing the main looper's
 * clock: part of the splash timing runs in real time, while HNSplashMgr's dismissal is a
 * main-looper post. The main-screen test builds the activity directly, with no splash.
 */
package com.solrivel.union.hnunionsdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.solrivel.union.hnunionsdkdemo.OnMainScreen.idleUntil;
import static com.solrivel.union.hnunionsdkdemo.OnMainScreen.logged;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.obnelor.union.ecunionsdkdemo.R;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNSplashMgr;
import com.hn.union.hnu.pub.HNCUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static void assertFullScreen(Activity activity) {
        int flags = activity.getWindow().getAttributes().flags;
        // Tests only the FLAG_FULLSCREEN bit, whatever other window flags are set.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void launcherShowsTheSplashThenTheSplashAdThreeSecondsLaterThenTheMainScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        long start = System.currentTimeMillis();
        Activity splash = Robolectric.buildActivity(GameSplashActivity.class, launch).setup().get();
        // The manifest's launcher entry must be the splash activity.
        assertEquals(GameSplashActivity.class.getName(), launch.getComponent().getClassName());
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertEquals(R.layout.first, content.getChildAt(0).getSourceLayoutResId());
        assertFullScreen(splash);

        // Waits in real time, for up to 10 s while idling the main looper, until the splash ad
        // shows.
        idleUntil(() -> logged("GameSplashActivity", "splash onAdShow"), 10000);
        assertTrue(logged("HNSplashMgr", "showSplash " + AdConstant.SPLASH_ID));
        assertTrue(logged("GameSplashActivity", "splash onAdShow"));
        // At least three seconds of wall-clock time pass between the launch and the splash ad.
        assertTrue(System.currentTimeMillis() - start >= 3000);
        // The main screen is not started while the ad shows.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // HNSplashMgr dismisses its ad with a handler post SHOW_TIME ms later; advancing the
        // paused main looper that far runs the post, which starts the entry activity and finishes
        // the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(HNSplashMgr.SHOW_TIME));
        assertTrue(logged("GameSplashActivity", "splash onAdDismissed"));
        assertEquals(GameMainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainScreenSetsUpTheSdkTheAdSlotsAndThePage() throws Exception {
        GameMainActivity main = Robolectric.buildActivity(GameMainActivity.class).setup().get();
        WebView wv = main.findViewById(R.id.wv);
        // The WebView must come from the main screen's own layout.
        assertEquals(R.layout.test_activity_main, wv.getSourceLayoutResId());
        assertFullScreen(main);
        assertTrue(logged(HNCUnionSDK.TAG, "onMainActivityCreate"));
        assertTrue(logged(HNCUnionSDK.TAG, "requestCustomData"));
        assertTrue(logged(HNCUnionSDK.TAG, "login"));
        for (HNAd ad : new HNAd[] {main.bannerAd, main.bannerAd1, main.feedAd, main.feedAd2, main.infeedAd}) {
            assertNotNull(ad);
        }
        for (HNAd ad : new HNAd[] {main.interstitialAd, main.interstitialAd2, main.interstitialAd3,
                main.rewardVideoAd, main.rewardVideoAd2, main.fullVideoAd}) {
            // These six are ready as soon as the screen is up, while interstitialAd4 is left to
            // load on its first in&4.
            assertTrue(ad.isReady());
        }
        assertFalse(main.interstitialAd4.isReady());
        assertTrue(wv.getSettings().getJavaScriptEnabled());
        assertEquals("file:///android_asset/web/index.html", shadowOf(wv).getLastLoadedUrl());
        // AssetManager.open throws IOException when the asset is missing, so this proves the page
        // the WebView loads is packaged.
        main.getAssets().open("web/index.html").close();
        // The page's JavaToJs object is the same static bridge that OnMainScreen.send calls.
        assertSame(GameMainActivity.j2j, shadowOf(wv).getJavascriptInterface("JavaToJs"));
        assertSame(wv, GameMainActivity.webview);
    }
}
