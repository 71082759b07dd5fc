/*
 * Routes login and exit through the game-center SDK and converts its callbacks into the proxy
 * listener calls; privacy does nothing.
 */
package com.yd.sdk.oppo;

import android.app.Activity;

import com.heytap.msp.mobad.api.MobAdManager;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.oo.sdk.proxy.IAccount;
import com.oo.sdk.proxy.listener.IExitProxyListener;
import com.oo.sdk.proxy.listener.ILoginProxyListener;
import com.oo.sdk.utils.LogUtils;

/**
 * 登录
 */
public class ProxyAccount implements IAccount {

    @Override
    public void login(Activity activity, ILoginProxyListener listener) {
        LogUtils.d("opop login");
        // The success message is dropped; on failure the SDK's (message, code) order is swapped to
        // the listener's (code, message).
        GameCenterSDK.getInstance().doLogin(activity, new ApiCallback() {

            @Override
            public void onSuccess(String msg) {
                if (listener != null) {
                    listener.onLoginSuccess();
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (listener != null) {
                    listener.onLoginFailed(code, msg);
                }
            }
        });
    }

    /**
     * 游戏退出
     */
    @Override
    public void exit(Activity activity, IExitProxyListener listener) {
        // The listener is notified only when the game-center SDK calls exitGame; if it never does,
        // the caller hears nothing.
        GameCenterSDK.getInstance().onExit(activity, new GameExitCallback() {
            @Override
            public void exitGame() {
                // 关闭广告
                MobAdManager.getInstance().exit(activity);
                // The ad manager is shut down before the listener runs, so the app's exit handling
                // happens after ad cleanup.
                if (listener != null) {
                    listener.onExitSuccess();
                }
            }
        });
    }

    @Override
    public void privacy(Activity activity) {

    }
}
