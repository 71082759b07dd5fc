// Stand-in for the store's ad SDK (not served by any registry): only what this app calls.
package com.heytap.msp.mobad.api.listener;

public interface IInitListener {
    void onSuccess();

    void onFailed(String msg);
}
