/*
 * Static holders shared across the app for deep-link flags and the page, fixture and video ids to
 * open; any class may set or read them.
 */
package com.obmemex.nowsports.util;

public class DeeplinkState {
    public static String subPageId = "";

    public static Boolean isToToday = false;

    public static Boolean isDeeplink = false;
    public static Boolean isWorldCupDeeplink = false;
    public static boolean isFromGoogleOneBox = false;
    public static String wcFixtureId = "";
    public static String wcTvVideoId = "";
    public static String tvVideoType = "";
    public static String tvVideoId = "";
}
