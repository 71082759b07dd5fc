// Stand-in for the store's ad SDK (not served by any registry): only what this app calls.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.SplashAdParams;

public class SplashAd {

    private ISplashAdListener listener;
    private SplashAdParams params;

    public SplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
        this.listener = listener;
        this.params = params;
        if (TextUtils.isEmpty(posId)) {
            listener.onAdFailed(NativeAdError.CODE_NO_PLACEMENT, "no placement id");
            return;
        }
        // This stub shows no splash screen; it logs, then reports show and dismiss at once.
        Log.d("SplashAd", "show " + posId + (params != null ? " title=" + params.title : ""));
        listener.onAdShow();
        listener.onAdDismissed();
    }

    public void destroyAd() {
        listener = null;
        params = null;
    }
}
