/*
 * Hosts a WebView game page and connects it to the HN union SDK for login, payment, analytics and
 * ads. onCreate starts the SDK, requests custom data, builds every HNAd object and its listener in
 * initAd, logs in, switches to full screen, and then loads the bundled page with j2j registered as
 * its JavaScript interface. A static reference to the running activity lets the static show, load,
 * visibility and SDK wrapper helpers all act on that one instance, so they depend on onCreate
 * having run. Ad listeners reload or re-show their ads after dismissal and pass reward and close
 * codes to the page through j2j.send. The back key sets isClickBack, which sends later ad
 * callbacks into onExit, where the SDK either quits the process or cancels. Lifecycle callbacks go
 * to the SDK first and then to the ad objects.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.obnelor.union.ecunionsdkdemo.R;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNEPayResultListener;
import com.hn.union.hnu.spg.intface.IHNQuerySubsResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.intface.IMissingRewardResultListener;
import com.hn.union.hnu.spg.model.EPSubscriptionInfo;
import com.hn.union.hnu.spg.model.PayInfo;
import com.hn.union.hnu.spg.model.PaymentResultInfo;
import com.hn.union.hnu.spg.model.UserInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class GameMainActivity extends Activity{

    /**
     * Log tag for every log line in the class and its anonymous listeners. It is built from the
     * class name, so it follows a rename of the class.
     */
    public static final String TAG = GameMainActivity.class.getSimpleName();
    /**
     * Assigned in onCreate. Every static helper below dereferences it without a null check, so
     * calling one before onCreate throws a NullPointerException. A later onCreate replaces it with
     * the new instance.
     */
    public static GameMainActivity mGameMainActivity;

    /*banner 广告*/
    public HNAd bannerAd,bannerAd1;
    /**
     * Last requested visibility of bannerAd and bannerAd1. setBannerShow and setBannerShow1 store
     * it before the ad may be ready, so onAdReady can apply the request once loading finishes.
     * onAdDismissed resets it to false.
     */
    public boolean mBannerIsShow,mBannerIsShow1;

    /*插屏 广告*/
    public HNAd interstitialAd;
    /**
     * Extra interstitial slots. Each is built in initAd, preloaded at once with its own AdConstant
     * id, and reloaded inside its listener after every dismissal.
     */
    public HNAd interstitialAd2;
    public HNAd interstitialAd3;
    public HNAd interstitialAd4;

    //激励视频 广告
    public HNAd rewardVideoAd,rewardVideoAd2;
    /**
     * Wall-clock milliseconds of the last accepted showRewardVideoAd call; mRewardVideoTime2 plays
     * the same role for the second slot. The value 0 means never called, and it always lets the
     * first call past the 3000 ms throttle.
     */
    public static long mRewardVideoTime = 0;
    public static long mRewardVideoTime2 = 0;
    /**
     * Set to true when the back key goes down. While it is true, the failure, dismissal and reward
     * callbacks of rewardVideoAd2 and fullVideoAd call onExit. onExit's cancel path resets it to
     * false.
     */
    public static boolean isClickBack = false;

    //全屏视频 广告
    public HNAd fullVideoAd;
    /**
     * Timestamp for the 3000 ms throttle in showFullVideoAd. It is static, so the window survives
     * a new activity instance within the same process.
     */
    public static long mFullVideoTime = 0;
    /**
     * True from the full-screen video's onAdShow until its onAdDismissed.
     */
    public static boolean isFull = false;

    /*原生广告*/
    //feed 广告
    public HNAd feedAd,feedAd2,feedAd3;
    /**
     * Last requested visibility of feedAd and feedAd2. setFeedShow1 and setFeedShow2 write it, and
     * each ad's onAdReady reads it back through mGameMainActivity to reapply the request.
     */
    public boolean mFeedIsShow,mFeedIsShow2,mFeedIsShow3;

    //贴片 广告
    public HNAd infeedAd;
    /**
     * Requested visibility of infeedAd. setInfeedShow writes it, onAdReady reapplies it, and
     * onAdDismissed clears it.
     */
    public boolean mInfeedIsShow;



    /**
     * The order of steps matters. setContentView must come before webview(), which looks up
     * R.id.wv. mGameMainActivity is assigned before initAd and login, which go through the static
     * helpers. The SDK's onMainActivityCreate runs before any other SDK call. The ad listeners
     * built in initAd call j2j.send, but j2j is only created at the end, in webview().
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity_main);
        mGameMainActivity = this;
        //SDK 初始化
        Log.d("[AdManager]", "initSdk");
        HNCUnionSDK.onMainActivityCreate(this);
        // The custom data is only logged, and a failure is logged as well. Neither outcome stops
        // the rest of startup.
        requestCustomData(this, new IHNCustomListener() {
            @Override
            public void onSuccess(String customData) {
                Log.i(TAG, "custom data str : " + customData);
            }

            @Override
            public void onFail(String errMsg) {
                Log.i(TAG,errMsg);
            }
        });

        //广告控件初始化
        initAd();

        //登录
        login();

        Utils.changeFullScreen(this,  true);

        webview();
    }

    /**
     * Static pass-through to the SDK's custom-data request. The outcome arrives asynchronously
     * through the listener's onSuccess or onFail.
     */
    public static void requestCustomData(Activity activity, IHNCustomListener listener) {
        HNCUnionSDK.requestCustomData(activity, listener);
    }

    public void onTestClick(View view) {
    }


    /* 主要初始化 */

    public void initAd(){
        // Builds each ad object once. The null checks make a repeated call skip the slots that
        // already exist. Interstitial, reward video and full video slots are preloaded right after
        // construction. Banner, feed and infeed slots are only fetched when a set...Show(true)
        // call finds them not ready.
        if (bannerAd == null){
            // onAdReady reapplies mBannerIsShow, so a visibility request made while the banner was
            // still loading takes effect once it arrives.
            bannerAd = new HNAd(this,
                    new IHNAdListener() {
                        @Override
                        public void onAdShow() {
                            Log.i(TAG,"banner onAdShow");
                        }

                        @Override
                        public void onAdFailed(HNAdError e) {
                            Log.i(TAG,"banner onAdFailed: " + e.toString());
                        }

                        @Override
                        public void onAdReady() {
                            Log.i(TAG,"banner onAdReady");
                            setBannerShow(mBannerIsShow);
                        }

                        @Override
                        public void onAdClick() {
                            Log.i(TAG,"banner onAdClick");
                            // After a click, the banner is requested visible again 30000 ms later.
                            // Each click starts its own Timer thread. The task cancels its timer
                            // after running so that thread can end.
                            Timer  mTimer = new Timer();
                            TimerTask mTask = new TimerTask() {
                                @Override
                                public void run() {
                                    setBannerShow(true);
                                    mTimer.cancel();
                                }
                            };
                            mTimer.schedule(mTask,30000);

                        }

                        @Override
                        public void onAdDismissed() {
                            Log.i(TAG,"banner onAdDismissed");
                            // The flag is cleared so an onAdReady arriving before the timer fires
                            // keeps the banner hidden. After 30 s the timer forces it back on
                            // through setBannerShow(true).
                            mBannerIsShow = false;

                            Timer  mTimer = new Timer();
                            TimerTask mTask = new TimerTask() {
                                @Override
                                public void run() {
                                    setBannerShow(true);
                                    mTimer.cancel();
                                }
                            };
                            mTimer.schedule(mTask,30000);

                        }
                        @Override
                        public void onAdReward() {
                            Log.i(TAG,"banner onAdReward");
                        }
                    },HNAdType.BANNER);
        }
        if (bannerAd1 == null){
            // Second banner slot with its own visibility flag and setBannerShow1. It follows the
            // same click and dismissal re-show pattern as bannerAd, but with a 15000 ms delay.
            bannerAd1 = new HNAd(this,
                    new IHNAdListener() {
                        @Override
                        public void onAdShow() {
                            Log.i(TAG,"banner onAdShow");
                        }

                        @Override
                        public void onAdFailed(HNAdError e) {
                            Log.i(TAG,"banner onAdFailed: " + e.toString());
                        }

                        @Override
                        public void onAdReady() {
                            Log.i(TAG,"banner onAdReady");
                            setBannerShow1(mBannerIsShow1);
                        }

                        @Override
                        public void onAdClick() {
                            Log.i(TAG,"banner onAdClick");
                            Timer  mTimer = new Timer();
                            TimerTask mTask = new TimerTask() {
                                @Override
                                public void run() {
                                    setBannerShow1(true);
                                    mTimer.cancel();
                                }
                            };
                            mTimer.schedule(mTask,15000);
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.i(TAG,"banner onAdDismissed");
                            // As with bannerAd, the flag is cleared so a ready event does not
                            // re-show the banner before the 15 s timer does.
                            mBannerIsShow1 = false;

                            Timer  mTimer = new Timer();
                            TimerTask mTask = new TimerTask() {
                                @Override
                                public void run() {
                                    setBannerShow1(true);
                                    mTimer.cancel();
                                }
                            };
                            mTimer.schedule(mTask,15000);

                        }
                        @Override
                        public void onAdReward() {
                            Log.i(TAG,"banner onAdReward");
                        }
                    },HNAdType.BANNER);
        }

        if (interstitialAd == null){
            // Preloaded right below. onAdDismissed starts the next load, so a later
            // showInterstitialAd usually finds a ready ad instead of only triggering a load.
            interstitialAd = new HNAd(this,
                    new IHNAdListener() {
                        @Override
                        public void onAdShow() {
                            Log.i(TAG,"interstitial onAdShow");
                        }

                        @Override
                        public void onAdFailed(HNAdError e) {
                            Log.i(TAG,"interstitial onAdFailed: " + e.toString());
                        }

                        @Override
                        public void onAdReady() {
                            Log.i(TAG,"interstitial onAdReady");
                        }

                        @Override
                        public void onAdClick() {
                            Log.i(TAG,"interstitial onAdClick");
                        }

                        @Override
                        public void onAdDismissed() {
                            // Reloading with the same id right after dismissal keeps one ad queued
                            // for the next show call.
                            Log.i(TAG,"interstitial onAdDismissed");

                            if (interstitialAd != null){
                                interstitialAd.loadAd(AdConstant.INTERSTITIAL_ID);
                            }
                        }
                        @Override
                        public void onAdReward() {
                            Log.i(TAG,"interstitial onAdReward");
                        }
                    },HNAdType.INTERSTITIAL);

            interstitialAd.loadAd(AdConstant.INTERSTITIAL_ID);

        }
        if (interstitialAd2 == null){
            // Same preload and reload-on-dismiss cycle as interstitialAd, using
            // AdConstant.INTERSTITIAL_ID2 in both places.
            interstitialAd2 = new HNAd(this,
                        new IHNAdListener() {
                            @Override
                            public void onAdShow() {
                                Log.i(TAG,"interstitial onAdShow");
                            }

                            @Override
                            public void onAdFailed(HNAdError e) {
                                Log.i(TAG,"interstitial onAdFailed: " + e.toString());
                            }

                            @Override
                            public void onAdReady() {
                                Log.i(TAG,"interstitial onAdReady");
                            }

                            @Override
                            public void onAdClick() {
                                Log.i(TAG,"interstitial onAdClick");
                            }

                            @Override
                            public void onAdDismissed() {
                                Log.i(TAG,"interstitial onAdDismissed");

                                if (interstitialAd2 != null){
                                    interstitialAd2.loadAd(AdConstant.INTERSTITIAL_ID2);
                                }
                            }
                            @Override
                            public void onAdReward() {
                                Log.i(TAG,"interstitial onAdReward");
                            }
                        },HNAdType.INTERSTITIAL);

                interstitialAd2.loadAd(AdConstant.INTERSTITIAL_ID2);

        }

        if (interstitialAd3 == null){
            // Same cycle for the third slot with INTERSTITIAL_ID3. Only the reward log text
            // differs from the other interstitial listeners.
            interstitialAd3 = new HNAd(this,
                    new IHNAdListener() {
                        @Override
                        public void onAdShow() {
                            Log.i(TAG,"interstitial onAdShow");
                        }

                        @Override
                        public void onAdFailed(HNAdError e) {
                            Log.i(TAG,"interstitial onAdFailed: " + e.toString());
                        }

                        @Override
                        public void onAdReady() {
                            Log.i(TAG,"interstitial onAdReady");
                        }

                        @Override
                        public void onAdClick() {
                            Log.i(TAG,"interstitial onAdClick");
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.i(TAG,"interstitial onAdDismissed");

                            if (interstitialAd3 != null){
                                interstitialAd3.loadAd(AdConstant.INTERSTITIAL_ID3);
                            }
                        }
                        @Override
                        public void onAdReward() {
                            Log.i(TAG,"interstitial onAdReward3");
                        }
                    },HNAdType.INTERSTITIAL);

            interstitialAd3.loadAd(AdConstant.INTERSTITIAL_ID3);

        }

        if (interstitialAd4 == null){
            interstitialAd4 = new HNAd(this,
                    new IHNAdListener() {
                        @Override
                        public void onAdShow() {
                            Log.i(TAG,"interstitial onAdShow");
                        }

                        @Override
                        public void onAdFailed(HNAdError e) {
                            Log.i(TAG,"interstitial onAdFailed: " + e.toString());
                        }

                        @Override
                        public void onAdReady() {
                            Log.i(TAG,"interstitial onAdReady");
                        }

                        @Override
                        public void onAdClick() {
                            Log.i(TAG,"interstitial onAdClick");
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.i(TAG,"interstitial onAdDismissed");

                            if (interstitialAd4 != null){
                                interstitialAd4.loadAd(AdConstant.INTERSTITIAL_ID4);
                            }
                        }
                        @Override
                        public void onAdReward() {
                            Log.i(TAG,"interstitial onAdReward4");
                        }
                    },HNAdType.INTERSTITIAL);

            interstitialAd4.loadAd(AdConstant.INTERSTITIAL_ID4);

        }

        // Dismissal sends code 10 through j2j and then reloads. onAdReward sends code 11. The page
        // therefore gets the reward and close codes as separate calls, and code 11 arrives only if
        // the SDK invokes onAdReward.
        if (rewardVideoAd == null){
            rewardVideoAd = new HNAd(this,
                    new IHNAdListener() {
                        @Override
                        public void onAdShow() {
                            Log.i(TAG,"rewardVideo onAdShow");
                        }

                        @Override
                        public void onAdFailed(HNAdError e) {
                            Log.i(TAG,"rewardVideo onAdFailed: " + e.toString());
                        }

                        @Override
                        public void onAdReady() {
                            Log.i(TAG,"rewardVideo onAdReady");
                        }

                        @Override
                        public void onAdClick() {
                            Log.i(TAG,"rewardVideo onAdClick");

                        }
                        @Override
                        public void onAdDismissed() {
                            Log.i(TAG,"rewardVideo onAdDismissed");
                            j2j.send(10);
                            if (rewardVideoAd != null){
                                rewardVideoAd.loadAd(AdConstant.REWARDVIDEO_ID);
                            }
                        }
                        @Override
                        public void onAdReward() {
                            Log.i(TAG,"rewardVideo onAdReward");
                            j2j.send(11);
                        }
                    },HNAdType.REWARDVIDEO);

            // Goes through the static helper, which reads mGameMainActivity.rewardVideoAd. This
            // works because both that field and the static reference were set earlier in onCreate.
            loadRewardVideoAd();

        }
        if (rewardVideoAd2 == null){
            // Behaves like rewardVideoAd, except that while isClickBack is true, its failure,
            // dismissal and reward callbacks all call onExit on the static activity reference.
            rewardVideoAd2 = new HNAd(this,
                    new IHNAdListener() {
                        @Override
                        public void onAdShow() {
                            Log.i(TAG,"rewardVideo onAdShow");
                        }

                        @Override
                        public void onAdFailed(HNAdError e) {
                            // When the back key was pressed, a failed ad does not hold up the
                            // exit: onExit runs straight away.
                            if (isClickBack){
                                mGameMainActivity.onExit();
                            }
                            Log.i(TAG,"rewardVideo onAdFailed: " + e.toString());
                        }

                        @Override
                        public void onAdReady() {
                            Log.i(TAG,"rewardVideo onAdReady");
                        }

                        @Override
                        public void onAdClick() {
                            Log.i(TAG,"rewardVideo onAdClick");
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.i(TAG,"rewardVideo onAdDismissed");
                            // Code 10 goes to the page before any onExit call, and the reload is
                            // requested after it.
                            j2j.send(10);
                            if (isClickBack){
                                mGameMainActivity.onExit();
                            }
                            if (rewardVideoAd2 != null){
                                rewardVideoAd2.loadAd(AdConstant.REWARDVIDEO_ID2);
                            }
                        }
                        @Override
                        public void onAdReward() {
                            Log.i(TAG,"rewardVideo onAdReward");
                            // Here onExit is called before code 11 is sent, the reverse of the
                            // order used in onAdDismissed.
                            if (isClickBack){
                                mGameMainActivity.onExit();
                            }
                            j2j.send(11);
                        }
                    },HNAdType.REWARDVIDEO);

            loadRewardVideoAd2();

        }

        if (fullVideoAd == null){
            // onAdShow and onAdDismissed bracket isFull. Like rewardVideoAd2, the failure,
            // dismissal and reward callbacks call onExit while isClickBack is set.
            fullVideoAd = new HNAd(this,
                    new IHNAdListener() {
                        @Override
                        public void onAdShow() {
                            Log.i(TAG,"fullVideo onAdShow");
                            isFull = true;
                        }

                        @Override
                        public void onAdFailed(HNAdError e) {
                            if (isClickBack){
                                mGameMainActivity.onExit();
                            }
                            Log.i(TAG,"fullVideo onAdFailed: " + e.toString());
                        }

                        @Override
                        public void onAdReady() {
                            Log.i(TAG,"fullVideo onAdReady");
                        }

                        @Override
                        public void onAdClick() {
                            Log.i(TAG,"fullVideo onAdClick");
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.i(TAG,"fullVideo onAdDismissed");
                            if (isClickBack){
                                mGameMainActivity.onExit();
                            }
                            // A new full-screen video is requested before isFull is cleared, so
                            // showFullVideoAd can find it ready later.
                            if (fullVideoAd != null){
                                fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
                            }
                            isFull = false;
                        }
                        @Override
                        public void onAdReward() {
                            if (isClickBack){
                                mGameMainActivity.onExit();
                            }
                            Log.i(TAG,"rewardVideo onAdReward");
                        }
                    },HNAdType.FULLVIDEO);

            fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);

        }

        if (feedAd == null){
            // Not preloaded here. The first setFeedShow1(true) calls showAd through loadFeedAd,
            // and onAdReady then reapplies mFeedIsShow.
            feedAd = new HNAd(this,
                    new IHNAdListener() {
                        @Override
                        public void onAdShow() {
                            Log.i(TAG,"feed onAdShow");
                        }

                        @Override
                        public void onAdFailed(HNAdError e) {
                            Log.i(TAG,"feed onAdFailed: " + e.toString());
                        }

                        @Override
                        public void onAdReady() {
                            Log.i(TAG,"feed onAdReady");
                            setFeedShow1(mGameMainActivity.mFeedIsShow);
                        }

                        @Override
                        public void onAdClick() {
                            Log.i(TAG,"feed onAdClick");
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.i(TAG,"feed onAdDismissed");
                            // Dismissal clears the requested state and starts a fresh load. With
                            // the flag now false, the next onAdReady keeps the new ad hidden until
                            // setFeedShow1(true) is called.
                            mGameMainActivity.mFeedIsShow = false;
                            feedAd.loadAd(AdConstant.FEED_ID);
                        }
                        @Override
                        public void onAdReward() {
                            Log.i(TAG,"feed onAdReward");
                        }
                    },HNAdType.FEED);

        }
        if (feedAd2 == null){
            // Unlike feedAd, both a click and a dismissal schedule setFeedShow2(true) 45000 ms
            // later, so this slot comes back on its own.
            feedAd2 = new HNAd(this,
                    new IHNAdListener() {
                        @Override
                        public void onAdShow() {
                            Log.i(TAG,"feed onAdShow");
                        }

                        @Override
                        public void onAdFailed(HNAdError e) {
                            Log.i(TAG,"feed onAdFailed: " + e.toString());
                        }

                        @Override
                        public void onAdReady() {
                            Log.i(TAG,"feed onAdReady");
                            setFeedShow2(mGameMainActivity.mFeedIsShow2);
                        }

                        @Override
                        public void onAdClick() {
                            Log.i(TAG,"feed onAdClick");

                            Timer  mTimer = new Timer();
                            TimerTask mTask = new TimerTask() {
                                @Override
                                public void run() {
                                    setFeedShow2(true);
                                    mTimer.cancel();
                                }
                            };
                            mTimer.schedule(mTask,45000);

                        }

                        @Override
                        public void onAdDismissed() {
                            Log.i(TAG,"feed onAdDismissed");
                            mGameMainActivity.mFeedIsShow2 = false;
                            // This loadAd fetches the replacement ad while the 45 s timer below
                            // counts down. If the ad is ready when the timer fires, only its
                            // visibility changes; otherwise setFeedShow2 calls showAd again.
                            feedAd2.loadAd(AdConstant.FEED_ID2);

                            Timer  mTimer = new Timer();
                            TimerTask mTask = new TimerTask() {
                                @Override
                                public void run() {
                                    setFeedShow2(true);
                                    mTimer.cancel();
                                }
                            };
                            mTimer.schedule(mTask,45000);

                        }
                        @Override
                        public void onAdReward() {
                            Log.i(TAG,"feed onAdReward");
                        }
                    },HNAdType.FEED);

        }

        if (infeedAd == null){
            // Dismissal only clears mInfeedIsShow. Nothing reloads or re-shows this slot until
            // setInfeedShow(true) is called again.
            infeedAd = new HNAd(this,
                    new IHNAdListener() {
                        @Override
                        public void onAdShow() {
                            Log.i(TAG,"infeed onAdShow");
                        }

                        @Override
                        public void onAdFailed(HNAdError e) {
                            Log.i(TAG,"infeed onAdFailed: " + e.toString());
                        }

                        @Override
                        public void onAdReady() {
                            Log.i(TAG,"infeed onAdReady");
                            setInfeedShow(mInfeedIsShow);
                        }

                        @Override
                        public void onAdClick() {
                            Log.i(TAG,"infeed onAdClick");
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.i(TAG,"infeed onAdDismissed");
                            mInfeedIsShow = false;
                        }
                        @Override
                        public void onAdReward() {
                            Log.i(TAG,"infeed onAdReward");
                        }
                    },HNAdType.INFEED);

        }

    }

    /**
     * feed ad
     */
    public static void loadFeedAd() {
        // Although named load, it calls showAd on feedAd. setFeedShow1 uses it when the ad is not
        // ready yet.
        Log.i(TAG, "\u52a0\u8f7dfeed\u5e7f\u544a---->");
        if (mGameMainActivity.feedAd != null) {
            mGameMainActivity.feedAd.showAd(AdConstant.FEED_ID);
        }
    }

    /**
     * feed ad 2
     */
    public static void loadFeedAd2() {
        Log.i(TAG, "\u52a0\u8f7dfeed\u5e7f\u544a---->");
        if (mGameMainActivity.feedAd2 != null) {
            mGameMainActivity.feedAd2.showAd(AdConstant.FEED_ID2);
        }
    }

    /**
     * 控制 feed广告是否显示
     *
     * @param isShow true：显示；false:不显示
     */
    public static void setFeedShow1(boolean isShow) {
        // The request is stored first, even when feedAd is null, so onAdReady can honour it later.
        // Showing a ready ad only flips its visibility, and showing an unready one calls
        // loadFeedAd. Hiding always flips visibility and never loads. Example: setFeedShow1(true)
        // on an unready ad stores true and calls showAd. When onAdReady fires, it calls
        // setFeedShow1(true) again, which takes the visibility branch if isReady() now reports
        // true.
        mGameMainActivity.mFeedIsShow = isShow;
        if (mGameMainActivity.feedAd != null) {
            Log.i(TAG, "\u8bbe\u7f6efeed\u5e7f\u544aVisibility\uff1a" + isShow);
            if (isShow) {
                if (mGameMainActivity.feedAd.isReady()) {
                    mGameMainActivity.feedAd.setVisibility(isShow);
                } else {
                    loadFeedAd();
                }
            } else {
                mGameMainActivity.feedAd.setVisibility(isShow);
            }

        }
    }

    /**
     * 控制 feed广告 2是否显示
     *
     * @param isShow true：显示；false:不显示
     */
    public static void setFeedShow2(boolean isShow) {
        // Same contract as setFeedShow1 for feedAd2. It is also the target of that slot's 45 s
        // timers.
        mGameMainActivity.mFeedIsShow2 = isShow;
        if (mGameMainActivity.feedAd2 != null) {
            Log.i(TAG, "\u8bbe\u7f6efeed\u5e7f\u544aVisibility\uff1a" + isShow);
            if (isShow) {
                if (mGameMainActivity.feedAd2.isReady()) {
                    mGameMainActivity.feedAd2.setVisibility(isShow);
                } else {
                    loadFeedAd2();
                }
            } else {
                mGameMainActivity.feedAd2.setVisibility(isShow);
            }
        }
    }


    /**
     * load full video ad
     */
    public static void loadFullVideoAd() {
        // Starts a load only. Showing is left to showFullVideoAd.
        if (mGameMainActivity.fullVideoAd != null) {
            Log.i(TAG, "\u52a0\u8f7d\u5168\u5c4f\u89c6\u9891\u5e7f\u544a---->");
            mGameMainActivity.fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);

        }
    }

    /**
     * show full video ad
     */
    public static void showFullVideoAd() {

        long cur_tm = System.currentTimeMillis();
        // Calls within 3000 ms of the last accepted one are ignored. Example: accepted at t=10000,
        // a call at t=12500 gives 2500, which is not above 3000, so nothing happens; a call at
        // t=13001 passes.
        boolean need_show = (0 == mFullVideoTime) || (3000 < cur_tm - mFullVideoTime);
        if (need_show) {
            // The time is recorded before the readiness check. A call that only starts a load
            // therefore also opens a new 3 s window, and an immediate retry is dropped.
            mFullVideoTime = cur_tm;
            if (mGameMainActivity.fullVideoAd != null) {
                if (mGameMainActivity.fullVideoAd.isReady()) {
                    Log.i(TAG, "\u5c55\u793a\u5168\u5c4f\u89c6\u9891\u5e7f\u544a...");
                    mGameMainActivity.fullVideoAd.showAd(AdConstant.FULLVIDEO_ID);

                } else {
                    Log.i(TAG, "full video ad is not ready");
                    mGameMainActivity.fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
                }
            }
        }
    }

    /**
     * load 视频 ad
     */
    public static void loadRewardVideoAd() {
        // initAd uses this once at construction. After that, the listener reloads the ad on each
        // dismissal.
        if (mGameMainActivity.rewardVideoAd != null) {
            Log.i(TAG, "\u52a0\u8f7d\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a---->");
            mGameMainActivity.rewardVideoAd.loadAd(AdConstant.REWARDVIDEO_ID);
        }
    }
    /**
     * load 视频 ad 2
     */
    public static void loadRewardVideoAd2() {
        if (mGameMainActivity.rewardVideoAd2 != null) {
            Log.i(TAG, "\u52a0\u8f7d\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a---->");
            mGameMainActivity.rewardVideoAd2.loadAd(AdConstant.REWARDVIDEO_ID2);
        }
    }


    /**
     * show 视频 ad
     */
    public static void showRewardVideoAd() {
        long cur_tm = System.currentTimeMillis();
        // Same 3000 ms throttle as showFullVideoAd, with its own timestamp. The two reward slots
        // and the full-screen slot never block each other.
        boolean need_show = (0 == mRewardVideoTime) || (3000 < cur_tm - mRewardVideoTime);
        if (need_show) {
            mRewardVideoTime = cur_tm;
            if (mGameMainActivity.rewardVideoAd != null) {
                if (mGameMainActivity.rewardVideoAd.isReady()) {
                    Log.i(TAG, "\u5c55\u793a\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a...");
                    mGameMainActivity.rewardVideoAd.showAd(AdConstant.REWARDVIDEO_ID);
                } else {
                    Log.i(TAG, "reward video ad is not ready");
                    mGameMainActivity.rewardVideoAd.loadAd(AdConstant.REWARDVIDEO_ID);
                }
            }
        }
    }
    /**
     * show 视频 ad 2
     */
    public static void showRewardVideoAd2() {
        long cur_tm = System.currentTimeMillis();
        // The second slot keeps its own mRewardVideoTime2, so calling showRewardVideoAd just
        // before does not delay this one.
        boolean need_show = (0 == mRewardVideoTime2) || (3000 < cur_tm - mRewardVideoTime2);
        if (need_show) {
            mRewardVideoTime2 = cur_tm;
            if (mGameMainActivity.rewardVideoAd2 != null) {
                if (mGameMainActivity.rewardVideoAd2.isReady()) {
                    Log.i(TAG, "\u5c55\u793a\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a...");
                    mGameMainActivity.rewardVideoAd2.showAd(AdConstant.REWARDVIDEO_ID2);
                } else {
                    Log.i(TAG, "reward video ad is not ready");
                    mGameMainActivity.rewardVideoAd2.loadAd(AdConstant.REWARDVIDEO_ID2);
                }
            }
        }
    }


    /**
     * show 插屏 ad
     */
    public static void showInterstitialAd() {
        // No throttle here. A ready ad is shown; otherwise a load starts and the caller has to try
        // again, because onAdReady only logs and never shows the ad on its own.
        if (mGameMainActivity.interstitialAd != null) {
            if (mGameMainActivity.interstitialAd.isReady()) {
                Log.i(TAG, "\u5c55\u793a\u63d2\u5c4f---->");
                mGameMainActivity.interstitialAd.showAd(AdConstant.INTERSTITIAL_ID);
            } else {
                Log.i(TAG, "\u52a0\u8f7d\u63d2\u5c4f---->");
                mGameMainActivity.interstitialAd.loadAd(AdConstant.INTERSTITIAL_ID);
            }
        }
    }
    /**
     * show 插屏 ad 2
     */
    public static void showInterstitialAd2() {
        if (mGameMainActivity.interstitialAd2 != null) {
            if (mGameMainActivity.interstitialAd2.isReady()) {
                Log.i(TAG, "\u5c55\u793a\u63d2\u5c4f---->");
                mGameMainActivity.interstitialAd2.showAd(AdConstant.INTERSTITIAL_ID2);
            } else {
                Log.i(TAG, "\u52a0\u8f7d\u63d2\u5c4f---->");
                mGameMainActivity.interstitialAd2.loadAd(AdConstant.INTERSTITIAL_ID2);
            }
        }
    }
    /**
     * show 插屏 ad 3
     */
    public static void showInterstitialAd3() {
        if (mGameMainActivity.interstitialAd3 != null) {
            if (mGameMainActivity.interstitialAd3.isReady()) {
                Log.i(TAG, "\u5c55\u793a\u63d2\u5c4f---->");
                mGameMainActivity.interstitialAd3.showAd(AdConstant.INTERSTITIAL_ID3);
            } else {
                Log.i(TAG, "\u52a0\u8f7d\u63d2\u5c4f---->");
                mGameMainActivity.interstitialAd3.loadAd(AdConstant.INTERSTITIAL_ID3);
            }
        }
    }

    /**
     * show 插屏 ad 4
     */
    public static void showInterstitialAd4() {
        if (mGameMainActivity.interstitialAd4 != null) {
            if (mGameMainActivity.interstitialAd4.isReady()) {
                Log.i(TAG, "\u5c55\u793a\u63d2\u5c4f---->");
                mGameMainActivity.interstitialAd4.showAd(AdConstant.INTERSTITIAL_ID3);
            } else {
                Log.i(TAG, "\u52a0\u8f7d\u63d2\u5c4f---->");
                mGameMainActivity.interstitialAd4.loadAd(AdConstant.INTERSTITIAL_ID3);
            }
        }
    }

    /**
     * show banner ad
     */
    public static void loadBanner() {
        // Calls showAd rather than loadAd. setBannerShow relies on this to fetch a banner that is
        // not ready.
        if (mGameMainActivity.bannerAd != null) {
            Log.i(TAG, "\u5c55\u793abanner---->");
            mGameMainActivity.bannerAd.showAd(AdConstant.BANNER_ID);
        }
    }

    /**
     * 控制 banner 广告是否显示
     *
     * @param isShow true：显示；false:不显示
     */
    public static void setBannerShow(boolean isShow) {
        // The flag is stored before the null check, so a request made early is reapplied by
        // onAdReady. The timers in initAd also call this method to bring the banner back after a
        // click or dismissal.
        mGameMainActivity.mBannerIsShow = isShow;
        if (mGameMainActivity.bannerAd != null) {
            Log.i(TAG, "\u8bbe\u7f6ebanner\u5e7f\u544aVisibility\uff1a" + isShow);
            if (isShow) {
                if (mGameMainActivity.bannerAd.isReady()) {
                    mGameMainActivity.bannerAd.setVisibility(true);
                } else {
                    loadBanner();
                }
            } else {
                mGameMainActivity.bannerAd.setVisibility(false);
            }

        }
    }

    /**
     * show banner ad 1
     */
    public static void loadBanner1() {
        // Fallback used by setBannerShow1 when bannerAd1 is not ready. Like loadBanner, it
        // requests display through showAd.
        if (mGameMainActivity.bannerAd1 != null) {
            Log.i(TAG, "\u5c55\u793abanner---->");
            mGameMainActivity.bannerAd1.showAd(AdConstant.BANNER_ID);
        }
    }

    /**
     * 控制 banner 广告 1 是否显示
     *
     * @param isShow true：显示；false:不显示
     */
    public static void setBannerShow1(boolean isShow) {
        // Same contract as setBannerShow, but for bannerAd1 and mBannerIsShow1.
        mGameMainActivity.mBannerIsShow1 = isShow;
        if (mGameMainActivity.bannerAd1 != null) {
            Log.i(TAG, "\u8bbe\u7f6ebanner\u5e7f\u544aVisibility\uff1a" + isShow);
            if (isShow) {
                if (mGameMainActivity.bannerAd1.isReady()) {
                    mGameMainActivity.bannerAd1.setVisibility(true);
                } else {
                    loadBanner1();
                }
            } else {
                mGameMainActivity.bannerAd1.setVisibility(false);
            }

        }
    }

    /**
     * show 贴片
     */
    public static void loadInfeedAd() {
        // Fallback for setInfeedShow when infeedAd is not ready. It asks the SDK to show the ad
        // with INFEED_ID.
        if (mGameMainActivity.infeedAd != null) {
            Log.i(TAG, "\u5c55\u793a\u8d34\u7247\u5e7f\u544a---->");
            mGameMainActivity.infeedAd.showAd(AdConstant.INFEED_ID);
        }
    }

    /**
     * 控制 infeed广告是否显示
     *
     * @param isShow true：显示；false:不显示
     */
    public static void setInfeedShow(boolean isShow) {
        // Stores the request, then either toggles visibility on a ready ad or requests display
        // through loadInfeedAd. Hiding never triggers a load.
        mGameMainActivity.mInfeedIsShow = isShow;
        if (mGameMainActivity.infeedAd != null) {
            Log.i(TAG, "\u8bbe\u7f6einfeed\u5e7f\u544aVisibility\uff1a" + isShow);
            if (isShow) {
                if (mGameMainActivity.infeedAd.isReady()) {
                    mGameMainActivity.infeedAd.setVisibility(true);
                } else {
                    loadInfeedAd();
                }
            } else {
                mGameMainActivity.infeedAd.setVisibility(false);
            }

        }
    }




    //Pay 支付
    public static void pay() {
        // Each call gets a fresh order id from getOrderIdByTime and the fixed pay code "test1".
        // Success and failure are only logged, and onCancel does nothing.
        PayInfo payInfo = new PayInfo();
        payInfo.setCpOrderId(getOrderIdByTime());
        payInfo.setPayCode("test1");
        HNCUnionSDK.pay(mGameMainActivity, payInfo, new IHNEPayResultListener() {
            @Override
            public void onSuccess(PaymentResultInfo paymentResultInfo) {
                Log.i(TAG, "pay onSuccess " + paymentResultInfo.toString());
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "pay onFailure errMsg=" + errMsg);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    //通过时间生成订单号
    public static String getOrderIdByTime() {
        // The result is a 17-digit timestamp followed by 5 random digits, 22 characters in all.
        // SimpleDateFormat is created per call, so concurrent callers do not share a formatter.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        SecureRandom sr = new SecureRandom();
        // nextInt() % 100000 lies in -99999..99999 because Java's remainder keeps the dividend's
        // sign. Taking the remainder before negating means even Integer.MIN_VALUE cannot overflow:
        // it gives -83648, which becomes 83648.
        int iRndNum = sr.nextInt() % 100000;
        iRndNum = iRndNum < 0 ? -iRndNum : iRndNum;
        String requestId = sdf.format(new Date());
        // %05d left-pads with zeros, so 42 becomes 00042 and the suffix always has five digits.
        // Two ids made in the same millisecond differ only in that random suffix.
        return String.format("%s%05d", requestId, iRndNum);
    }

    public static void checkMissingOrders() {
        // Hands the SDK the activity and a listener. Every result or error message is only logged
        // here.
        HNCUnionSDK.checkMissingOrders(mGameMainActivity, new IMissingRewardResultListener() {
            @Override
            public void onSuccess(PaymentResultInfo paymentResultInfo) {
                Log.i(TAG, "checkMissingOrders onSuccess " + paymentResultInfo.toString());
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "checkMissingOrders onFailure errMsg=" + errMsg);
            }
        });
    }

    public static void login() {
        // Called from onCreate after initAd. On success, userId and userName fall back to an empty
        // string whenever the SDK returns null or an empty value, since TextUtils.isEmpty covers
        // both. A null userInfo skips the block entirely.
        HNCUnionSDK.login(mGameMainActivity, new IHNELoginResultListener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(TAG, "login onSuccess ");
                if (userInfo != null) {
                    //读取前先检查 userId 是否为空
                    Log.i(TAG, userInfo.toString());
                    String userId = "";
                    if (!TextUtils.isEmpty(userInfo.getUserId())){
                        userId = userInfo.getUserId();
                    }
                    String userName = "";
                    if (!TextUtils.isEmpty(userInfo.getUserName())){
                        userName = userInfo.getUserName();
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "login onFailure errMsg=" + errMsg);
            }

        });
    }

    public static void jumpSpecialArea() {
        HNCUnionSDK.jumpSpecialArea(mGameMainActivity);
    }

    public static void reportUserGameInfoData() {
        // The method takes no parameters, so every fixed key is sent with an empty string. The map
        // is built fresh on each call.
        Map<String, Object> gameInfoData = new HashMap<>();
        gameInfoData.put("roleId", "");
        gameInfoData.put("roleName", "");
        gameInfoData.put("roleLevel", "");
        gameInfoData.put("areaId", "");
        gameInfoData.put("areaName", "");
        gameInfoData.put("chapter", "");
        gameInfoData.put("combatValue", "");
        gameInfoData.put("pointValue", "");
        HNCUnionSDK.reportUserGameInfoData(mGameMainActivity, gameInfoData);
    }

    /**
     * onEvent
     */
    public static void onEvent(String eventName) {
        HNCUnionSDK.onEvent(mGameMainActivity, eventName);
    }

    /**
     * onEventObject
     */
    public static void onEventObject(String eventName) {
        // Attaches a fixed one-entry map, "ss" mapped to "1", to whatever event name the caller
        // passes.
        Map<String, Object> map = new HashMap<>();

        map.put("ss", "1");
        HNCUnionSDK.onEventObject(mGameMainActivity, eventName, map);
    }

    /**
     * onEventValue
     */
    public static void onEventValue(String eventName, int du) {
        // Sends an empty attribute map together with the caller's numeric value du.
        Map<String, String> map = new HashMap<>();

        HNCUnionSDK.onEventValue(mGameMainActivity, eventName, map, du);
    }


    public static void querySubscriptionStatus() {
        // A null list is skipped and an empty list runs no iterations. Each entry's pay code,
        // validity, purchase time and expiration are read in turn.
        HNCUnionSDK.querySubscriptionStatus(mGameMainActivity, new IHNQuerySubsResultListener() {
            @Override
            public void onSuccess(List<EPSubscriptionInfo> epSubscriptionInfos) {
                if (epSubscriptionInfos != null) {
                    for (int i = 0; i < epSubscriptionInfos.size(); i++) {
                        EPSubscriptionInfo epSubscriptionInfo = epSubscriptionInfos.get(i);
                        epSubscriptionInfo.getPayCode();
                        epSubscriptionInfo.isSubsValid();
                        epSubscriptionInfo.getPurchaseTime();
                        epSubscriptionInfo.getExpirationDate();
                    }
                }
            }

            @Override
            public void onFailure(String s) {
                Log.i(TAG, s);
            }
        });
    }

    public static void querySubscriptionRecords() {
        // Same traversal as querySubscriptionStatus, but against the SDK's record query and
        // without the validity read.
        HNCUnionSDK.querySubscriptionRecords(mGameMainActivity, new IHNQuerySubsResultListener() {
            @Override
            public void onSuccess(List<EPSubscriptionInfo> epSubscriptionInfos) {
                if (epSubscriptionInfos != null) {
                    for (int i = 0; i < epSubscriptionInfos.size(); i++) {
                        EPSubscriptionInfo epSubscriptionInfo = epSubscriptionInfos.get(i);
                        epSubscriptionInfo.getPayCode();
                        epSubscriptionInfo.getPurchaseTime();
                        epSubscriptionInfo.getExpirationDate();
                    }
                }
            }

            @Override
            public void onFailure(String s) {
                Log.i(TAG, s);
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the ACTION_DOWN of BACK is consumed by returning true. Other keys and the BACK
        // key-up go to super. isClickBack is set before j2j.send(100), so any ad callback that
        // follows already sees the flag.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            Log.i(TAG, "\u8c03\u7528\u9000\u51fa\u63a5\u53e3---->");
            isClickBack = true;

            j2j.send(100);
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    public void onExit() {
        Log.d(TAG, "onExit");
        // onQuit finishes the activity and then kills its own process, and System.exit follows.
        // onCancel clears isClickBack, so later ad callbacks stop routing into onExit.
        HNCUnionSDK.quit(GameMainActivity.this, new IHNQuitResultListener() {
            @Override
            public void onQuit() {
                GameMainActivity.this.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }

            @Override
            public void onCancel() {
                isClickBack = false;
            }
        });
    }


    @Override
    protected void onStart() {
        // Forwards to the SDK first, then to each of bannerAd, interstitialAd, rewardVideoAd,
        // fullVideoAd, feedAd and infeedAd that exists. The same six objects receive every
        // lifecycle callback below.
        super.onStart();
        HNCUnionSDK.onStart(this);
        if (bannerAd != null) {
            bannerAd.onStart();
        }
        if (interstitialAd != null) {
            interstitialAd.onStart();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onStart();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onStart();
        }
        if (feedAd != null) {
            feedAd.onStart();
        }
        if (infeedAd != null){
            infeedAd.onStart();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs before onStart when the activity returns from stopped. Both are
        // forwarded, so the SDK and the ads see the same sequence as the activity.
        HNCUnionSDK.onRestart(this);
        if (bannerAd != null) {
            bannerAd.onRestart();
        }
        if (interstitialAd != null) {
            interstitialAd.onRestart();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onRestart();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onRestart();
        }
        if (feedAd != null) {
            feedAd.onRestart();
        }
        if (infeedAd != null){
            infeedAd.onRestart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        HNCUnionSDK.onResume(this);
        if (bannerAd != null) {
            bannerAd.onResume();
        }
        if (interstitialAd != null) {
            interstitialAd.onResume();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onResume();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onResume();
        }
        if (feedAd != null) {
            feedAd.onResume();
        }
        if (infeedAd != null){
            infeedAd.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        HNCUnionSDK.onPause(this);
        if (bannerAd != null) {
            bannerAd.onPause();
        }
        if (interstitialAd != null) {
            interstitialAd.onPause();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onPause();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onPause();
        }
        if (feedAd != null) {
            feedAd.onPause();
        }
        if (infeedAd != null){
            infeedAd.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        HNCUnionSDK.onStop(this);
        if (bannerAd != null) {
            bannerAd.onStop();
        }
        if (interstitialAd != null) {
            interstitialAd.onStop();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onStop();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onStop();
        }
        if (feedAd != null) {
            feedAd.onStop();
        }
        if (infeedAd != null){
            infeedAd.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // The SDK and the ads are torn down before super.onDestroy. This reverses the super-first
        // order used in the other callbacks.
        HNCUnionSDK.onDestroy(this);
        if (bannerAd != null) {
            bannerAd.onDestroy();
        }
        if (interstitialAd != null) {
            interstitialAd.onDestroy();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onDestroy();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onDestroy();
        }
        if (feedAd != null) {
            feedAd.onDestroy();
        }
        if (infeedAd != null){
            infeedAd.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        HNCUnionSDK.onNewIntent(this, intent);
        if (bannerAd != null) {
            bannerAd.onNewIntent(intent);
        }
        if (interstitialAd != null) {
            interstitialAd.onNewIntent(intent);
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onNewIntent(intent);
        }
        if (fullVideoAd != null) {
            fullVideoAd.onNewIntent(intent);
        }
        if (feedAd != null) {
            feedAd.onNewIntent(intent);
        }
        if (infeedAd != null){
            infeedAd.onNewIntent(intent);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the ads receive the bundle; there is no SDK call here. Each ad writes into the same
        // outState passed by the framework.
        super.onSaveInstanceState(outState);
        if (bannerAd != null) {
            bannerAd.onSaveInstanceState(outState);
        }
        if (interstitialAd != null) {
            interstitialAd.onSaveInstanceState(outState);
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onSaveInstanceState(outState);
        }
        if (fullVideoAd != null) {
            fullVideoAd.onSaveInstanceState(outState);
        }
        if (feedAd != null) {
            feedAd.onSaveInstanceState(outState);
        }
        if (infeedAd != null){
            infeedAd.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reached when the activity handles a configuration change itself instead of being
        // recreated. The SDK and the ads each get the new Configuration.
        HNCUnionSDK.onConfigurationChanged(this, newConfig);

        if (bannerAd != null) {
            bannerAd.onConfigurationChanged(newConfig);
        }
        if (interstitialAd != null) {
            interstitialAd.onConfigurationChanged(newConfig);
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onConfigurationChanged(newConfig);
        }
        if (fullVideoAd != null) {
            fullVideoAd.onConfigurationChanged(newConfig);
        }
        if (feedAd != null) {
            feedAd.onConfigurationChanged(newConfig);
        }
        if (infeedAd != null){
            infeedAd.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the SDK receives activity and permission results; none of the ad objects are
        // called. Payment and login flows started through HNCUnionSDK can complete this way.
        HNCUnionSDK.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        HNCUnionSDK.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    /**
     * 直接获取元数据的值
     *
     * @param key 元数据的key
     * @return 元数据的值
     */
    public static String getMetaDataFromApplication(Context context, String key, String defaultValue) {
        // Returns an empty string for a null context or an empty key, and also when the lookup
        // throws. It returns defaultValue when the metadata bundle is missing, the key is absent,
        // or the value is an empty string. Otherwise it returns String.valueOf of the stored
        // value, so an integer 5 comes back as "5".
        String rlt = "";
        if (context == null || TextUtils.isEmpty(key)) {
            return rlt;
        }
        try {
            // GET_META_DATA is needed; without it ApplicationInfo.metaData is left null.
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null) {
                Object metaDataObject = appInfo.metaData == null ? null : appInfo.metaData.get(key);
                if (metaDataObject == null) {
                    rlt = defaultValue;
                } else if (metaDataObject instanceof String && ((String) metaDataObject).isEmpty()) {
                    rlt = defaultValue;
                } else {
                    rlt = String.valueOf(metaDataObject);
                }
            }
        } catch (Exception e) {
            // NameNotFoundException and any other failure are printed and leave rlt unchanged.
            e.printStackTrace();
        }
        return rlt;
    }

    /**
     * Static handles to the game's WebView and its JavaToJs bridge. Ad listeners and the back-key
     * handlers call j2j.send, so they depend on webview() having run.
     */
    public static WebView webview;
    public static JavaToJs j2j;
    /**
     * Must run after setContentView because it looks up R.id.wv. It enables JavaScript, DOM
     * storage, automatic image loading and script-opened windows. It then loads the page bundled
     * under assets/web and registers j2j on it.
     */
    public void webview(){
        WebView wv = findViewById(R.id.wv);
        WebSettings webSettings = wv.getSettings();
        //开启javascript
        webSettings.setJavaScriptEnabled(true);
        //开启 DOM storage
        webSettings.setDomStorageEnabled(true);
        //自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置是否允许webview使用JavaScript 打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //支持android js调用，支持file://跨域问题
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Class<?> clazz = wv.getSettings().getClass();
                Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);//利用反射机制去修改设置对象
                if (null != method) {
                    method.invoke(wv.getSettings(), true);
                }
            } else {
                Toast.makeText(mGameMainActivity, "sdk\u7248\u672c\u592a\u4f4e", Toast.LENGTH_LONG).show();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        //加载assets下的index.html页面,即h5页面。
        wv.loadUrl("file:///android_asset/web/index.html");
        //设置重写WebViewClient 可以避免点击页面链接用默认浏览器打开
        wv.setWebViewClient(new WebViewClient() {
            // Returning the superclass result lets this WebView load the link itself instead of
            // handing it to an external browser.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        //"JavaToJs" 是 JS 中访问该接口对象所用的名称
        j2j = new JavaToJs();
        Log.d("[AdManager]", "initJavatoJS");
        // The second argument is the global name the page's scripts use to reach j2j.
        wv.addJavascriptInterface(j2j,"JavaToJs");

        // Assigned last, so webview stays null until the rest of the setup has completed.
        webview = wv;
    }

    @Override
    public void onBackPressed() {
        // Sends code 100 to the page like dispatchKeyEvent, but without setting isClickBack. It
        // never calls super, so this path does not finish the activity.
        Log.d("[AdManager]", "onBackPressed");
        j2j.send(100);
    }
}
