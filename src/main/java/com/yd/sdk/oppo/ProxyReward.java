/*
 * Wraps the Heytap rewarded video ad behind the IRewardAd proxy interface. initReward reads the
 * "video_id" placement for "oppo" and builds the ad. The ad's listener forwards start, reward,
 * close and failure events to the listener stored by the latest showReward call. loadReward
 * requests an ad with a 3 second fetch timeout, and every close triggers another load, so the next
 * video is fetched in the background. isReady and showReward ask the SDK ad itself whether it is
 * ready.
 */
package com.yd.sdk.oppo;

import android.app.Activity;

import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.oo.sdk.proxy.IRewardAd;
import com.oo.sdk.proxy.listener.IRewardProxyListener;
import com.oo.sdk.utils.LogUtils;
import com.oo.sdk.utils.PlacementIdUtil;

import java.lang.ref.WeakReference;

public class ProxyReward implements IRewardAd {
    private RewardVideoAd mRewardVideoAd;
    private IRewardProxyListener mRewardProxyListener;
    private WeakReference<Activity> weakReference;
    private boolean isReady = false;

    @Override
    public void initReward(Activity activity) {
        weakReference = new WeakReference<>(activity);
        String placementId = PlacementIdUtil.getPlacements(activity, "oppo").get("video_id");
        mRewardVideoAd = new RewardVideoAd(activity, placementId, new IRewardVideoAdListener() {
            @Override
            public void onAdSuccess() {
                // 广告加载成功
                isReady = true;
            }

            @Override
            public void onAdFailed(String msg) {
                // 广告加载失败回调
            }

            // Load failures reach the current listener as show failures carrying the SDK's code
            // and message; no retry load is started here.
            @Override
            public void onAdFailed(int code, String msg) {
                // 广告加载失败回调
                isReady = false;
                LogUtils.d("onAdShowFailed： " + msg);
                if (mRewardProxyListener != null) {
                    mRewardProxyListener.onAdShowFailed(code, msg);
                }
            }

            @Override
            public void onVideoPlayStart() {
                // 视频广告开始播放
                LogUtils.d("onVideoStart");
                if (mRewardProxyListener != null) {
                    // The start of playback is what the caller sees as the ad being shown.
                    mRewardProxyListener.onAdShow();
                }
            }

            @Override
            public void onVideoPlayComplete() {
                // 视频广告播放完成

            }

            @Override
            public void onVideoPlayError(String msg) {
                // 视频广告播放失败
                isReady = false;
                // The SDK passes no code for playback errors, so -1 is sent along with the
                // message.
                if (mRewardProxyListener != null) {
                    mRewardProxyListener.onAdShowFailed(-1, msg);
                }
            }

            @Override
            public void onVideoPlayClose(long playedTime) {
                // 视频广告播放关闭
                isReady = false;
                LogUtils.d("onAdClose");
                if (mRewardProxyListener != null) {
                    mRewardProxyListener.onAdClose();
                }

                // Fetches the next video as soon as one closes, so a later showReward can play it
                // without an explicit loadReward.
                loadReward();
            }

            @Override
            public void onAdClick(long playTime) {
                // 视频广告页面点击
            }

            @Override
            public void onReward(Object... args) {
                // 视频广告奖励回调
                isReady = false;
                LogUtils.d("onAdReward");
                if (mRewardProxyListener != null) {
                    mRewardProxyListener.onAdReward();
                }
            }

            @Override
            public void onLandingPageOpen() {
                // 视频落地页打开

            }

            @Override
            public void onLandingPageClose() {
                // 视频落地页关闭

            }
        });
    }

    @Override
    public void loadReward() {
        RewardVideoAdParams adParams = new RewardVideoAdParams.Builder()
                .setFetchTimeout(3000)
                .build();
        if (mRewardVideoAd != null) {
            mRewardVideoAd.loadAd(adParams);
        }
    }

    @Override
    public boolean isReady() {
        return mRewardVideoAd != null && mRewardVideoAd.isReady();
    }

    @Override
    public void showReward(IRewardProxyListener proxyListener) {
        mRewardProxyListener = proxyListener;
        // Showing is skipped when the SDK has no ready ad; the listener is still stored, but
        // nothing is sent to it from here.
        if (mRewardVideoAd != null && mRewardVideoAd.isReady()) {
            mRewardVideoAd.showAd();
        }
    }
}
