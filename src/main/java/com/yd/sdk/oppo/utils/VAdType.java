/*
 * Integer codes for ad kinds: website, app download, RPK, appointment.
 */
package com.yd.sdk.oppo.utils;

public interface VAdType {
    int AD_WEBSITE = 1;//网址
    int AD_APP_DOWNLOADER = 2;
    int AD_RPK = 8;
    int AD_APP_APPOINTMENT = 9;
}
