/*
 * A plain stand-in for the HN union SDK, which can't be had here (see README): an ad slot with no ad
 * network behind it. Any placement id but an empty one loads. The ad is a placeholder naming its
 * type and placement: a view added to the activity for banners and feeds, a dialog, used up once
 * shown, for interstitials and videos. A tap on it is a click; its Close button closes it. Calls
 * may come from any thread; the work runs on the activity's UI thread.
 */
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

public class HNAd {
    /** The placeholder's colour, one for each HNAdType in its order. */
    private static final int[] COLOURS = {0xFF1565C0, 0xFF6A1B9A, 0xFF2E7D32, 0xFFC62828, 0xFFE65100, 0xFF00695C};

    private final Activity activity;
    private final IHNAdListener listener;
    private final HNAdType type;
    private volatile boolean ready;
    private TextView label;
    private View placeholder;
    private Dialog dialog;

    public HNAd(Activity activity, IHNAdListener listener, HNAdType type) {
        this.activity = activity;
        this.listener = listener;
        this.type = type;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd(final String placementId) {
        activity.runOnUiThread(() -> load(placementId));
    }

    public void showAd(final String placementId) {
        activity.runOnUiThread(() -> {
            if (!ready) {
                load(placementId);
            }
            if (!ready) {
                return;
            }
            if (placeholder == null) {
                makePlaceholder();
            }
            label.setText(type + " " + placementId);
            if (dialog != null) {
                ready = false;
            }
            setShown(true);
            listener.onAdShow();
        });
    }

    public void setVisibility(final boolean visible) {
        activity.runOnUiThread(() -> setShown(visible));
    }

    private void load(String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            listener.onAdFailed(new HNAdError(1, "no placement id for " + type));
            return;
        }
        ready = true;
        listener.onAdReady();
    }

    private void makePlaceholder() {
        label = new TextView(activity);
        label.setBackgroundColor(COLOURS[type.ordinal()]);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        label.setMinHeight(120);
        label.setOnClickListener(v -> listener.onAdClick());
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> close());
        LinearLayout box = new LinearLayout(activity);
        box.setTag(this);
        box.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        box.addView(close);
        placeholder = box;
        if (type == HNAdType.INTERSTITIAL || type == HNAdType.REWARDVIDEO || type == HNAdType.FULLVIDEO) {
            dialog = new Dialog(activity);
            dialog.setCancelable(false);
            dialog.setContentView(box);
        } else {
            activity.addContentView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, type == HNAdType.BANNER ? Gravity.BOTTOM : Gravity.CENTER));
        }
    }

    private void setShown(boolean shown) {
        if (dialog != null) {
            if (shown) {
                dialog.show();
            } else {
                dialog.dismiss();
            }
        } else if (placeholder != null) {
            placeholder.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    private void close() {
        setShown(false);
        if (type == HNAdType.REWARDVIDEO) {
            listener.onAdReward();
        }
        listener.onAdDismissed();
    }

    public void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (placeholder != null) {
            ((ViewGroup) placeholder.getParent()).removeView(placeholder);
        }
        placeholder = null;
        dialog = null;
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }
}
