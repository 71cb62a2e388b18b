/*
 * Answers player capability queries: both checks return true without reading any state, so callers
 * always see uplayer and HD2 as supported.
 */
package com.youku.player.util;

public class MediaPlayerProxyUtil {
    private static String TAG  = "MediaPlayerProxyUtil";
    private static boolean isCpuinfoReaded = false;
    public static int freq;
    private static boolean isUplayerSupported = true;

    public static boolean isUplayerSupported() {
        return true;
    }

    public static boolean isHD2Supported() {
        return true;
    }
}
