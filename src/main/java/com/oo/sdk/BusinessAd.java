/*
 * Singleton that shows the ProxyAd interstitial when its close hook runs, but only if one is
 * already loaded. It passes no listener, so the caller hears no show or close events. With nothing
 * loaded, calling showInsert would report a show failure, which the isReady check avoids.
 */
package com.oo.sdk;

import com.oo.sdk.proxy.IInsertAd;
import com.yd.sdk.oppo.ProxyAd;

public class BusinessAd {

    private static final BusinessAd BUSINESS_AD = new BusinessAd();

    public static BusinessAd getInstance() {
        return BUSINESS_AD;
    }

    /**
     * Shows the interstitial when one is ready; otherwise does nothing.
     */
    public void showInstertOnClose() {
        IInsertAd insertAd = ProxyAd.getInstance().getInsertProxyAd();
        if (insertAd.isReady()) {
            insertAd.showInsert(null);
        }
    }
}
