package com.jallador.myprofile;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps itself where code without a context of its own (the session, the saved
 * files, the error handler) can reach it.
 */
public class Global extends Application {

    private static Global instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Global getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }
}
