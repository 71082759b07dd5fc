// Stand-in for the store's ad SDK (not served by any registry): only what this app calls.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.Collections;
import java.util.List;

public class NativeAd {

    private final String posId;
    private INativeAdListener listener;

    public NativeAd(Activity activity, String posId, INativeAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        if (listener == null) {
            return;
        }
        if (TextUtils.isEmpty(posId)) {
            listener.onAdFailed(new NativeAdError(NativeAdError.CODE_NO_PLACEMENT, "no placement id"));
            return;
        }
        // This stub fetches nothing: it returns one ad made from the placement id at once, with
        // image URLs on the reserved .invalid domain, where the SDK loads ads from its server and
        // calls back later.
        INativeAdData data = new Data(posId);
        listener.onAdSuccess(Collections.singletonList(data));
    }

    public void destroyAd() {
        listener = null;
    }

    private static INativeAdFile file(final String url) {
        return new INativeAdFile() {
            @Override
            public String getUrl() {
                return url;
            }
        };
    }

    private static class Data implements INativeAdData {

        private final String posId;

        Data(String posId) {
            this.posId = posId;
        }

        @Override
        public boolean isAdValid() {
            return true;
        }

        @Override
        public List<INativeAdFile> getImgFiles() {
            return Collections.singletonList(file("http://ads.invalid/" + posId + "/img.png"));
        }

        @Override
        public INativeAdFile getLogoFile() {
            return file("http://ads.invalid/" + posId + "/logo.png");
        }

        @Override
        public String getTitle() {
            return "Ad " + posId;
        }

        @Override
        public String getDesc() {
            return "Native ad for placement " + posId;
        }

        @Override
        public String getClickBnText() {
            return "Open " + posId;
        }

        @Override
        public void onAdClick(View view) {
            Log.d("NativeAd", "click reported for " + posId);
        }

        @Override
        public void onAdShow(View view) {
            Log.d("NativeAd", "impression reported for " + posId);
        }
    }
}
