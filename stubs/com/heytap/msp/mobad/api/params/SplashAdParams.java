// Stand-in for the store's ad SDK (not served by any registry): only what this app calls.
package com.heytap.msp.mobad.api.params;

import android.view.View;

public class SplashAdParams {

    public final long fetchTimeout;
    public final boolean showPreLoadPage;
    public final String title;
    public final String desc;
    public final View bottomArea;

    private SplashAdParams(Builder b) {
        fetchTimeout = b.fetchTimeout;
        showPreLoadPage = b.showPreLoadPage;
        title = b.title;
        desc = b.desc;
        bottomArea = b.bottomArea;
    }

    public static class Builder {
        private long fetchTimeout;
        private boolean showPreLoadPage;
        private String title;
        private String desc;
        private View bottomArea;

        public Builder setFetchTimeout(long fetchTimeout) {
            this.fetchTimeout = fetchTimeout;
            return this;
        }

        public Builder setShowPreLoadPage(boolean showPreLoadPage) {
            this.showPreLoadPage = showPreLoadPage;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setBottomArea(View bottomArea) {
            this.bottomArea = bottomArea;
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(this);
        }
    }
}
