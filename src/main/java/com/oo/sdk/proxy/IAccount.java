/*
 * Account operations of the ad backend: login and exit report through their listeners, while
 * privacy takes no listener.
 */
package com.oo.sdk.proxy;

import android.app.Activity;

import com.oo.sdk.proxy.listener.IExitProxyListener;
import com.oo.sdk.proxy.listener.ILoginProxyListener;

public interface IAccount {
    void login(Activity activity, ILoginProxyListener listener);

    void exit(Activity activity, IExitProxyListener listener);

    void privacy(Activity activity);
}
