// Stand-in for the store's ad SDK (not served by any registry): only what this app calls.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.heytap.msp.mobad.api.params.NativeAdError;

public class InterstitialAd {

    private final String posId;
    private IInterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Activity activity, String posId) {
        this.posId = posId;
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = !TextUtils.isEmpty(posId);
        if (listener == null) {
            return;
        }
        if (loaded) {
            listener.onAdReady();
        } else {
            listener.onAdFailed(NativeAdError.CODE_NO_PLACEMENT, "no placement id");
        }
    }

    public void showAd() {
        if (listener == null) {
            return;
        }
        if (!loaded) {
            listener.onAdFailed(NativeAdError.CODE_NOT_LOADED, "no ad loaded");
            return;
        }
        loaded = false;
        // Close follows show at once here; in the store's SDK it comes only when the user
        // dismisses the ad.
        listener.onAdShow();
        listener.onAdClose();
    }
}
