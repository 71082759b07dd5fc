/*
 * Static holder for one context, null until setContext runs.
 */
package com.oo.sdk.config;

import android.content.Context;

/**
 * Holds the application context for the SDK core's own classes.
 */
public class RGlobal {

    private static Context context;

    public static void setContext(Context context) {
        // Keeps the application context rather than the argument, so an Activity passed in is not
        // held past its life.
        RGlobal.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
