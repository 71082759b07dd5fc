/*
 * Debug logging under one fixed tag; the tests filter logcat on OOSDK.
 */
package com.oo.sdk.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "OOSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
