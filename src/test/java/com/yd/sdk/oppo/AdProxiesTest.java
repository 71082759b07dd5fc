/*
 * Robolectric tests of each facade returned by ProxyAd, run on a set-up GameMainActivity against
 * the ad SDK stub classes. Recorder listeners capture callback names in order. Banners are checked
 * through the view they add to the activity's content, refreshes by advancing the main looper by a
 * minute, and native ads through the game's layout views.
 */
package com.yd.sdk.oppo;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oo.sdk.proxy.IBannerAd;
import com.oo.sdk.proxy.IInsertAd;
import com.oo.sdk.proxy.IInsertVideoAd;
import com.oo.sdk.proxy.INativeAd;
import com.oo.sdk.proxy.INativeBannerAd;
import com.oo.sdk.proxy.IRewardAd;
import com.oo.sdk.proxy.listener.IBannerProxyListener;
import com.oo.sdk.proxy.listener.IExitProxyListener;
import com.oo.sdk.proxy.listener.IInsertProxyListener;
import com.oo.sdk.proxy.listener.IInsertVideoProxyListener;
import com.oo.sdk.proxy.listener.ILoginProxyListener;
import com.oo.sdk.proxy.listener.IRewardProxyListener;
import com.ralbetec.babybus.honeyscaraper.mmy.GameMainActivity;
import com.ralbetec.babybus.honeyscaraper.mmy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdProxiesTest {

    private final ProxyAd ads = ProxyAd.getInstance();
    /**
     * JUnit creates a new instance for each test method, so every test starts with an empty call
     * list.
     */
    private final Recorder listener = new Recorder();
    private GameMainActivity game;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(GameMainActivity.class).setup().get();
    }

    /**
     * No init is called here: login relies on the game-center setup done at app start.
     */
    @Test
    public void loginSucceedsAfterTheAppInitialisedTheGameCenter() {
        ads.getAccountProxy().login(game, listener.as(ILoginProxyListener.class));
        assertEquals(asList("onLoginSuccess"), listener.calls);
    }

    @Test
    public void exitClosesTheAdSdkThenTellsTheListener() {
        ads.getAccountProxy().exit(game, listener.as(IExitProxyListener.class));
        // The ad SDK's exit is seen only through its log line under the MobAdManager tag; the
        // listener then hears success.
        assertEquals("exit", ShadowLog.getLogsForTag("MobAdManager").get(0).msg);
        assertEquals(asList("onExitSuccess"), listener.calls);
    }

    @Test
    public void bannerShowsAgainAfterHideAndAfterTheRefreshTick() {
        IBannerAd banner = ads.getBannerProxyAd();
        banner.initBanner(game);
        banner.setBannerListener(listener.as(IBannerProxyListener.class));
        // initBanner adds the banner container as the last child of the content view, so the
        // container is fetched right after init.
        ViewGroup container = lastAdded();
        banner.showBanner();
        // A shown banner is one child of the container. Hide removes it, and a second show adds
        // one back.
        assertEquals(1, container.getChildCount());
        banner.hideBanner();
        assertEquals(0, container.getChildCount());
        banner.showBanner();
        assertEquals(1, container.getChildCount());
        // Sixty seconds of main-looper time trigger the banner refresh. The container must still
        // hold exactly one child, not a second banner stacked on the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(1, container.getChildCount());
        // Three showBanner calls: two from the explicit shows and one from the refresh. Each load
        // reports onAdShow.
        assertEquals(asList("showBanner", "showBanner", "showBanner"), listener.calls);
    }

    @Test
    public void nativeBannerIsRenderedAndRefreshedAfterAMinute() {
        INativeBannerAd nativeBanner = ads.getNativeBannerProxyAd();
        nativeBanner.initNativeBanner(game);
        ViewGroup container = lastAdded();
        nativeBanner.showNativeBanner();
        View first = container.getChildAt(0);
        // The expected width is 320 dp converted to pixels: 320 at density 1.0, or 640 at density
        // 2.0.
        assertEquals(Math.round(320 * game.getResources().getDisplayMetrics().density), first.getLayoutParams().width);
        // Rendering is seen only through an OOSDK log line that starts with onRenderSuccess.
        assertTrue(ShadowLog.getLogsForTag("OOSDK").stream().anyMatch(log -> log.msg.startsWith("onRenderSuccess")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(1, container.getChildCount());
        // After the minute the old view is replaced: there is still one child, but it is a
        // different object.
        assertNotSame(first, container.getChildAt(0));
    }

    @Test
    public void interstitialShowsClosesAndReloads() {
        IInsertAd insert = ads.getInsertProxyAd();
        insert.initInsert(game);
        insert.loadInsert();
        // isReady is true right after loadInsert, because the stub reports onAdReady
        // synchronously.
        assertTrue(insert.isReady());
        insert.showInsert(listener.as(IInsertProxyListener.class));
        // Show and close arrive in one call, because the stub closes at once. The second isReady
        // check shows the facade loaded another ad after the close.
        assertEquals(asList("onInsertShow", "onInsertClose"), listener.calls);
        assertTrue(insert.isReady());
    }

    @Test
    public void interstitialVideoShowsClosesAndReloads() {
        IInsertVideoAd insertVideo = ads.getgetInsertVideoProxyAd();
        insertVideo.initInsertVideo(game);
        insertVideo.loadInsertVideo();
        assertTrue(insertVideo.isReady());
        insertVideo.showInsertVideo(listener.as(IInsertVideoProxyListener.class));
        // Same pattern as the interstitial: show then close, and ready again afterwards.
        assertEquals(asList("onInsertVideoShow", "onInsertVideoClose"), listener.calls);
        assertTrue(insertVideo.isReady());
    }

    @Test
    public void rewardVideoShowsRewardsClosesAndReloads() {
        IRewardAd reward = ads.getRewardProxyAd();
        reward.initReward(game);
        reward.loadReward();
        assertTrue(reward.isReady());
        reward.showReward(listener.as(IRewardProxyListener.class));
        // The reward callback comes between show and close.
        assertEquals(asList("onAdShow", "onAdReward", "onAdClose"), listener.calls);
        assertTrue(reward.isReady());
    }

    @Test
    public void showingWithNothingLoadedFailsTheInterstitialAndTellsNobodyOfTheReward() {
        ads.getInsertProxyAd().initInsert(game);
        // Nothing was loaded, so the stub's showAd fails with a not-loaded error, which the facade
        // passes on as onInsertShowFailed.
        ads.getInsertProxyAd().showInsert(listener.as(IInsertProxyListener.class));
        assertEquals(asList("onInsertShowFailed"), listener.calls);

        Recorder rewardListener = new Recorder();
        ads.getRewardProxyAd().initReward(game);
        ads.getRewardProxyAd().showReward(rewardListener.as(IRewardProxyListener.class));
        // The reward facade calls nothing at all when nothing is loaded, unlike the interstitial.
        assertTrue(rewardListener.calls.isEmpty());
    }

    @Test
    public void nativeAdIsFilledFromTheLoadedAdAndHiddenOnClose() {
        INativeAd nativeAd = ads.getNativeProxyAd();
        nativeAd.initNative(game);
        View container = game.findViewById(R.id.native_ad_container);
        // initNative leaves the native container hidden until an ad is shown.
        assertEquals(View.GONE, container.getVisibility());
        nativeAd.loadNative();
        assertTrue(nativeAd.isReady());
        // A null listener is accepted here; the checks are made on the views.
        nativeAd.showNative(null);
        assertEquals(View.VISIBLE, container.getVisibility());
        String title = ((TextView) game.findViewById(R.id.title_tv)).getText().toString();
        // The title must contain 100006, the same value that the NativeAd log lines report for the
        // impression and the click.
        assertTrue(title.contains("100006"));
        assertTrue(((TextView) game.findViewById(R.id.desc_tv)).getText().length() > 0);
        assertTrue(((TextView) game.findViewById(R.id.click_bn)).getText().length() > 0);
        game.findViewById(R.id.click_bn).performClick();
        // The impression is logged on show and the click on the button press, in that order, under
        // the NativeAd tag.
        assertEquals(asList("impression reported for 100006", "click reported for 100006"),
                ShadowLog.getLogsForTag("NativeAd").stream().map(log -> log.msg).collect(Collectors.toList()));
        // The close icon hides the container again.
        game.findViewById(R.id.close_iv).performClick();
        assertEquals(View.GONE, container.getVisibility());
    }

    private ViewGroup lastAdded() {
        ViewGroup content = game.findViewById(android.R.id.content);
        // The last child of the content view is the most recently added one. This lookup would
        // pick the wrong view if anything were added after the banner.
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }
}
