/*
 * The facade is built when the activity is constructed, then initialised and shown in onCreate.
 * Each lifecycle and permission callback calls super first and then forwards, so the ad sees the
 * same events in the same order as the activity.
 */
package com.ralbetec.babybus.honeyscaraper.mmy;

import android.app.Activity;
import android.os.Bundle;

import com.oo.sdk.proxy.ISplashAd;
import com.yd.sdk.oppo.ProxyAd;

/**
 * LAUNCHER: hands its lifecycle to the splash ad, which starts the game's main activity.
 */
public class SplashActivity extends Activity {

    /**
     * A field initialiser runs before onCreate, so the facade exists before any callback is
     * forwarded to it.
     */
    private final ISplashAd splashAd = ProxyAd.getInstance().getSplashProxyAd();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initSplash must come before showSplash: it gives the ad the activity that it draws into
        // and that is later finished when the game starts.
        splashAd.initSplash(this);
        splashAd.showSplash();
    }

    @Override
    protected void onResume() {
        super.onResume();
        splashAd.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        splashAd.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        splashAd.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The splash made this permission request itself, so it needs the answer to continue; the
        // tests send request code 100 here.
        splashAd.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
