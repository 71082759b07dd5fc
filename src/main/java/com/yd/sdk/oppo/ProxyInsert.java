/*
 * Wraps the SDK's InterstitialAd. initInsert creates the ad and a listener that forwards events to
 * the listener from the latest showInsert. loadInsert requests an ad, and showInsert stores the
 * listener and calls showAd with no readiness check. isReady reports a flag that onAdReady sets
 * and that a close or a failure with a code clears. Each close triggers a reload, so after one
 * explicit load the interstitial keeps refilling itself.
 */
package com.yd.sdk.oppo;

import android.app.Activity;

import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.oo.sdk.proxy.IInsertAd;
import com.oo.sdk.proxy.listener.IInsertProxyListener;
import com.oo.sdk.utils.LogUtils;
import com.oo.sdk.utils.PlacementIdUtil;

import java.lang.ref.WeakReference;

public class ProxyInsert implements IInsertAd {

    //////////////////////////////////////////////////////////////////////////////////////////////
    // private 私有变量
    //////////////////////////////////////////////////////////////////////////////////////////////
    private InterstitialAd mInterstitialAd;
    /**
     * Replaced on each showInsert; every callback goes to the most recent listener, and nothing is
     * forwarded before the first show.
     */
    private IInsertProxyListener mInsertProxyListener;
    private WeakReference<Activity> weakReference;
    private boolean isReady = false;

    //////////////////////////////////////////////////////////////////////////////////////////////
    // IInsertAd 接口函数
    //////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void initInsert(Activity activity) {
        weakReference = new WeakReference<>(activity);

        String placementId = PlacementIdUtil.getPlacements(activity, "oppo").get("insert_id");

        // The listener is attached right after creation, so a load started later always has a
        // listener.
        mInterstitialAd = new InterstitialAd(activity, placementId);

        mInterstitialAd.setAdListener(new IInterstitialAdListener() {
            @Override
            public void onAdReady() {
                LogUtils.d("oppo插屏广告onAdReady");
                isReady = true;
            }

            /***
             * 插屏广告被关闭回调
             */
            @Override
            public void onAdClose() {
                LogUtils.d("oppo插屏广告被关闭");
                isReady = false;
                if (mInsertProxyListener != null) {
                    mInsertProxyListener.onInsertClose();
                }
                // Reloading after each close keeps an ad ready for the next showInsert without the
                // caller loading again.
                loadInsert();
            }

            /***
             * 插屏广告展示回调
             */
            @Override
            public void onAdShow() {
                LogUtils.d("oppo插屏广告展示");
                if (mInsertProxyListener != null) {
                    mInsertProxyListener.onInsertShow();
                }
            }

            /***
             * 广告展示失败回调
             */
            @Override
            public void onAdFailed(String msg) {

            }

            @Override
            public void onAdFailed(int code, String msg) {
                // Only this failure form with a code clears the flag and notifies the listener;
                // the message-only form does nothing.
                isReady = false;
                if (mInsertProxyListener != null) {
                    mInsertProxyListener.onInsertShowFailed(code, msg);
                }
            }

            @Override
            public void onAdClick() {
                LogUtils.d("oppo插屏广告被点击");
                if (mInsertProxyListener != null) {
                    mInsertProxyListener.onInsertClick();
                }
            }
        });
    }

    @Override
    public void loadInsert() {
        // Before initInsert the ad is null and the call does nothing.
        if (mInterstitialAd != null) {
            mInterstitialAd.loadAd();
        }
    }

    @Override
    public void showInsert(IInsertProxyListener insertProxyListener) {
        this.mInsertProxyListener = insertProxyListener;
        // Readiness is not checked here; callers that want to skip unloaded ads check isReady
        // first.
        if (mInterstitialAd != null) {
            mInterstitialAd.showAd();
        }
    }

    @Override
    public boolean isReady() {
        // Returns the callback-maintained flag, unlike ProxyFullVideo.isReady, which asks the SDK.
        return isReady;
    }

}
