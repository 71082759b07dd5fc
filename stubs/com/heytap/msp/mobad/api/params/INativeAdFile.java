// Stand-in for the store's ad SDK (not served by any registry): only what this app calls.
package com.heytap.msp.mobad.api.params;

public interface INativeAdFile {
    String getUrl();
}
