/*
 * Robolectric tests of app start: the Application class and its context holder, the launcher
 * splash leading to the game with permissions granted and then refused, and the commands of the
 * background-music service. Each test builds its own activities or service, and Recorder listeners
 * capture callback names.
 */
package com.ralbetec.babybus.honeyscaraper.mmy;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_CALENDAR;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Looper;

import com.oo.sdk.config.RGlobal;
import com.oo.sdk.proxy.listener.IInitSDKListener;
import com.telsara.boot.PlayingMusicServices;
import com.yd.sdk.oppo.ProxyAd;
import com.yd.sdk.oppo.Recorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * These are the four runtime permissions the splash asks for. The refused run expects them
     * requested in exactly this order.
     */
    private static final String[] PERMISSIONS = {READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, WRITE_CALENDAR, ACCESS_FINE_LOCATION};

    @Test
    public void applicationInitReachesTheAdSdksSuccess() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric creates the Application class named in the manifest, so this checks that the
        // manifest names GameApplication.
        assertTrue(app instanceof GameApplication);
        // RGlobal keeps getApplicationContext(), which for the Application is that same object, so
        // assertSame holds.
        assertSame(app, RGlobal.getContext());

        Recorder listener = new Recorder();
        // Repeats applicationInit with a recording listener, because the app's own call passes
        // null and its result cannot be seen.
        ProxyAd.getInstance().getFormProxy().applicationInit(app, listener.as(IInitSDKListener.class));
        assertEquals(asList("onInitSuccess"), listener.calls);
    }

    /**
     * The app as the launcher starts it: splash, then the game's main activity with its floating
     * menu; the second time with the permissions refused.
     */
    @Test
    public void launcherSplashLeadsToTheGameWithItsFloatingMenu() {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the manifest, so the next assertion also proves that
        // SplashActivity is the entry point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // With every permission granted up front, the first splash can leave without any
        // permission answer.
        shadowOf(app).grantPermissions(PERMISSIONS);
        ActivityController<SplashActivity> granted = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // The game is built from the intent that the splash started, as the launcher flow would
        // build it.
        GameMainActivity game = Robolectric.buildActivity(GameMainActivity.class, leave(granted.get())).setup().get();
        assertTrue(game.findViewById(R.id.btn_icon_1).isShown());
        assertTrue(game.findViewById(R.id.btn_icon_2).isShown());
        assertTrue(game.findViewById(R.id.btn_icon_3).isShown());
        Recorder listener = new Recorder();
        // initSDK needs an Activity, so the game activity is passed rather than the Application.
        ProxyAd.getInstance().getFormProxy().initSDK(game, listener.as(IInitSDKListener.class));
        assertEquals(asList("onInitSuccess"), listener.calls);
        // Tearing down the first splash also runs its forwarded onPause and onDestroy before the
        // second run begins.
        granted.pause().stop().destroy();

        // With the permissions denied, the second splash has to request them, and the shadow
        // records that request.
        shadowOf(app).denyPermissions(PERMISSIONS);
        SplashActivity refused = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(refused).getLastRequestedPermission();
        // The result is sent back with the same code, 100, as the system would do.
        assertEquals(100, request.requestCode);
        assertEquals(asList(PERMISSIONS), asList(request.requestedPermissions));
        // One denial for each requested permission, matching the request in length and order.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        refused.onRequestPermissionsResult(100, request.requestedPermissions, denied);
        // Even with every permission denied, the splash must still start the game and finish.
        leave(refused);
    }

    /**
     * Shared exit check: the splash must have started GameMainActivity and be finishing. It
     * returns that intent so the game can be built from it.
     */
    private static Intent leave(SplashActivity splash) {
        // Idling the main looper runs work posted up to now, such as the splash's hand-off to the
        // game, before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each splash's start is checked
        // only once.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void musicServicePlaysPausesResumesAndStops() {
        Application app = RuntimeEnvironment.getApplication();
        // Registers a 1000 ms clip with no preparation delay under the raw-resource URI of
        // bgmusic. ShadowMediaPlayer rejects any data source that has no registered media info.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.bgmusic),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Capturing every MediaPlayer created lets the test tell a reused player from a new one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        PlayingMusicServices service = Robolectric.buildService(PlayingMusicServices.class).create().get();

        // The type extra selects the command. For example, 1 plays looping, 2 pauses, 1 again
        // resumes the same player, 3 stops, and 1 after a stop creates a new player.
        start(service, 1);
        MediaPlayer music = players.get(players.size() - 1);
        assertTrue(music.isPlaying() && music.isLooping());
        start(service, 2);
        assertTrue(!music.isPlaying());
        start(service, 1);
        assertTrue(music.isPlaying());
        start(service, 3);
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(music).getState());
        start(service, 1);
        MediaPlayer again = players.get(players.size() - 1);
        // After a stop the service creates a fresh player instead of restarting the stopped one.
        assertNotSame(music, again);
        assertTrue(again.isPlaying());

        // An intent with no type extra leaves the music playing.
        service.onStartCommand(new Intent(app, PlayingMusicServices.class), 0, 6);
        assertTrue(again.isPlaying());
    }

    private static void start(PlayingMusicServices service, int type) {
        // The command travels as the int extra named type. onStartCommand is called directly
        // instead of going through startService.
        service.onStartCommand(new Intent(service, PlayingMusicServices.class).putExtra("type", type), 0, type);
    }
}
