/*
 * Shows a splash ad as the launch screen. onCreate sets the layout and full-screen mode and
 * registers a listener with the shared HNSplashMgr. After a delay, it asks the manager to show the
 * splash slot and passes it GameMainActivity as the entry class. The listener is registered in
 * onCreate, before the delayed show.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.os.Bundle;
import android.util.Log;

import com.obnelor.union.ecunionsdkdemo.R;

import com.hn.union.ad.sdk.api.HNSplashActivity;
import com.hn.union.ad.sdk.api.HNSplashMgr;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

import java.util.Timer;
import java.util.TimerTask;

public class GameSplashActivity extends HNSplashActivity {
	private static final String TAG = GameSplashActivity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.first);
		Utils.changeFullScreen(this, true);
		// Each callback only writes a log line, so no ad event changes this activity.
		HNSplashMgr.getInstance().createSplash(new IHNAdListener() {
			@Override
			public void onAdShow() {
				Log.i(TAG, "splash onAdShow");
			}
			@Override
			public void onAdFailed(HNAdError hnAdError) {
				Log.i(TAG, "splash onAdFailed: " + hnAdError.toString());
			}
			@Override
			public void onAdReady() {
				Log.i(TAG, "splash onAdReady");
			}
			@Override
			public void onAdClick() {
				Log.i(TAG, "splash onAdClick");
			}
			@Override
			public void onAdDismissed() {
				Log.i(TAG, "splash onAdDismissed");
			}

			@Override
			public void onAdReward() {
				Log.i(TAG, "splash onAdReward");
			}
		});

		//延时加载广告
		Timer timer = new Timer();
		TimerTask timerTask = new TimerTask() {
			@Override
			public void run() {
				showSplash();
				// Runs after showSplash within the same task, passing GameMainActivity's class
				// name to the manager.
				HNSplashMgr.getInstance().setSplashEntryClsNm(GameMainActivity.class.getName());
				timer.cancel();
			}
		};
		// The splash is requested three seconds after onCreate. The task runs once, on the Timer's
		// own thread rather than the UI thread, and then ends that thread.
		timer.schedule(timerTask, 3000);
	}

	private void showSplash() {
		HNSplashMgr.getInstance().showSplash(AdConstant.SPLASH_ID);
	}
}
