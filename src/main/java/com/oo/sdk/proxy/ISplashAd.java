/*
 * Splash ad driven by its host activity: initSplash hands over the activity, and showSplash starts
 * the flow that ends by starting the game and finishing the splash.
 */
package com.oo.sdk.proxy;

import android.app.Activity;
import android.view.ViewGroup;

import com.oo.sdk.proxy.listener.ISplashProxyListener;

/**
 * The host activity forwards its onResume, onPause, onDestroy and onRequestPermissionsResult here.
 */
public interface ISplashAd {
    void initSplash(Activity splash);

    void loadSplash();

    void showSplash();

    void setSplashListener(ISplashProxyListener splashProxyListener);

    void onResume();

    void onPause();

    void onDestroy();

    void setSplashContainer(ViewGroup parent, ViewGroup.LayoutParams p);

    /**
     * The splash requests runtime permissions itself, with request code 100 in the tests, and
     * moves on after the answer arrives, even if every permission is denied.
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
