/*
 * Gives the common SDK layer the OPPO implementation of each ad type, plus the form and account
 * proxies. The outer class is an eagerly built singleton. Each getter reads one field of the
 * single constant of the ProxyAdHolder enum, which creates one instance of each proxy when the
 * enum is first used. Every caller therefore shares the same FormProxy, banner, interstitial and
 * other instances, and any state they hold. The native interstitial getter returns null because no
 * implementation exists for it.
 */
package com.yd.sdk.oppo;

import com.oo.sdk.proxy.IAccount;
import com.oo.sdk.proxy.IBannerAd;
import com.oo.sdk.proxy.IBaseProxyAd;
import com.oo.sdk.proxy.IFormProxy;
import com.oo.sdk.proxy.IFullVideoAd;
import com.oo.sdk.proxy.IInsertAd;
import com.oo.sdk.proxy.IInsertVideoAd;
import com.oo.sdk.proxy.INativeAd;
import com.oo.sdk.proxy.INativeBannerAd;
import com.oo.sdk.proxy.INativeInsertAd;
import com.oo.sdk.proxy.IRewardAd;
import com.oo.sdk.proxy.ISplashAd;

public class ProxyAd implements IBaseProxyAd {

    /**
     * Created when the class loads; the private constructor means this is the only instance.
     */
    private static final ProxyAd PROXY_AD = new ProxyAd();

    private ProxyAd() {

    }

    public static ProxyAd getInstance() {
        return PROXY_AD;
    }

    @Override
    public IBannerAd getBannerProxyAd() {
        return ProxyAdHolder.PROXYADHOLDER.bannerAd;
    }

    @Override
    public IInsertAd getInsertProxyAd() {
        return ProxyAdHolder.PROXYADHOLDER.insertAd;
    }

    @Override
    public INativeInsertAd getNativeInsertProxyAd() {
        // No native interstitial exists for this platform, so callers must handle null.
        return null;
    }

    @Override
    public IInsertVideoAd getgetInsertVideoProxyAd() {
        return ProxyAdHolder.PROXYADHOLDER.insertVideoAd;
    }

    @Override
    public IRewardAd getRewardProxyAd() {

        return ProxyAdHolder.PROXYADHOLDER.rewardAd;
    }

    @Override
    public ISplashAd getSplashProxyAd() {

        return ProxyAdHolder.PROXYADHOLDER.splashAd;
    }

    @Override
    public IFullVideoAd getFullVideoProxyAd() {

        return ProxyAdHolder.PROXYADHOLDER.fullVideoAd;
    }

    @Override
    public IFormProxy getFormProxy() {

        return ProxyAdHolder.PROXYADHOLDER.formProxy;
    }

    @Override
    public INativeBannerAd getNativeBannerProxyAd() {

        return ProxyAdHolder.PROXYADHOLDER.nativeBannerAd;
    }

    @Override
    public INativeAd getNativeProxyAd() {

        return ProxyAdHolder.PROXYADHOLDER.nativeAd;
    }

    @Override
    public IAccount getAccountProxy() {
        return ProxyAdHolder.PROXYADHOLDER.account;
    }

    /**
     * The JVM initialises the enum once, on first access from any getter, so the proxies below are
     * built lazily and only once.
     */
    private enum ProxyAdHolder {
        /**
         * Arguments follow the constructor's parameter order (form, banner, insert, reward, full
         * video, insert video, native, splash, account, native banner), not the field order below.
         */
        PROXYADHOLDER(new FormProxy(), new ProxyBanner(), new ProxyInsert(), new ProxyReward(), new ProxyFullVideo(), new ProxyInsertVideo(), new ProxyNative(), new ProxySplash(), new ProxyAccount(), new ProxyNativeBanner());

        public IBannerAd bannerAd;
        public IAccount account;
        public IInsertAd insertAd;
        public IInsertVideoAd insertVideoAd;
        public IRewardAd rewardAd;
        public ISplashAd splashAd;
        public INativeBannerAd nativeBannerAd;
        public INativeAd nativeAd;
        public IFullVideoAd fullVideoAd;
        public IFormProxy formProxy;

        /**
         * Each assignment is by name, so the fields' declaration order does not matter.
         */
        ProxyAdHolder(IFormProxy formProxy, IBannerAd bannerAd, IInsertAd insertAd, IRewardAd rewardAd, IFullVideoAd fullVideoAd, IInsertVideoAd insertVideoAd, INativeAd nativeAd, ISplashAd splashAd, IAccount account, INativeBannerAd nativeBannerAd) {
            this.formProxy = formProxy;
            this.bannerAd = bannerAd;
            this.insertAd = insertAd;
            this.insertVideoAd = insertVideoAd;
            this.rewardAd = rewardAd;
            this.fullVideoAd = fullVideoAd;
            this.nativeAd = nativeAd;
            this.splashAd = splashAd;
            this.account = account;
            this.nativeBannerAd = nativeBannerAd;
        }
    }
}
