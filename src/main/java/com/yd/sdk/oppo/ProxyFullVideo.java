/*
 * Shows a full-screen video ad through the SDK's RewardVideoAd and enforces a cooldown between
 * shows. initFullVideo creates the ad and a listener that forwards events to whichever listener
 * the latest showFullVideo supplied. It also starts the cooldown clock, so the first show waits
 * out the cooldown. loadFullVideo requests an ad with a 3-second timeout. showFullVideo shows only
 * when the cooldown has passed and the SDK reports the ad ready, then restarts the clock. Closing
 * a video notifies the listener, asks BusinessAd to show its interstitial-on-close and loads the
 * next video.
 */
package com.yd.sdk.oppo;

import android.app.Activity;

import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.oo.sdk.BusinessAd;
import com.oo.sdk.config.ConfigParser;
import com.oo.sdk.proxy.IFullVideoAd;
import com.oo.sdk.proxy.listener.IFullVideoProxyListener;
import com.oo.sdk.utils.LogUtils;
import com.oo.sdk.utils.PlacementIdUtil;

import java.lang.ref.WeakReference;
import java.util.Date;

public class ProxyFullVideo implements IFullVideoAd {

    //////////////////////////////////////////////////////////////////////////////////////////////
    // private 私有变量
    //////////////////////////////////////////////////////////////////////////////////////////////

    private IFullVideoProxyListener mFullVideoProxyListener;
    private RewardVideoAd mRewardVideoAd;
    private WeakReference<Activity> weakReference;
    /**
     * Wall-clock milliseconds of the last show, or of init before any show; compared against the
     * configured cooldown.
     */
    private long lastShowFullVideoTime = 0;
    /**
     * Updated by the callbacks, but isReady() and showFullVideo ask the SDK directly rather than
     * reading this field.
     */
    private boolean isReady = false;

    //////////////////////////////////////////////////////////////////////////////////////////////
    // IFullVideoAd 接口函数
    //////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 初始化广告
     */
    @Override
    public void initFullVideo(Activity activity) {

        // Starting the clock here delays the first show: with a cooldown of 30000 and init at time
        // T, shows are refused until just after T + 30000.
        lastShowFullVideoTime = new Date().getTime();

        weakReference = new WeakReference<>(activity);

        String placementId = PlacementIdUtil.getPlacements(activity, "oppo").get("full_video");

        // 全屏视频
        mRewardVideoAd = new RewardVideoAd(activity, placementId, new IRewardVideoAdListener() {
            @Override
            public void onAdSuccess() {
                // 加载完毕
                isReady = true;
            }

            @Override
            public void onVideoPlayStart() {
                LogUtils.d("onVideoStart");
                if (mFullVideoProxyListener != null) {
                    mFullVideoProxyListener.onAdShow();
                }
            }

            @Override
            public void onAdFailed(String msg) {
                // This failure form only clears the flag; the listener is not told.
                isReady = false;
            }

            @Override
            public void onAdFailed(int code, String msg) {
                isReady = false;
                LogUtils.d("onAdShowFailed： " + msg);
                if (mFullVideoProxyListener != null) {
                    mFullVideoProxyListener.onAdShowFailed(code, msg);
                }
            }

            @Override
            public void onVideoPlayError(String msg) {
                isReady = false;
                if (mFullVideoProxyListener != null) {
                    // The SDK gives only a message here, so -1 stands in for the missing code.
                    mFullVideoProxyListener.onAdShowFailed(-1, msg);
                }
            }

            @Override
            public void onVideoPlayClose(long playedTime) {
                // Order: the listener is told of the close first, then BusinessAd's interstitial
                // is shown, then the next video is loaded so a later show finds it ready.
                isReady = false;
                LogUtils.d("onAdClose");
                if (mFullVideoProxyListener != null) {
                    // 关闭广告
                    mFullVideoProxyListener.onAdClose();
                }
                // 显示插屏广告
                BusinessAd.getInstance().showInstertOnClose();

                // 加载全屏广告
                loadFullVideo();
            }

            @Override
            public void onReward(Object... args) {
                // The reward arrives as its own callback, separate from the close that follows it.
                isReady = false;
                LogUtils.d("onAdReward");
                if (mFullVideoProxyListener != null) {
                    // 完整播放回调
                    mFullVideoProxyListener.onAdReward();
                }
            }

            @Override
            public void onAdClick(long playTime) {
                if (mFullVideoProxyListener != null) {
                    // 广告点击
                    mFullVideoProxyListener.onAdClick();
                }
            }

            @Override
            public void onLandingPageClose() {

            }

            @Override
            public void onLandingPageOpen() {

            }

            @Override
            public void onVideoPlayComplete() {

            }
        });

    }

    /**
     * 加载广告
     */
    @Override
    public void loadFullVideo() {
        LogUtils.d("加载全屏视频");
        // 设置加载超时
        RewardVideoAdParams adParams = new RewardVideoAdParams.Builder().setFetchTimeout(3000L).build();

        // Before initFullVideo the ad is null and the load is skipped silently.
        if (mRewardVideoAd != null) {
            mRewardVideoAd.loadAd(adParams);
        }
    }

    /**
     * 检测广告是否已加载好
     */
    @Override
    public boolean isReady() {

        if (mRewardVideoAd != null) {
            return mRewardVideoAd.isReady();
        }
        return false;
    }

    /**
     * 显示广告行为
     */
    @Override
    public void showFullVideo(IFullVideoProxyListener fullVideoProxyListener) {
        LogUtils.d("showFullVideo");
        // Stored even when the show is refused, so callbacks from a later show reach this
        // listener.
        this.mFullVideoProxyListener = fullVideoProxyListener;
        // A refused show makes no listener call, so the caller gets no feedback.
        if (!isCanPlayFullScreen()) {
            LogUtils.d("全屏视频冷却中");
        } else {
            // If the ad is not ready, nothing happens and no load is started here.
            if (mRewardVideoAd != null && mRewardVideoAd.isReady()) {
                mRewardVideoAd.showAd();
                // The cooldown restarts when showAd is called, not when the video ends.
                setShowFullScreen();
            }
        }
    }

    public void setShowFullScreen() {
        lastShowFullVideoTime = new Date().getTime();
    }

    public boolean isCanPlayFullScreen() {
        // Strictly greater: with the last show at 10000, a cooldown of 30000 and now at 40000, the
        // gap of 30000 is refused; at 40001 it is allowed.
        return (new Date().getTime() - lastShowFullVideoTime) > ConfigParser.getInstance().getVideoCoolTime();
    }

}
