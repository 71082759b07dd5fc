/*
 * Shows the service terms from string resources in an alert whose OK button only dismisses it. The
 * game menu's first icon opens it.
 */
package com.oo.sdk.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.ralbetec.babybus.honeyscaraper.mmy.R;

public class DialogService {

    public static void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.service_title)
                .setMessage(R.string.service_text)
                .setPositiveButton(R.string.dialog_ok, null)
                .show();
    }
}
