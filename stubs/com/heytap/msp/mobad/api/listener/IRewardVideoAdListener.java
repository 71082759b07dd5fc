// Stand-in for the store's ad SDK (not served by any registry): only what this app calls.
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {
    void onAdSuccess();

    void onAdFailed(String msg);

    void onAdFailed(int code, String msg);

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onVideoPlayError(String msg);

    void onVideoPlayClose(long playedTime);

    void onAdClick(long playTime);

    void onReward(Object... args);

    void onLandingPageOpen();

    void onLandingPageClose();
}
