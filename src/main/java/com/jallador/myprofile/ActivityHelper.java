/*
 * Static helpers that apply the theme stored in the user session to an activity, and restart an
 * activity so that a newly stored theme takes effect.
 */
package com.jallador.myprofile;

import android.app.Activity;
import android.content.Intent;

public class ActivityHelper {

    public static void applyTheme(Activity activity) {
        String theme = UserSession.getUserTheme();
        if (theme != null) {
            switch (theme) {
                // The default label falls through to the Light case, so any stored name other than
                // "Dark" gets the light style; a null name sets no style at all.
                default:
                case "Light":
                    activity.setTheme(R.style.AppThemeLight);
                    break;
                case "Dark":
                    activity.setTheme(R.style.AppThemeDark);
                    break;
            }
        }
    }

    public static void restartActivity(Activity activity, String themeName) {
        activity.finish();
        // Finishing the activity and starting a new instance of the same class recreates it, which
        // is what lets a theme read at creation apply.
        activity.startActivity(new Intent(activity, activity.getClass()));
    }
}
