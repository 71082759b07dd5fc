// Stand-in for the store's ad SDK (not served by any registry): only what this app calls.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd {

    private static final long PLAYED_MS = 15000L;

    private final String posId;
    private final IRewardVideoAdListener listener;
    private boolean loaded;

    public RewardVideoAd(Activity activity, String posId, IRewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        loaded = !TextUtils.isEmpty(posId);
        if (loaded) {
            listener.onAdSuccess();
        } else {
            listener.onAdFailed(NativeAdError.CODE_NO_PLACEMENT, "no placement id");
        }
    }

    public boolean isReady() {
        return loaded;
    }

    public void showAd() {
        if (!loaded) {
            listener.onAdFailed(NativeAdError.CODE_NOT_LOADED, "no ad loaded");
            return;
        }
        // This stub plays nothing and grants the reward at once with a fixed 15-second play time,
        // where the SDK rewards after its video plays.
        loaded = false;
        listener.onVideoPlayStart();
        listener.onVideoPlayComplete();
        listener.onReward();
        listener.onVideoPlayClose(PLAYED_MS);
    }
}
