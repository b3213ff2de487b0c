/*
 * Drives GameMainActivity with the page's messages, each a command with &-separated numbers, and
 * checks how the ads and the page reply. Ad state is read two ways: shown() looks for a visible
 * placeholder, and isReady() tells whether a slot is loaded, with dialog ads used up once they
 * show. Replies to the page are read from the WebView's last URL. When a test needs every URL or
 * the calling thread, a recording WebView is put in place of the static one.
 */
package com.solrivel.union.hnunionsdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PageMessagesTest extends OnMainScreen {

    @Test
    public void bannersShowAndHideAsThePageAsks() {
        // Messages read type&slot&state: banner&1&1 shows bannerAd, banner&2&1 shows bannerAd1,
        // and a last 0 hides the slot instead.
        send("banner&1&1");
        assertTrue(shown(main.bannerAd));
        assertFalse(shown(main.bannerAd1));
        send("banner&2&1");
        assertTrue(shown(main.bannerAd1));
        send("banner&1&0");
        assertFalse(shown(main.bannerAd));
        assertTrue(shown(main.bannerAd1));
        send("banner&2&0");
        assertFalse(shown(main.bannerAd1));
        send("banner&1&1");
        assertTrue(shown(main.bannerAd));
    }

    @Test
    public void banner2ComesBackAfterATapOrACloseAndLeavesBanner1Alone() throws Exception {
        send("banner&1&1");
        send("banner&2&1");
        // Closing banner 2 hides only that banner; the app still counts banner 1 as shown.
        close(main.bannerAd1);
        assertFalse(shown(main.bannerAd1));
        assertTrue(main.mBannerIsShow);
        assertTrue(shown(main.bannerAd));

        send("banner&1&0");
        send("banner&2&1");
        // A tap on banner 2 brings it back later, even though banner&2&0 follows at once.
        tap(main.bannerAd1);
        send("banner&2&0");
        // Its return comes from a timer off the UI thread, so it is awaited in real time for up to
        // 20 s.
        idleUntil(() -> shown(main.bannerAd1), 20000);
        assertTrue(shown(main.bannerAd1));
        // One more second checks that banner 2's return does not also bring back banner 1, which
        // banner&1&0 hid.
        Thread.sleep(1000);
        idle();
        assertFalse(shown(main.bannerAd));
    }

    @Test
    public void interstitialsShowWhenReadyElseLoadAndLoadAgainWhenClosed() {
        send("in&1");
        assertTrue(shown(main.interstitialAd));
        // A shown interstitial is a dialog that showing uses up, so it is no longer ready.
        assertFalse(main.interstitialAd.isReady());
        close(main.interstitialAd);
        assertFalse(shown(main.interstitialAd));
        // Closing it loads it again.
        assertTrue(main.interstitialAd.isReady());
        send("in&3");
        assertTrue(shown(main.interstitialAd3));
        send("in&4");
        // interstitialAd4 starts unloaded, so the first in&4 only loads it and the second shows
        // it.
        assertFalse(shown(main.interstitialAd4));
        assertTrue(main.interstitialAd4.isReady());
        send("in&4");
        assertTrue(shown(main.interstitialAd4));
    }

    @Test
    public void interstitials1And2HideEachOther() {
        send("in&1");
        send("in&2");
        assertTrue(shown(main.interstitialAd2));
        assertFalse(shown(main.interstitialAd));
        // The first in&1 only loads again the ad that showing used up, since in&2 hid it rather
        // than closing it; the second in&1 shows it.
        send("in&1");
        send("in&1");
        assertTrue(shown(main.interstitialAd));
        assertFalse(shown(main.interstitialAd2));
    }

    @Test
    public void interstitialsAreDroppedWhileTheFullScreenVideoShows() {
        send("full");
        assertTrue(shown(main.fullVideoAd));
        send("in&1");
        // An in&1 sent during the video is dropped without using the ad up.
        assertFalse(shown(main.interstitialAd));
        assertTrue(main.interstitialAd.isReady());
        close(main.fullVideoAd);
        send("in&1");
        assertTrue(shown(main.interstitialAd));
    }

    @Test
    public void fullScreenVideoShowsAtMostOnceInThreeSecondsElseLoads() {
        send("full");
        assertTrue(shown(main.fullVideoAd));
        assertFalse(main.fullVideoAd.isReady());
        // Moving the last show time back 3001 ms puts it just past the 3000 ms limit; the video,
        // used up by showing, is then loaded rather than shown.
        GameMainActivity.mFullVideoTime -= 3001;
        send("full");
        assertTrue(main.fullVideoAd.isReady());
        close(main.fullVideoAd);
        assertFalse(shown(main.fullVideoAd));
        // The video is ready but held back: the three-second window has begun again since, and
        // only another move back lets it show.
        send("full");
        assertFalse(shown(main.fullVideoAd));
        GameMainActivity.mFullVideoTime -= 3001;
        send("full");
        assertTrue(shown(main.fullVideoAd));
    }

    @Test
    public void rewardVideoTellsThePageOfTheRewardAndTheClose() {
        List<String> urls = new ArrayList<>();
        // A WebView that records every URL, since page() gives only the last one and here both the
        // reward and the close are sent.
        GameMainActivity.webview = new WebView(main) {
            @Override
            public void loadUrl(String url) {
                urls.add(url);
            }
        };
        send("reward&1");
        assertTrue(shown(main.rewardVideoAd));
        close(main.rewardVideoAd);
        // HNAd reports the reward before the dismissal, so the page hears 11 for the reward and
        // then 10 for the close.
        assertEquals(Arrays.asList("javascript:onMessage(11)", "javascript:onMessage(10)"), urls);
        assertTrue(main.rewardVideoAd.isReady());
        send("reward&1");
        // A second reward&1 sent right away shows nothing though the ad is ready, while reward&2
        // still shows its own slot.
        assertFalse(shown(main.rewardVideoAd));
        send("reward&2");
        assertTrue(shown(main.rewardVideoAd2));
    }

    @Test
    public void sendCalledByThePageOnTheBridgeThreadLoadsOnTheUiThread() throws InterruptedException {
        List<Thread> loadedOn = new ArrayList<>();
        GameMainActivity.webview = new WebView(main) {
            @Override
            public void loadUrl(String url) {
                loadedOn.add(Thread.currentThread());
                // Calling through keeps the shadow's record of the last URL for page().
                super.loadUrl(url);
            }
        };
        // The page calls send on its own bridge thread, not on the UI thread.
        Thread bridge = new Thread(() -> GameMainActivity.j2j.send(11));
        bridge.start();
        bridge.join();
        // Nothing loads until the main looper runs what send posted.
        idle();
        assertEquals(Arrays.asList(main.getMainLooper().getThread()), loadedOn);
        assertEquals("javascript:onMessage(11)", page());
    }

    @Test
    public void feedsShowAndHideAsThePageAsks() {
        // Feeds use the same scheme as banners: feed&1 drives feedAd and feed&2 drives feedAd2.
        send("feed&1&1");
        assertTrue(shown(main.feedAd));
        send("feed&2&1");
        assertTrue(shown(main.feedAd2));
        send("feed&1&0");
        assertFalse(shown(main.feedAd));
        send("feed&2&0");
        assertFalse(shown(main.feedAd2));
    }

    @Test
    public void configHandsThePageTheCustomDataOrTheFailure() {
        System.setProperty("hn.customData", "{\"level\":3}");
        send("config");
        // The custom data goes into the Listener call as it is, as a JavaScript value.
        assertEquals("javascript:Listener({\"level\":3})", page());
        System.clearProperty("hn.customData");
        send("config");
        // HNCUnionSDK's failure text already carries its own quotes, so it lands in the call as a
        // JavaScript string.
        assertEquals("javascript:Listener('no custom data set')", page());
    }

    @Test
    public void preloadLoadsTheFirstInterstitialNotReadyOneAMessage() {
        send("in&1");
        send("in&2");
        // yujiazai loads only the first interstitial that isn't ready; both were used up above, so
        // reloading both takes two messages.
        send("yujiazai");
        assertTrue(main.interstitialAd.isReady());
        assertFalse(main.interstitialAd2.isReady());
        send("yujiazai");
        assertTrue(main.interstitialAd2.isReady());
    }
}
