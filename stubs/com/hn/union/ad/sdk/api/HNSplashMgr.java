/*
 * A plain stand-in for the HN union SDK, which can't be had here (see README): the splash ad. It
 * shows a placeholder naming the placement over the splash activity for a moment, then starts the
 * entry activity and finishes the splash.
 */
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

public class HNSplashMgr {
    /** How long the splash ad shows, in ms. */
    public static final long SHOW_TIME = 1000;
    private static final HNSplashMgr INSTANCE = new HNSplashMgr();

    Activity splashActivity;
    private IHNAdListener listener;
    private volatile String entryClassName;

    public static HNSplashMgr getInstance() {
        return INSTANCE;
    }

    public void createSplash(IHNAdListener listener) {
        this.listener = listener;
    }

    public void setSplashEntryClsNm(String className) {
        entryClassName = className;
    }

    public void showSplash(final String placementId) {
        Log.i("HNSplashMgr", "showSplash " + placementId);
        final Activity splash = splashActivity;
        splash.runOnUiThread(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onAdFailed(new HNAdError(1, "no placement id for the splash"));
                enter(splash);
                return;
            }
            TextView ad = new TextView(splash);
            ad.setText("SPLASH " + placementId);
            ad.setTextColor(Color.WHITE);
            ad.setGravity(Gravity.CENTER);
            splash.addContentView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdShow();
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                listener.onAdDismissed();
                enter(splash);
            }, SHOW_TIME);
        });
    }

    private void enter(Activity splash) {
        splash.startActivity(new Intent().setClassName(splash, entryClassName));
        splash.finish();
    }
}
