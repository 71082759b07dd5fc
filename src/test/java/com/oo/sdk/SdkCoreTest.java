/*
 * Robolectric tests of the SDK core on a fully set-up GameMainActivity. They cover the dialogs and
 * the game-center jump behind the menu icons, the full-video cooldown and the interstitial shown
 * when a video closes, and placement lookup. Results are read through shadows, log tags and
 * Recorder listeners rather than through return values.
 */
package com.oo.sdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.oo.sdk.proxy.IFullVideoAd;
import com.oo.sdk.proxy.listener.IFullVideoProxyListener;
import com.oo.sdk.utils.PlacementIdUtil;
import com.ralbetec.babybus.honeyscaraper.mmy.GameMainActivity;
import com.ralbetec.babybus.honeyscaraper.mmy.R;
import com.yd.sdk.oppo.ProxyAd;
import com.yd.sdk.oppo.ProxyFullVideo;
import com.yd.sdk.oppo.Recorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SdkCoreTest {

    private GameMainActivity game;

    @Before
    public void startGame() {
        // setup() runs create, start, resume and visible, so the menu buttons exist and can be
        // clicked.
        game = Robolectric.buildActivity(GameMainActivity.class).setup().get();
    }

    @Test
    public void menuButtonsOpenServiceAgreementAndMoreGames() {
        // Each dialog is checked right after its own click, because getLatestAlertDialog only
        // returns the most recent one.
        game.findViewById(R.id.btn_icon_1).performClick();
        assertDialog(R.string.service_title);
        game.findViewById(R.id.btn_icon_2).performClick();
        assertDialog(R.string.agreement_title);
        game.findViewById(R.id.btn_icon_3).performClick();
        // The third icon's effect is seen only as the first log line under the GameCenterSDK tag.
        assertEquals("jumpLeisureSubject requested", ShadowLog.getLogsForTag("GameCenterSDK").get(0).msg);
    }

    private void assertDialog(int title) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(game.getString(title), shadowOf(dialog).getTitle().toString());
    }

    /**
     * Right after init the show is dropped without any callback, and the loaded video still
     * reports ready.
     */
    @Test
    public void fullVideoInsideTheCooldownIsRefused() {
        IFullVideoAd fullVideo = ProxyAd.getInstance().getFullVideoProxyAd();
        fullVideo.initFullVideo(game);
        fullVideo.loadFullVideo();
        Recorder listener = new Recorder();
        fullVideo.showFullVideo(listener.as(IFullVideoProxyListener.class));
        assertTrue(listener.calls.isEmpty());
        assertTrue(fullVideo.isReady());
    }

    @Test
    public void fullVideoPastTheCooldownShowsThenAReadyInterstitialOnClose() throws Exception {
        IFullVideoAd fullVideo = ProxyAd.getInstance().getFullVideoProxyAd();
        fullVideo.initFullVideo(game);
        fullVideo.loadFullVideo();
        // Reflection sets lastShowFullVideoTime to 0, so the time since the last show, counted
        // from the epoch, is far beyond any cooldown, such as 30000 ms. The name must match the
        // field in ProxyFullVideo exactly, or getDeclaredField throws.
        Field lastShow = ProxyFullVideo.class.getDeclaredField("lastShowFullVideoTime");
        lastShow.setAccessible(true);
        lastShow.setLong(fullVideo, 0);
        // The interstitial is loaded first so that it is ready when the video closes; the OOSDK
        // log line checked below shows it was displayed.
        ProxyAd.getInstance().getInsertProxyAd().initInsert(game);
        ProxyAd.getInstance().getInsertProxyAd().loadInsert();

        Recorder listener = new Recorder();
        fullVideo.showFullVideo(listener.as(IFullVideoProxyListener.class));
        // The callback order is fixed: show, then reward, then close.
        assertEquals(asList("onAdShow", "onAdReward", "onAdClose"), listener.calls);
        assertTrue(ShadowLog.getLogsForTag("OOSDK").stream().anyMatch(log -> log.msg.equals("oppo插屏广告展示")));
        assertTrue(fullVideo.isReady());
    }

    @Test
    public void aPlacementsGroupThatTheFileLacksIsEmpty() {
        // A missing group gives an empty map, not null or an exception. The oppo group's is_debug
        // value comes back as text.
        assertTrue(PlacementIdUtil.getPlacements(game, "missing").isEmpty());
        assertEquals("false", PlacementIdUtil.getPlacements(game, "oppo").get("is_debug"));
    }
}
