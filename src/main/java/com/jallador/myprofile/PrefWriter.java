/*
 * Runnable that stores one string preference with apply, which updates memory at once and writes
 * to disk in the background; a failure shows a long toast naming the key.
 */
package com.jallador.myprofile;

import android.widget.Toast;

final class PrefWriter implements Runnable {
    final String key;
    final String value;

    PrefWriter(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        try {
            UserSession.prefs.edit().putString(key, value).apply();
        } catch (Exception e) {
            Toast.makeText(Global.getContext(), "Error while adding " + key, Toast.LENGTH_LONG).show();
        }
    }
}
