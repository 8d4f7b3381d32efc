package com.jallador.myprofile.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RemoteViews;

import com.jallador.myprofile.Global;
import com.jallador.myprofile.ProfileDataLoader;
import com.jallador.myprofile.R;
import com.jallador.myprofile.SessionValidator;
import com.jallador.myprofile.TaskExecutor;
import com.jallador.myprofile.actvities.LoginActivity;
import com.jallador.myprofile.actvities.MainActivity;
import com.jallador.myprofile.models.Timetable;

/**
 * The home-screen widget: the first day of the stored timetable (its title and classes) while the
 * student is signed in, a sign-in prompt once logged out.
 */
public class WidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        update(false);
    }

    /**
     * Records the state on every placed widget: logged out shows the sign-in prompt at once, logged
     * in redraws the timetable.
     */
    public static void setLoggedIn(boolean loggedIn) {
        if (loggedIn) {
            update(false);
        } else {
            Context context = Global.getContext();
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_timetable);
            views.setTextViewText(R.id.widget_title, context.getString(R.string.widget_sign_in));
            views.setTextViewText(R.id.widget_classes, "");
            Intent signIn = new Intent(context, LoginActivity.class);
            views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 0, signIn, PendingIntent.FLAG_IMMUTABLE));
            showViews(views);
        }
    }

    /**
     * Redraws every placed widget. intakeChanged means the stored timetable belongs to the old
     * intake, so the new intake's timetable is loaded from the service instead.
     */
    public static void update(boolean intakeChanged) {
        if (SessionValidator.isLoggedIn())
            TaskExecutor.execute(new WidgetLoadTask(intakeChanged));
        else
            setLoggedIn(false);
    }

    /**
     * Called after a timetable load has stored the timetable; redraws as update does.
     */
    public static void refreshWidgets(boolean intakeChanged) {
        update(intakeChanged);
    }

    static void showViews(RemoteViews views) {
        Context context = Global.getContext();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(context, WidgetProvider.class)), views);
    }

    static class WidgetLoadTask extends AsyncTask<Void, Void, Timetable> {
        final boolean intakeChanged;

        WidgetLoadTask(boolean intakeChanged) {
            this.intakeChanged = intakeChanged;
        }

        @Override
        protected Timetable doInBackground(Void... params) {
            // The stored copy, or the service's (which is stored in turn) after an intake change.
            return ProfileDataLoader.getTimetable(!intakeChanged, intakeChanged, null);
        }

        @Override
        protected void onPostExecute(Timetable timetable) {
            // A log out while loading wins over the loaded timetable.
            if (!SessionValidator.isLoggedIn()) {
                setLoggedIn(false);
                return;
            }
            Context context = Global.getContext();
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_timetable);
            if (timetable == null || timetable.data == null || timetable.data.Groups == null || timetable.data.Groups.isEmpty()) {
                views.setTextViewText(R.id.widget_title, context.getString(R.string.widget_no_timetable));
                views.setTextViewText(R.id.widget_classes, "");
            } else {
                Timetable.TimeTableDay day = timetable.data.Groups.get(0);
                StringBuilder classes = new StringBuilder();
                for (Timetable.TimeTableDay.TimeTableItem item : day.Items) {
                    if (classes.length() > 0) classes.append('\n');
                    classes.append(item.Time).append("  ").append(item.Module).append("  ").append(item.Room);
                }
                views.setTextViewText(R.id.widget_title, day.Day);
                views.setTextViewText(R.id.widget_classes, classes);
            }
            // A tap opens the main screen on its timetable.
            Intent open = new Intent(context, MainActivity.class).putExtra("hasTimetable", true);
            views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 1, open, PendingIntent.FLAG_IMMUTABLE));
            showViews(views);
        }
    }
}
