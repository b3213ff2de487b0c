/*
 * A plain stand-in for the HN union SDK, which can't be had here (see README): no sign-in, billing or
 * analytics service behind it. Each call is logged under the tag HNCUnionSDK with its data, and
 * listeners hear back on the activity's UI thread. Its settings are Java system properties:
 * hn.customData, the custom data (a JavaScript value, as the page gets it); hn.userId and
 * hn.userName, the signed-in user. Billing answers unpaid.
 */
package com.hn.union.hnu.pub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNEPayResultListener;
import com.hn.union.hnu.spg.intface.IHNQuerySubsResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.intface.IMissingRewardResultListener;
import com.hn.union.hnu.spg.model.PayInfo;
import com.hn.union.hnu.spg.model.UserInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

public class HNCUnionSDK {
    public static final String TAG = "HNCUnionSDK";

    private static void log(String call, Object... data) {
        Log.i(TAG, call + " " + Arrays.deepToString(data));
    }

    public static void onMainActivityCreate(Activity activity) {
        log("onMainActivityCreate", activity);
    }

    public static void requestCustomData(Activity activity, IHNCustomListener listener) {
        log("requestCustomData");
        final String customData = System.getProperty("hn.customData");
        activity.runOnUiThread(() -> {
            if (TextUtils.isEmpty(customData)) {
                listener.onFail("'no custom data set'");
            } else {
                listener.onSuccess(customData);
            }
        });
    }

    public static void login(Activity activity, IHNELoginResultListener listener) {
        log("login");
        final String userId = System.getProperty("hn.userId");
        final String userName = System.getProperty("hn.userName");
        activity.runOnUiThread(() -> {
            if (TextUtils.isEmpty(userId)) {
                listener.onFailure("no user signed in");
            } else {
                listener.onSuccess(new UserInfo(userId, userName));
            }
        });
    }

    public static void pay(Activity activity, PayInfo payInfo, IHNEPayResultListener listener) {
        log("pay", payInfo.getCpOrderId(), payInfo.getPayCode());
        activity.runOnUiThread(() -> listener.onFailure(
                "unpaid: order " + payInfo.getCpOrderId() + ", pay code " + payInfo.getPayCode()));
    }

    public static void checkMissingOrders(Activity activity, IMissingRewardResultListener listener) {
        log("checkMissingOrders");
        activity.runOnUiThread(() -> listener.onFailure("no paid order"));
    }

    public static void querySubscriptionStatus(Activity activity, IHNQuerySubsResultListener listener) {
        log("querySubscriptionStatus");
        activity.runOnUiThread(() -> listener.onSuccess(Collections.emptyList()));
    }

    public static void querySubscriptionRecords(Activity activity, IHNQuerySubsResultListener listener) {
        log("querySubscriptionRecords");
        activity.runOnUiThread(() -> listener.onSuccess(Collections.emptyList()));
    }

    public static void quit(Activity activity, IHNQuitResultListener listener) {
        log("quit");
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setMessage("Quit the game?")
                .setCancelable(false)
                .setPositiveButton("Quit", (dialog, which) -> listener.onQuit())
                .setNegativeButton("Cancel", (dialog, which) -> listener.onCancel())
                .show());
    }

    public static void jumpSpecialArea(Activity activity) {
        log("jumpSpecialArea");
    }

    public static void reportUserGameInfoData(Activity activity, Map<String, Object> gameInfoData) {
        log("reportUserGameInfoData", gameInfoData);
    }

    public static void onEvent(Activity activity, String eventName) {
        log("onEvent", eventName);
    }

    public static void onEventObject(Activity activity, String eventName, Map<String, Object> data) {
        log("onEventObject", eventName, data);
    }

    public static void onEventValue(Activity activity, String eventName, Map<String, String> data, int value) {
        log("onEventValue", eventName, data, value);
    }

    public static void onStart(Activity activity) {
        log("onStart");
    }

    public static void onRestart(Activity activity) {
        log("onRestart");
    }

    public static void onResume(Activity activity) {
        log("onResume");
    }

    public static void onPause(Activity activity) {
        log("onPause");
    }

    public static void onStop(Activity activity) {
        log("onStop");
    }

    public static void onDestroy(Activity activity) {
        log("onDestroy");
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        log("onNewIntent", intent);
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
        log("onConfigurationChanged", newConfig);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("onActivityResult", requestCode, resultCode, data);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        log("onRequestPermissionsResult", requestCode, permissions, grantResults);
    }
}
