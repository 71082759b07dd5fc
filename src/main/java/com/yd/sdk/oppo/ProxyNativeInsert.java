/*
 * Adds a wrap-content frame, vertically centred, to the activity's content when initNativeInsert
 * runs, and keeps a weak reference to the activity; removeAdView clears that frame's children.
 */
package com.yd.sdk.oppo;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.oo.sdk.proxy.INativeInsertAd;
import com.oo.sdk.proxy.listener.INativeInsertProxyListener;

import java.lang.ref.WeakReference;

public class ProxyNativeInsert implements INativeInsertAd {

    private FrameLayout mBannerContainer;
    private WeakReference<Activity> weakReference;
    private boolean mLoadSuccess;

    @Override
    public void initNativeInsert(Activity activity) {
        //渲染banner容器
        this.weakReference = new WeakReference<>(activity);
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,  FrameLayout.LayoutParams.WRAP_CONTENT);
        // With wrap-content size and CENTER_VERTICAL gravity, the frame takes no space while it
        // has no children, and any child added sits at the vertical middle of the content area.
        containerParams.gravity = Gravity.CENTER_VERTICAL;
        mBannerContainer = new FrameLayout(activity);
        activity.addContentView(mBannerContainer, containerParams);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void loadNativeInsert() {

    }

    @Override
    public void showNativeInsert(INativeInsertProxyListener nativeInsertProxyListener) {

    }

    private void removeAdView() {
        if (mBannerContainer != null) {
            mBannerContainer.removeAllViews();
        }
    }
}
