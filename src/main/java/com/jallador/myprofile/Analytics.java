package com.jallador.myprofile;

/**
 * A stand-in for the analytics service, which can't be had here: screen views and events are
 * recorded through AppLogger and go nowhere else.
 */
public class Analytics {
    private static final String TAG = AppLogger.getTag(Analytics.class);

    public static void trackScreen(String screenName) {
        AppLogger.debug(TAG, "screen: " + screenName);
    }

    public static void trackEvent(String category, String action, String label) {
        AppLogger.debug(TAG, "event: " + category + " / " + action + " / " + label);
    }
}
