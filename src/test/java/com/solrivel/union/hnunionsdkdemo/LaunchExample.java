/*
 * Prints, rather than asserts, each stage of a cold start: the launched class, whether the splash
 * finished and what it started, the main screen's WebView and first URL, the JavaToJs bridge and
 * the readiness of each ad slot. The stages must run in order, because the main screen is built
 * from the intent the splash started, and that exists only after the splash hands off.
 */
package com.solrivel.union.hnunionsdkdemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.hn.union.ad.sdk.api.HNAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as a user does, under Robolectric: the launcher's activity, the splash, then the
 * main screen. Not one of the tests: run it with mvn -q test -Dtest=LaunchExample (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // This is the intent the manifest's launcher entry resolves to, as a home screen would
        // start it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launching " + launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(GameSplashActivity.class, launch).setup().get();
        Intent next = null;
        // Polls every 100 ms for up to 10 s. Each pass sleeps in real time, for work timed on
        // other threads, and advances the paused main looper's clock by the same 100 ms, for
        // HNSplashMgr's delayed dismissal.
        for (int waited = 0; next == null && waited < 10000; waited += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
        }
        System.out.println("splash finished: " + splash.isFinishing() + ", next: " + next.getComponent().getClassName());
        // The main screen is built from the very intent the splash started.
        GameMainActivity main = Robolectric.buildActivity(GameMainActivity.class, next).setup().get();
        System.out.println("main screen up: " + main.findViewById(com.obnelor.union.ecunionsdkdemo.R.id.wv).getClass().getSimpleName()
                + " loading " + shadowOf(GameMainActivity.webview).getLastLoadedUrl());
        System.out.println("bridge \"JavaToJs\": " + shadowOf(GameMainActivity.webview).getJavascriptInterface("JavaToJs"));
        String[] names = {"interstitialAd", "interstitialAd2", "interstitialAd3", "interstitialAd4",
                "rewardVideoAd", "rewardVideoAd2", "fullVideoAd", "bannerAd", "bannerAd1", "feedAd", "feedAd2", "infeedAd"};
        for (String name : names) {
            // getField finds only public fields, so every name above must match a public HNAd
            // field of GameMainActivity.
            System.out.println("  " + name + " ready: " + ((HNAd) GameMainActivity.class.getField(name).get(main)).isReady());
        }
    }
}
