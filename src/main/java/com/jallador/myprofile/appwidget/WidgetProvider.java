package com.jallador.myprofile.appwidget;

import android.appwidget.AppWidgetProvider;

public class WidgetProvider extends AppWidgetProvider {

    public static void setLoggedIn(boolean loggedIn) {
    }

    public static void update(boolean intakeChanged) {
    }

    public static void refreshWidgets(boolean intakeChanged) {
    }
}
