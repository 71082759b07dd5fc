// Stand-in for the store's ad SDK (not served by any registry): only what this app calls.
package com.heytap.msp.mobad.api.params;

import android.view.View;

public interface INativeTempletAdView {
    View getAdView();

    void render();

    void destroy();
}
