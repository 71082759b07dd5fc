// Stand-in for the store's ad SDK (not served by any registry): only what this app calls.
package com.heytap.msp.mobad.api.listener;

public interface ISplashAdListener {
    void onAdShow();

    void onAdShow(String id);

    void onAdDismissed();

    void onAdClick();

    void onAdFailed(String msg);

    void onAdFailed(int code, String msg);
}
