/*
 * Shows a Heytap template native banner of 320 by 80 dp in a container pinned to the bottom centre
 * of the activity, and refreshes it every minute. initNativeBanner must run first to add the
 * container; the SDK ad object is created lazily on the first showNativeBanner. Each
 * showNativeBanner starts a load and schedules a main-thread message. When the message fires, the
 * handler clears the container and calls showNativeBanner again, which loads a new banner and
 * schedules the next message. When a load succeeds, the previous template view is destroyed and
 * replaced by the first one returned.
 */
package com.yd.sdk.oppo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.heytap.msp.mobad.api.ad.NativeTempletAd;
import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.NativeAdSize;
import com.oo.sdk.proxy.INativeBannerAd;
import com.oo.sdk.proxy.listener.INativeBannerProxyListener;
import com.oo.sdk.utils.LogUtils;
import com.oo.sdk.utils.PlacementIdUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class ProxyNativeBanner implements INativeBannerAd {
    /**
     * Message code for the refresh timer; delayShowBanner removes any pending message with this
     * code before posting, so at most one refresh is queued.
     */
    private static final int SHOW_NATIVE_BANNER_MSG = 259;
    /**
     * 60 * 1000 ms gives a 60 second refresh interval.
     */
    private static final long refreshBannerTime = 60 * 1000;

    private NativeTempletAd mNativeTempletAd;
    private FrameLayout nativeBannerContainer;
    private ImageView close;
    private FrameLayout mBannerContainer;
    private WeakReference<Activity> weakReference;
    private INativeBannerProxyListener mNativeBannerListener;
    private boolean mLoadSuccess;
    private INativeTempletAdView mINativeTempletAdView;

    /**
     * Bound to the main looper, so the refresh, which touches views, runs on the UI thread
     * whatever thread called showNativeBanner.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == SHOW_NATIVE_BANNER_MSG) {
                // The container stays empty from here until the new load succeeds; if that load
                // fails, no banner shows until the next cycle.
                hideNativeBanner();
                showNativeBanner();
            }
            return true;
        }
    });

    @Override
    public void initNativeBanner(Activity activity) {
        this.weakReference = new WeakReference<>(activity);

        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,  FrameLayout.LayoutParams.WRAP_CONTENT);
        containerParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        mBannerContainer = new FrameLayout(activity);
        activity.addContentView(mBannerContainer, containerParams);
    }

    private void loadAd() {
        // The ad object and its listener are created once and reused; later calls just ask the
        // same object for a fresh banner.
        if (mNativeTempletAd == null) {
            String placementId = PlacementIdUtil.getPlacements(weakReference.get(), "oppo").get("native_banner_id");
            NativeAdSize adSize = new NativeAdSize.Builder().setWidthInDp(320).setHeightInDp(80).build();
            mNativeTempletAd = new NativeTempletAd(weakReference.get(), placementId, adSize, new INativeTempletAdListener() {
                @Override
                public void onAdSuccess(List<INativeTempletAdView> iNativeTempletAdViewList) {
                    LogUtils.d("onAdSuccess size=" + (iNativeTempletAdViewList != null ? iNativeTempletAdViewList.size() : "null"));
                    if (iNativeTempletAdViewList != null && iNativeTempletAdViewList.size() > 0) {
                        // Destroys the old template view before its replacement is taken, so each
                        // successful load leaves a single live view.
                        if (mINativeTempletAdView != null) {
                            mINativeTempletAdView.destroy();
                        }
                        // Shows the container again, since onAdClose may have set it to GONE.
                        if (mBannerContainer.getVisibility() != View.VISIBLE) {
                            mBannerContainer.setVisibility(View.VISIBLE);
                        }
                        if (mBannerContainer.getChildCount() > 0) {
                            mBannerContainer.removeAllViews();
                        }

                        mINativeTempletAdView = iNativeTempletAdViewList.get(0);
                        View view = mINativeTempletAdView.getAdView();
                        if (view != null) {
                            mBannerContainer.addView(view);
                            // Render is called only after the view is attached; a null view leaves
                            // the container empty.
                            mINativeTempletAdView.render();
                        }
                    }
                }

                @Override
                public void onAdFailed(NativeAdError nativeAdError) {
                    LogUtils.d("onAdFailed nativeAdError=" + (nativeAdError != null ? nativeAdError.toString() : "null"));
                }

                @Override
                public void onAdClick(INativeTempletAdView iNativeTempletAdView) {
                    LogUtils.d("onAdClick iNativeTempletAdView=" + (iNativeTempletAdView == null ? "null" : iNativeTempletAdView));
                }

                @Override
                public void onAdShow(INativeTempletAdView iNativeTempletAdView) {
                    LogUtils.d("onAdShow iNativeTempletAdView=" + (iNativeTempletAdView == null ? "null" : iNativeTempletAdView));
                }

                @Override
                public void onAdClose(INativeTempletAdView iNativeTempletAdView) {
                    LogUtils.d("onAdClose iNativeTempletAdView=" + (iNativeTempletAdView == null ? "null" : iNativeTempletAdView));
                    // Closing hides the container, but the refresh message stays queued, so the
                    // next 60 second tick loads a new banner and onAdSuccess makes the container
                    // visible again.
                    if (mBannerContainer != null && mBannerContainer.getChildCount() > 0) {
                        mBannerContainer.removeAllViews();
                        mBannerContainer.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onRenderSuccess(INativeTempletAdView iNativeTempletAdView) {
                    LogUtils.d("onRenderSuccess iNativeTempletAdView=" + (iNativeTempletAdView == null ? "null" : iNativeTempletAdView));
                }

                @Override
                public void onRenderFailed(NativeAdError nativeAdError, INativeTempletAdView iNativeTempletAdView) {
                    LogUtils.d("onRenderFailed nativeAdError=" + (nativeAdError != null ? nativeAdError.toString() : "null")
                    + ",iNativeTempletAdView=" + (iNativeTempletAdView==null? "null":iNativeTempletAdView));
                }
            });
        }

        mNativeTempletAd.loadAd();
        hideSoftInput();
    }

    private void hideSoftInput() {
        weakReference.get().getCurrentFocus();
    }

    @Override
    public void showNativeBanner() {
        loadAd();
        delayShowBanner(SHOW_NATIVE_BANNER_MSG, refreshBannerTime);
    }

    @Override
    public void hideNativeBanner() {
        if (mBannerContainer != null) {
            mBannerContainer.removeAllViews();
        }
    }

    @Override
    public void setNativeBannerListener(INativeBannerProxyListener bannerListener) {
        mNativeBannerListener = bannerListener;
    }

    @Override
    public void setNativeBannerContainer(ViewGroup container, ViewGroup.LayoutParams params) {

    }

    private void delayShowBanner(int eventId, long delayTimes) {
        // Removing the pending message first means repeated showNativeBanner calls restart the 60
        // second countdown instead of stacking refreshes.
        handler.removeMessages(eventId);
        handler.sendEmptyMessageDelayed(eventId, delayTimes);
    }
}
