// Stand-in for the store's ad SDK (not served by any registry): only what this app calls.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;
import com.heytap.msp.mobad.api.params.NativeAdError;

public class InterstitialVideoAd {

    private final String posId;
    private final IInterstitialVideoAdListener listener;
    private boolean loaded;

    public InterstitialVideoAd(Activity activity, String posId, IInterstitialVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        loaded = !TextUtils.isEmpty(posId);
        if (loaded) {
            listener.onAdReady();
        } else {
            listener.onAdFailed(NativeAdError.CODE_NO_PLACEMENT, "no placement id");
        }
    }

    /**
     * This stub shows nothing and fires show, complete and close at once, where the SDK calls back
     * as its video plays.
     */
    public void showAd() {
        if (!loaded) {
            listener.onAdFailed(NativeAdError.CODE_NOT_LOADED, "no ad loaded");
            return;
        }
        loaded = false;
        listener.onAdShow();
        listener.onVideoPlayComplete();
        listener.onAdClose();
    }
}
