/*
 * Banner contract: initBanner comes first, then show and hide may repeat. The listener hears each
 * showing, and the container and its layout params decide where the banner goes.
 */
package com.oo.sdk.proxy;

import android.app.Activity;
import android.view.ViewGroup;

import com.oo.sdk.proxy.listener.IBannerProxyListener;

public interface IBannerAd {
    void initBanner(Activity activity);

    void showBanner();

    void hideBanner();

    void setBannerListener(IBannerProxyListener bannerLister);

    void setBannerContainer(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams);
}
