// Stand-in for the store's ad SDK (not served by any registry): only what this app calls.
package com.heytap.msp.mobad.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.msp.mobad.api.listener.IInitListener;

public class MobAdManager {

    private static final String TAG = "MobAdManager";
    private static final MobAdManager INSTANCE = new MobAdManager();

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitParams params, IInitListener listener) {
        if (params != null && params.debug) {
            Log.d(TAG, "init appId=" + appId);
        }
        // Only an empty app id fails; nothing else is set up, unlike the store's SDK.
        if (TextUtils.isEmpty(appId)) {
            listener.onFailed("no app id");
        } else {
            listener.onSuccess();
        }
    }

    public void exit(Context context) {
        Log.d(TAG, "exit");
    }
}
