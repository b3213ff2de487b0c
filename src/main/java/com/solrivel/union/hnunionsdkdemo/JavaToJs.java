/*
 * Bridges a WebView page and the ad code. The page calls onMessage with a text command, which is
 * split and routed to show, hide or load methods on the static GameMainActivity.mGameMainActivity
 * instance. Results go back to the page by loading javascript: URLs into GameMainActivity.webview,
 * either from send or from the custom data callbacks. yujiazai preloads interstitials one at a
 * time, and each call loads at most one.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.pub.HNCUnionSDK;

public class JavaToJs {

    // Messages from JS have the form "type&index&flag"
    @JavascriptInterface
    public void onMessage(String name) {
        Log.d("[AdManager]",name );
        // A message with fewer parts than a branch reads makes arr[1] or arr[2] throw
        // ArrayIndexOutOfBoundsException; for example "banner&1&1" shows the first banner and
        // "banner&1&0" hides it.
        String[] arr = name.split("&");
        if (arr[0].equals("banner")) {
            if (arr[1].equals("1")) {
                GameMainActivity.mGameMainActivity.setBannerShow(arr[2].equals("1"));
            } else if (arr[1].equals("2")) {
                GameMainActivity.mGameMainActivity.setBannerShow1(arr[2].equals("1"));
            }
        } else if (arr[0].equals("in")) {
            // While GameMainActivity.isFull is true, every interstitial request is dropped.
            if (GameMainActivity.isFull) {
                return;
            }
            if (arr[1].equals("1")) {
                GameMainActivity.mGameMainActivity.showInterstitialAd();
                // Showing the first interstitial hides the second one, and showing the second
                // (next branch) hides the first.
                GameMainActivity.mGameMainActivity.interstitialAd2.setVisibility(false);
            } else if (arr[1].equals("2")) {
                GameMainActivity.mGameMainActivity.showInterstitialAd2();
                GameMainActivity.mGameMainActivity.interstitialAd.setVisibility(false);
            }  else if (arr[1].equals("3")) {
                GameMainActivity.mGameMainActivity.showInterstitialAd3();
            }  else if (arr[1].equals("4")) {
                GameMainActivity.mGameMainActivity.showInterstitialAd4();
            }
        } else if (arr[0].equals("full")) {
            GameMainActivity.mGameMainActivity.showFullVideoAd();
        } else if (arr[0].equals("reward")) {
            if (arr[1].equals("1")) {
                GameMainActivity.mGameMainActivity.showRewardVideoAd();
            } else {
                GameMainActivity.mGameMainActivity.showRewardVideoAd2();
            }
        } else if (arr[0].equals("feed")) {
            if (arr[1].equals("1")) {
                GameMainActivity.mGameMainActivity.setFeedShow1(arr[2].equals("1"));
            } else if (arr[1].equals("2")) {
                GameMainActivity.mGameMainActivity.setFeedShow2(arr[2].equals("1"));
            } else if (arr[1].equals("3")) {
            }
        } else if (arr[0].equals("config")) {
            requestCustomData();
        } else if (arr[0].equals("yujiazai")) {
            yujiazai();
        } else if (arr[0].equals("exit")) {
            GameMainActivity.mGameMainActivity.onExit();
        }
    }

    @JavascriptInterface
    public void send(int name) {
        // For send(5) this loads "javascript:onMessage(5)", calling the page's onMessage with the
        // number.
        String js = "javascript:onMessage(" + name + ")";
        // The page calls in on the bridge thread, and the WebView takes calls on the UI thread only.
        GameMainActivity.mGameMainActivity.runOnUiThread(() -> GameMainActivity.webview.loadUrl(js));
    }

    public void requestCustomData() {
        // Both success and failure insert msg unchanged as the argument of the page's Listener
        // call, so the page gets either reply the same way.
        HNCUnionSDK.requestCustomData(GameMainActivity.mGameMainActivity, new IHNCustomListener() {
            @Override
            public void onSuccess(String msg) {
                Log.d("[AdManager]",msg );
                String js = "javascript:Listener(" + msg + ")";
                GameMainActivity.webview.loadUrl(js);
            }

            @Override
            public void onFail(String msg) {
                Log.d("[AdManager]",msg );
                String js = "javascript:Listener(" + msg + ")";
                GameMainActivity.webview.loadUrl(js);
            }
        });
    }

    // Preloads the first interstitial that is not ready yet
    public void yujiazai() {
        // Example: if the first slot is ready and the second is not, this call loads only
        // INTERSTITIAL_ID2; the third and fourth wait for later calls.
        if (!GameMainActivity.mGameMainActivity.interstitialAd.isReady()) {
            GameMainActivity.mGameMainActivity.interstitialAd.loadAd(AdConstant.INTERSTITIAL_ID);
            return;
        }
        if (!GameMainActivity.mGameMainActivity.interstitialAd2.isReady()) {
            GameMainActivity.mGameMainActivity.interstitialAd2.loadAd(AdConstant.INTERSTITIAL_ID2);
            return;
        }
        if (!GameMainActivity.mGameMainActivity.interstitialAd3.isReady()) {
            GameMainActivity.mGameMainActivity.interstitialAd3.loadAd(AdConstant.INTERSTITIAL_ID3);
            return;
        }
        if (!GameMainActivity.mGameMainActivity.interstitialAd4.isReady()) {
            GameMainActivity.mGameMainActivity.interstitialAd4.loadAd(AdConstant.INTERSTITIAL_ID4);
            return;
        }
    }
}
