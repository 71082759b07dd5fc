/*
 * Each call opens and parses the whole asset again and copies one group into a new HashMap. The
 * caller owns that map, so changing it never affects later calls. A missing asset or malformed
 * JSON is logged and gives an empty map rather than an exception.
 */
package com.oo.sdk.utils;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the app's placements file from assets: one JSON object per group, each mapping keys to
 * string values.
 */
public class PlacementIdUtil {

    private static final String PLACEMENTS_FILE = "placements.json";

    /**
     * A group that the file lacks gives an empty map.
     */
    public static Map<String, String> getPlacements(Context context, String group) {
        Map<String, String> placements = new HashMap<>();
        try (InputStream in = context.getAssets().open(PLACEMENTS_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The asset is copied in 4096-byte chunks until read returns -1, so a file of any size
            // is read whole before parsing.
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // optJSONObject returns null for a missing group or a value that is not an object,
            // instead of throwing. Both cases then fall through to the empty map.
            JSONObject groupObject = new JSONObject(out.toString("UTF-8")).optJSONObject(group);
            if (groupObject != null) {
                for (Iterator<String> keys = groupObject.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // Android's getString turns numbers and booleans into their text, so a boolean
                    // false comes back as the string "false".
                    placements.put(key, groupObject.getString(key));
                }
            }
        } catch (IOException | JSONException e) {
            // The error is only logged. Callers cannot tell an unreadable file from a group that
            // is simply empty.
            LogUtils.d("placements unreadable: " + e);
        }
        return placements;
    }
}
