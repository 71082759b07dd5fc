/*
 * At process start, sets up the image loader's defaults, then runs the ad SDK's application-level
 * init with a null listener. The app itself never observes that init's result.
 */
package com.ralbetec.babybus.honeyscaraper.mmy;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.yd.sdk.oppo.ProxyAd;

public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        ProxyAd.getInstance().getFormProxy().applicationInit(this, null);
    }
}
