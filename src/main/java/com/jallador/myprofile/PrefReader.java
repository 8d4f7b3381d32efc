/*
 * Callable that reads one string preference from UserSession's shared preferences and returns the
 * default when the key is absent. UserSession submits it to its single preference thread.
 */
package com.jallador.myprofile;

import java.util.concurrent.Callable;

final class PrefReader implements Callable<String> {
    final String key;
    final String defaultValue;

    PrefReader(String key, String defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String readValue() {
        return UserSession.prefs.contains(key) ? UserSession.prefs.getString(key, defaultValue) : defaultValue;
    }

    @Override
    public String call() {
        return readValue();
    }
}
