// Stand-in for the store's ad SDK (not served by any registry): only what this app calls.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.NativeAdSize;

import java.util.Collections;

public class NativeTempletAd {

    private final Activity activity;
    private final String posId;
    private final NativeAdSize size;
    private final INativeTempletAdListener listener;

    public NativeTempletAd(Activity activity, String posId, NativeAdSize size, INativeTempletAdListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.size = size;
        this.listener = listener;
    }

    public void loadAd() {
        if (TextUtils.isEmpty(posId)) {
            listener.onAdFailed(new NativeAdError(NativeAdError.CODE_NO_PLACEMENT, "no placement id"));
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        // Where the SDK returns an ad rendered from its server, this stub returns an empty View
        // sized from the requested dp, e.g. 320 dp at density 2 gives 640 px.
        View view = new View(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                Math.round(size.widthInDp * density), Math.round(size.heightInDp * density)));
        INativeTempletAdView adView = new TempletView(view);
        listener.onAdSuccess(Collections.singletonList(adView));
    }

    private class TempletView implements INativeTempletAdView {

        private View view;

        TempletView(View view) {
            this.view = view;
        }

        @Override
        public View getAdView() {
            return view;
        }

        @Override
        public void render() {
            if (view == null) {
                listener.onRenderFailed(new NativeAdError(NativeAdError.CODE_NOT_LOADED, "ad destroyed"), this);
            } else {
                listener.onRenderSuccess(this);
            }
        }

        @Override
        public void destroy() {
            view = null;
        }
    }
}
