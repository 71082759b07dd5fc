/*
 * Finds resource ids by name at runtime through Resources.getIdentifier. An unknown name yields 0,
 * which callers must treat as not found. A misspelled layout or view name therefore fails only
 * when the 0 is used.
 */
package com.oo.sdk.utils;

import android.content.Context;

/**
 * Resource ids by name in the app's own package, so the SDK needs no R of its own.
 */
public class IdentifierGetter {

    public static int getLayoutIndentifier(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getIDIndentifier(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
