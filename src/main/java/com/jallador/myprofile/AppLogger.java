/*
 * Builds log tags that start with a fixed prefix and stay within a 23-character limit, and writes
 * debug messages only when the tag is loggable at debug level.
 */
package com.jallador.myprofile;

import android.util.Log;

public class AppLogger {
    private static final int prefixLength = "myProfile_".length();

    public static String getTag(Class clazz) {
        return getTag(clazz.getSimpleName());
    }

    public static String getTag(String platformName) {
        // We want to ensure the tags do not go over the maximum tag length

        final String debugPrefix = "myProfile_";
        // The prefix is 10 characters, so names longer than 13 are cut to 12; a 20-character class
        // name becomes 10 + 12 = 22 characters in all.
        if (platformName.length() > 23 - prefixLength) {
            platformName = platformName.substring(0, 23 - prefixLength - 1);
        }

        return debugPrefix + platformName;
    }

    public static void debug(String tag, String message) {
        // Messages are dropped unless debug logging is enabled for this tag.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message);
        }
    }

    public static void debug(String tag, String message, Throwable t) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message, t);
        }
    }
}
