/*
 * Wraps the Heytap interstitial video ad behind the IInsertVideoAd proxy interface.
 * initInsertVideo must run first: it reads the "insert_video_id" placement for "oppo" and builds
 * the ad. The ad's listener sets or clears the isReady flag. It forwards show, click, close and
 * coded failure events to whichever proxy listener the latest showInsertVideo call stored. Each
 * close clears the flag and starts the next load, so after one explicit loadInsertVideo the ad
 * reloads itself after every close.
 */
package com.yd.sdk.oppo;

import android.app.Activity;

import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;
import com.oo.sdk.proxy.IInsertVideoAd;
import com.oo.sdk.proxy.listener.IInsertVideoProxyListener;
import com.oo.sdk.utils.LogUtils;
import com.oo.sdk.utils.PlacementIdUtil;

import java.lang.ref.WeakReference;

public class ProxyInsertVideo implements IInsertVideoAd {

    private InterstitialVideoAd mInterstitialVideoAd;
    private WeakReference<Activity> weakReference;
    private IInsertVideoProxyListener mInsertVideoProxyListener;
    /**
     * Set true by onAdReady and cleared by a close or a coded failure; isReady reports this flag
     * rather than asking the SDK ad.
     */
    private boolean isReady = false;

    @Override
    public void initInsertVideo(Activity activity) {
        weakReference = new WeakReference<>(activity);
        String placementId = PlacementIdUtil.getPlacements(activity, "oppo").get("insert_video_id");
        mInterstitialVideoAd = new InterstitialVideoAd(activity, placementId, new IInterstitialVideoAdListener() {
            @Override
            public void onAdReady() {
                //广告加载成功
                LogUtils.d("oppo插屏广告onAdReady");
                isReady =true;
            }

            // 视频广告播放完成
            @Override
            public void onVideoPlayComplete() {
            }

            @Override
            public void onAdClose() {
                //广告关闭回调
                LogUtils.d("oppo插屏广告被关闭");
                isReady =false;
                if (mInsertVideoProxyListener != null) {
                    mInsertVideoProxyListener.onInsertVideoClose();
                }

                // Preloads the next ad straight after a close, so a later isReady check can
                // succeed without the caller loading again.
                loadInsertVideo();
            }

            @Override
            public void onAdShow() {
                //广告展示回调
                LogUtils.d("oppo插屏广告展示");
                if (mInsertVideoProxyListener != null) {
                    mInsertVideoProxyListener.onInsertVideoShow();
                }
            }

            @Override
            public void onAdFailed(int code, String msg) {
                //广告加载失败回调
                LogUtils.d(String.format("oppo插屏 onAdShowFailed: code: %1d,  msg: %2s", code, msg));
                // Clears readiness so callers stop trying to show after a failure; unlike
                // onAdClose, no reload is started here.
                isReady =false;
                if (mInsertVideoProxyListener != null) {
                    mInsertVideoProxyListener.onInsertVideoShowFailed(code, msg);
                }

            }

            @Override
            public void onAdFailed(String msg) {
                //广告加载失败回调
            }

            @Override
            public void onAdClick() {
                LogUtils.d("oppo插屏广告被点击");
                if (mInsertVideoProxyListener != null) {
                    mInsertVideoProxyListener.onInsertVideoClick();
                }
            }

        });
    }

    @Override
    public void loadInsertVideo() {
        if (mInterstitialVideoAd != null) {
            mInterstitialVideoAd.loadAd();
        }
    }

    @Override
    public void showInsertVideo(IInsertVideoProxyListener insertVideoProxyListener) {
        // The listener is stored before showAd so that the show, click and close callbacks from
        // this display reach it; it stays until the next call replaces it.
        mInsertVideoProxyListener = insertVideoProxyListener;
        if (mInterstitialVideoAd != null) {
            mInterstitialVideoAd.showAd();
        }
    }

    @Override
    public boolean isReady() {
        return isReady;
    }
}
