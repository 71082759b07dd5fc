// Stand-in for the store's ad SDK (not served by any registry): only what this app calls.
package com.heytap.msp.mobad.api.listener;

public interface IInterstitialVideoAdListener {
    void onAdReady();

    void onAdShow();

    void onVideoPlayComplete();

    void onAdClick();

    void onAdClose();

    void onAdFailed(String msg);

    void onAdFailed(int code, String msg);
}
