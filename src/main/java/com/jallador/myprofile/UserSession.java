package com.jallador.myprofile;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class UserSession {

    /**
     * Shared by PrefWriter and PrefReader. It is built once, when the class loads, so
     * Global.getContext() must already return a context before UserSession is first used.
     */
    static final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Global.getContext());

    private static final Boolean falseValue = false;
    private static final Boolean trueValue = true;

    private static final String defaultUsername = null;
    private static final String defaultUserIcPassport = null;
    private static final String defaultUserId = null;
    private static final String defaultAccessToken = null;
    private static final String defaultCurrentIntake = null;

    /**
     * Stored as the text form of a Boolean. A missing value reads as true, and any stored text
     * other than "true" reads as false.
     */
    public static Boolean isAutoIntake() {
        String ans = getPref(falseValue.toString(), trueValue.toString());
        return ans.equals(trueValue.toString());
    }

    public static void setAutoIntake(Boolean autoIntake) {
        savePref(falseValue.toString(), autoIntake.toString());
    }

    public static void setUserIcPassport(String userIcPassport) {
        savePref("UserICPassport", userIcPassport);
    }

    /**
     * Reads and writes run one at a time, in the order they are asked for, on this one thread.
     */
    private static final ExecutorService prefThread = Executors.newSingleThreadExecutor();

    /**
     * Returns before the write has run; a get that follows waits for it.
     */
    private static void savePref(String key, String value) {
        prefThread.execute(new PrefWriter(key, value));
    }

    public static String getUserIcPassport() {
        return getPref("UserICPassport", defaultUserIcPassport);
    }

    /**
     * Blocks the caller until the read, and every write asked for before it, has run. Any
     * exception from the read or the wait yields def.
     */
    private static String getPref(String key, String def) {
        Future<String> future = prefThread.submit(new PrefReader(key, def));
        String result;
        try {
            result = future.get();
        } catch (Exception e) {
            result = def;
        }
        return result;
    }

    public static void setUsername(String username) {
        savePref("Username", username);
    }

    public static String getUsername() {
        return getPref("Username", defaultUsername);
    }

    public static void setUserId(String userId) {
        savePref("UserID", userId);
    }

    public static String getUserId() {
        return getPref("UserID", defaultUserId);
    }

    public static void setAccessToken(String accessToken) {
        savePref("AccessToken", accessToken);
    }

    public static String getAccessToken() {
        return getPref("AccessToken", defaultAccessToken);
    }

    public static void setCurrentIntake(String intakeId) {
        savePref("CurrentIntake", intakeId);
    }

    public static String getCurrentIntake() {
        return getPref("CurrentIntake", defaultCurrentIntake);
    }

    public static void setUserTheme(String theme) {
        savePref("UserTheme", theme);
    }

    public static String getUserTheme() {
        // "Dark" is used when no theme has been stored.
        return getPref("UserTheme", "Dark");
    }

    /**
     * The setters' writes are queued while clear() runs on this thread, so they may land after
     * it; they only write the defaults.
     */
    public static void clearSession() {
        setUserIcPassport(defaultUserIcPassport);
        setUsername(defaultUsername);
        setUserId(defaultUserId);
        setCurrentIntake(defaultCurrentIntake);
        setUserTheme("Dark");
        prefs.edit().clear().apply();
    }
}
