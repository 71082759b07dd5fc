/*
 * Fetches a Heytap native ad and paints its data into a card layout this class inflates itself.
 * initNative inflates the "native_text_img_320_210" layout and looks up its child views by
 * resource name. It adds the card, hidden, to the activity content and creates the NativeAd, whose
 * success callback keeps the first ad item returned. loadNative then requests data. If that item
 * is still valid, showNative fills in the image, logo, title, description and button, wires up the
 * clicks and reports the impression. onDestroy releases the SDK ad.
 */
package com.yd.sdk.oppo;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.oo.sdk.proxy.INativeAd;
import com.oo.sdk.proxy.listener.INativeAdProxyListener;
import com.oo.sdk.utils.IdentifierGetter;
import com.oo.sdk.utils.LogUtils;
import com.oo.sdk.utils.PlacementIdUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class ProxyNative implements INativeAd {

    private NativeAd mNativeAd;
    /**
     * The one ad item in use; each successful load replaces it with the first element of the
     * returned list, and it stays null until a load succeeds.
     */
    private INativeAdData mINativeAdData;
    private RelativeLayout llContainer;
    private ImageView img_iv, logo_iv, close_iv;
    private TextView title_tv, desc_tv;
    private Button click_bn;
    private WeakReference<Activity> weakReference;
    private boolean isReady = false;

    @Override
    public void initNative(Activity activity) {
        weakReference = new WeakReference<>(activity);
        View nativeAdView = LayoutInflater.from(weakReference.get())
                .inflate(IdentifierGetter.getLayoutIndentifier(weakReference.get(), "native_text_img_320_210"), null);
        llContainer = nativeAdView.findViewById(IdentifierGetter.getIDIndentifier(activity, "native_ad_container"));
        // Kept hidden until showNative has valid data, so the empty card is never displayed.
        llContainer.setVisibility(View.GONE);
        img_iv = nativeAdView.findViewById(IdentifierGetter.getIDIndentifier(activity, "img_iv"));
        logo_iv = nativeAdView.findViewById(IdentifierGetter.getIDIndentifier(activity, "logo_iv"));
        title_tv = nativeAdView.findViewById(IdentifierGetter.getIDIndentifier(activity, "title_tv"));
        desc_tv = nativeAdView.findViewById(IdentifierGetter.getIDIndentifier(activity, "desc_tv"));
        close_iv = nativeAdView.findViewById(IdentifierGetter.getIDIndentifier(activity, "close_iv"));

        click_bn = nativeAdView.findViewById(IdentifierGetter.getIDIndentifier(activity, "click_bn"));

        String placementId = PlacementIdUtil.getPlacements(activity, "oppo").get("native_id");
        activity.addContentView(nativeAdView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mNativeAd = new NativeAd(activity, placementId, new INativeAdListener() {

            @Override
            public void onAdSuccess(List<INativeAdData> list) {
                // A null or empty list leaves any earlier item in place, so isReady can still
                // report that older ad while it remains valid.
                if (list != null && list.size() > 0) {
                    LogUtils.d("oppo native 加载原生广告成功");
                    mINativeAdData = list.get(0);
                }
            }

            @Override
            public void onAdFailed(NativeAdError nativeAdError) {
            }

            @Override
            public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
            }

        });
    }

    @Override
    public void loadNative() {
        if (mNativeAd != null) {
            mNativeAd.loadAd();
        }
    }

    @Override
    public void showNative(INativeAdProxyListener listener) {
        // Nothing is shown when no ad has loaded or when isAdValid reports the item has expired;
        // the listener argument is not used here.
        if (mINativeAdData != null && mINativeAdData.isAdValid()) {
            llContainer.setVisibility(View.VISIBLE);
            if (mINativeAdData.getImgFiles() != null && mINativeAdData.getImgFiles().size() > 0) {
                showImage(mINativeAdData.getImgFiles().get(0).getUrl(), img_iv);
            }
            if (mINativeAdData.getLogoFile() != null) {
                showImage(mINativeAdData.getLogoFile().getUrl(), logo_iv);
            }
            title_tv.setText(mINativeAdData.getTitle() != null ? mINativeAdData.getTitle() : "");
            desc_tv.setText(mINativeAdData.getDesc() != null ? mINativeAdData.getDesc() : "");
            // The close button only hides the container and keeps the ad item, so a later
            // showNative can display the same item again while it is valid.
            close_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    llContainer.setVisibility(View.GONE);
                }
            });

            click_bn.setText(mINativeAdData.getClickBnText() != null ? mINativeAdData.getClickBnText() : "");
            click_bn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mINativeAdData.onAdClick(view);
                }
            });

            // Reports the impression against the container that now holds the ad's content.
            mINativeAdData.onAdShow(llContainer);
        }
    }


    @Override
    public boolean isReady() {
        return mINativeAdData != null && mINativeAdData.isAdValid();
    }

    @Override
    public void onDestroy() {
        if (mNativeAd != null) {
            mNativeAd.destroyAd();
        }
    }

    private void showImage(String imgUrl, ImageView img_iv) {
        ImageLoader.getInstance().displayImage(imgUrl, img_iv);
    }
}
