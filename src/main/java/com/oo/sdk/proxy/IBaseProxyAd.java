/*
 * Single access point to every ad and account facade. Callers fetch a facade again for each step,
 * such as init and then load, and rely on it keeping its state between calls.
 */
package com.oo.sdk.proxy;

public interface IBaseProxyAd {
    IBannerAd getBannerProxyAd();

    IInsertAd getInsertProxyAd();

    INativeInsertAd getNativeInsertProxyAd();

    IInsertVideoAd getgetInsertVideoProxyAd();

    IRewardAd getRewardProxyAd();

    ISplashAd getSplashProxyAd();

    IFullVideoAd getFullVideoProxyAd();

    IFormProxy getFormProxy();

    INativeBannerAd getNativeBannerProxyAd();

    INativeAd getNativeProxyAd();

    IAccount getAccountProxy();
}
