package com.jallador.myprofile;

/**
 * Screen views and events. No analytics service is reached from here: each one is recorded
 * through AppLogger.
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
