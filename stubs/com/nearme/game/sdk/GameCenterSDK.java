// Stand-in for the store's game-center SDK (not served by any registry): only what this app calls.
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;

public class GameCenterSDK {

    private static final String TAG = "GameCenterSDK";
    private static final int CODE_NOT_INITIALISED = 1001;
    private static final GameCenterSDK INSTANCE = new GameCenterSDK();

    private static String appSecret;
    private static Context appContext;

    public static void init(String secret, Context context) {
        appSecret = secret;
        appContext = context;
    }

    public static GameCenterSDK getInstance() {
        return INSTANCE;
    }

    public void doLogin(Context context, ApiCallback callback) {
        if (appContext == null || TextUtils.isEmpty(appSecret)) {
            callback.onFailure("not initialised with an app secret", CODE_NOT_INITIALISED);
            return;
        }
        // Unlike the store's SDK, this stub logs no user in: it answers at once with a token made
        // from the app secret's hash.
        callback.onSuccess("token-" + Integer.toHexString(appSecret.hashCode()));
    }

    public void onExit(Activity activity, GameExitCallback callback) {
        Log.d(TAG, "exit confirmed");
        callback.exitGame();
    }

    public void jumpLeisureSubject() {
        Log.d(TAG, "jumpLeisureSubject requested");
    }
}
