/*
 * Reward events; a full show calls onAdShow, onAdReward, then onAdClose.
 */
package com.oo.sdk.proxy.listener;

public interface IRewardProxyListener {
    void onAdShow();

    void onAdShowFailed(int code, String msg);

    void onAdReward();

    void onAdClose();
}
