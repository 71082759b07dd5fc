/*
 * Singleton that reads app settings on each call by parsing the placements asset again, with no
 * caching.
 */
package com.oo.sdk.config;

import com.oo.sdk.utils.PlacementIdUtil;

/**
 * The app's settings, kept in the "config" group of the placements file.
 */
public class ConfigParser {

    private static final ConfigParser CONFIG_PARSER = new ConfigParser();

    public static ConfigParser getInstance() {
        return CONFIG_PARSER;
    }

    /**
     * Full-screen video cooldown in milliseconds, e.g. 30000.
     */
    public long getVideoCoolTime() {
        // RGlobal must already hold a context. A missing group or key yields null here, and
        // Long.parseLong(null) throws NumberFormatException.
        return Long.parseLong(PlacementIdUtil.getPlacements(RGlobal.getContext(), "config").get("video_cool_time"));
    }
}
