/*
 * Shows a banner ad in a container added to the activity and reloads it every 60 seconds.
 * initBanner creates a RelativeLayout over the activity content, builds the SDK banner and
 * attaches its view. showBanner reattaches the view if it has been removed, loads an ad and
 * schedules message 1 for 60 seconds later. The main-thread handler answers that message with hide
 * then show, which schedules the next tick, so the refresh repeats on its own. hideBanner only
 * empties the container and cancels nothing, so a pending tick shows the banner again.
 */
package com.yd.sdk.oppo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.oo.sdk.proxy.IBannerAd;
import com.oo.sdk.proxy.listener.IBannerProxyListener;
import com.oo.sdk.utils.LogUtils;
import com.oo.sdk.utils.PlacementIdUtil;

import java.lang.ref.WeakReference;

public class ProxyBanner implements IBannerAd {

    private static final int CHECK_NETWORK = 0x11;
    private BannerAd mBannerAd;
    private IBannerProxyListener mBannerLister;
    private WeakReference<Activity> weakReference;
    private RelativeLayout rl;

    /**
     * Bound to the main looper, so the refresh runs hideBanner and showBanner on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                LogUtils.d("显示banner...");
                // Emptying the container first forces showBanner to reattach the ad view before
                // the reload.
                hideBanner();
                showBanner();
            }
            return true;
        }
    });

    @Override
    public void initBanner(Activity activity) {
        weakReference = new WeakReference<>(activity);

        // 广告位ID
        String placementId = PlacementIdUtil.getPlacements(activity, "oppo").get("banner_id");

        rl = new RelativeLayout(activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl.setGravity(Gravity.BOTTOM);
        // The container is layered on top of the activity's existing content at full width and
        // wrap-content height.
        activity.addContentView(rl, params);

        mBannerAd = new BannerAd(activity, placementId);

        mBannerAd.setAdListener(new IBannerAdListener() {
            @Override
            public void onAdReady() {

            }

            @Override
            public void onAdClose() {
                if (mBannerLister != null) {
                    mBannerLister.closeBanner();
                }
            }

            @Override
            public void onAdShow() {
                if (mBannerLister != null) {
                    mBannerLister.showBanner();
                }
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdFailed(int code, String msg) {

            }

            @Override
            public void onAdFailed(String msg) {

            }
        });

        // 获取广告View
        View adView = mBannerAd.getAdView();
        // 填充到ViewGroup
        if (adView != null) {
            // If the SDK has no view yet, nothing is attached here; showBanner tries again each
            // time it runs.
            rl.addView(adView);
        }
    }

    @Override
    public void showBanner() {
        if (mBannerAd != null) {
            // hideBanner took the ad view out of the container: put it back before loading.
            View adView = mBannerAd.getAdView();
            // The parent check avoids adding a view that is already attached, which Android
            // rejects with IllegalStateException.
            if (adView != null && adView.getParent() == null) {
                rl.addView(adView);
            }
            mBannerAd.loadAd();
        }
        // Clearing the pending tick first keeps only one refresh scheduled, so repeated calls
        // restart the 60,000 ms timer instead of stacking ticks.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 60000);
    }

    @Override
    public void hideBanner() {
        if (rl != null) {
            rl.removeAllViews();
        }
    }

    @Override
    public void setBannerListener(IBannerProxyListener bannerLister) {
        // Only show and close events are forwarded, so a listener set after the ad has appeared
        // misses that show event.
        this.mBannerLister = bannerLister;
    }

    /**
     * Ignored; the banner always lives in the container created by initBanner.
     */
    @Override
    public void setBannerContainer(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams) {

    }
}
