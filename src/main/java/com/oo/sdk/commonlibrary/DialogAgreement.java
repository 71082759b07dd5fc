/*
 * Shows the agreement title and text from the app's string resources in a modal alert; the OK
 * button has no listener, so it only dismisses the dialog. The game menu's second icon opens it.
 */
package com.oo.sdk.commonlibrary;

import android.app.Activity;
import android.app.AlertDialog;

import com.ralbetec.babybus.honeyscaraper.mmy.R;

public class DialogAgreement {

    public static void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.agreement_title)
                .setMessage(R.string.agreement_text)
                .setPositiveButton(R.string.dialog_ok, null)
                .show();
    }
}
