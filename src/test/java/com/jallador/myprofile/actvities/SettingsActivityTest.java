/*
 * Exercises the Settings screen reached from the main screen's menu: the account summaries,
 * switching theme, and the automatic-intake checkbox with its manual intake picker. The helpers
 * act as a user would: open builds SettingsActivity from the intent the menu click recorded, tap
 * clicks a preference's list row, and pick fills and confirms the intake dialog. tap and pick
 * drain the main looper so each click's effects have run before the test checks them. Expected
 * values come from the test server's JSON, and intake changes are followed into UserSession, the
 * timetable tabs and a home-screen widget. Tests that stop the server restart it in finally.
 */
package com.jallador.myprofile.actvities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jallador.myprofile.Global;
import com.jallador.myprofile.LoadState;
import com.jallador.myprofile.R;
import com.jallador.myprofile.TestSupport;
import com.jallador.myprofile.UserSession;
import com.jallador.myprofile.adapters.ExamPagerAdapter;
import com.jallador.myprofile.appwidget.WidgetProvider;
import com.jallador.myprofile.models.Timetable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.StreamSupport;

import static android.os.Looper.getMainLooper;
import static com.jallador.myprofile.TestSupport.STUDENT;
import static com.jallador.myprofile.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * The intake that automatic mode gives this student; the tests expect it back whenever
     * automatic is turned on again.
     */
    private static final String HOME_INTAKE = "UC2F1805SE";
    /**
     * An intake the server holds a timetable for, used as the one picked by hand.
     */
    private static final String OTHER_INTAKE = "UC1F1811BM";

    /** Signs in, waits for the timetable screen and opens Settings from the toolbar menu. */
    private static SettingsFragment open(MainActivity main) {
        // Settings is opened only once the timetable has loaded, so later comparisons of shown
        // modules start from a loaded screen.
        waitFor(() -> main.timetableFragment.loadState == LoadState.LOADED);
        shadowOf(main).clickMenuItem(R.id.action_settings);
        // The menu click only records an intent; fragment builds the activity from it.
        return fragment(shadowOf(main).getNextStartedActivity());
    }

    private static SettingsFragment fragment(Intent intent) {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // The settings fragment is looked up in the activity's content container.
        return (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** Taps the preference's row in the list, as the user does. */
    private static void tap(SettingsFragment settings, String key) {
        Preference preference = settings.findPreference(key);
        ListView list = (ListView) settings.getView();
        ListAdapter adapter = list.getAdapter();
        // Rows are matched to the preference by identity, because the list may hold rows for other
        // entries as well; if no row holds it, nothing is clicked.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == preference) list.performItemClick(null, i, i);
        }
        // Idling the main looper runs the posted click handling and shows any dialog before the
        // caller checks.
        shadowOf(getMainLooper()).idle();
    }

    /** Types an intake into the open intake dialog and presses OK. */
    private static void pick(String intake) {
        // The newest dialog is taken to be the intake picker, so tap must have opened it just
        // before.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((AutoCompleteTextView) dialog.findViewById(android.R.id.edit)).setText(intake);
        // OK is the positive button; the idle after it lets the intake change start.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static boolean isLight(SettingsFragment settings) {
        TypedValue value = new TypedValue();
        settings.getActivity().getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.isLightTheme, value, true);
        // isLightTheme resolves to a non-zero value only for a light theme.
        return value.data != 0;
    }

    /**
     * Gathers every item's Module across the Groups array of one timetable's JSON, as a set so
     * order and repeats do not matter when it is compared with the screen.
     */
    private static Set<String> modules(JsonElement timetable) {
        Set<String> modules = new HashSet<>();
        for (JsonElement day : timetable.getAsJsonObject().getAsJsonArray("Groups")) {
            for (JsonElement item : day.getAsJsonObject().getAsJsonArray("Items")) {
                modules.add(item.getAsJsonObject().get("Module").getAsString());
            }
        }
        return modules;
    }

    /** The modules listed on all the timetable screen's tabs. */
    @SuppressWarnings("unchecked")
    private static Set<String> shownModules(MainActivity main) {
        Set<String> modules = new HashSet<>();
        ViewPager pager = main.timetableFragment.getView().findViewById(R.id.tabanim_viewpager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Each tab's fragment carries its day's classes in the serializable "timetable"
            // argument, so pages need not be laid out to be read.
            List<Timetable.TimeTableDay.TimeTableItem> items = (List<Timetable.TimeTableDay.TimeTableItem>)
                    ((ExamPagerAdapter) pager.getAdapter()).getItem(i).getArguments().getSerializable("timetable");
            for (Timetable.TimeTableDay.TimeTableItem item : items) modules.add(item.Module);
        }
        return modules;
    }

    @Test
    public void showsTheAccountAndRestartsInTheChosenTheme() {
        SettingsFragment settings = open(TestSupport.signIn());
        JsonObject profile = TestSupport.server().student(STUDENT).getAsJsonObject("profile");
        // The sn and icp fields of the server's profile supply the Username and UserICPassport
        // summaries.
        assertEquals(profile.get("sn").getAsString(), settings.findPreference("Username").getSummary());
        assertEquals(STUDENT, settings.findPreference("UserID").getSummary());
        assertEquals(profile.get("icp").getAsString(), settings.findPreference("UserICPassport").getSummary());
        assertEquals(HOME_INTAKE, settings.findPreference("CurrentIntake").getSummary());

        assertFalse(isLight(settings));
        // The theme starts dark; item 0 of the theme list is picked, and the test then expects
        // Light.
        tap(settings, "theme");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        shadowOf(getMainLooper()).idle();
        // Picking a theme finishes Settings and starts it again, so the next creation uses the new
        // theme.
        assertTrue(settings.getActivity().isFinishing());
        Intent restart = shadowOf(settings.getActivity()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), restart.getComponent().getClassName());
        // The wait makes sure the saved theme is Light before the restarted screen is built and
        // checked.
        waitFor(() -> "Light".equals(UserSession.getUserTheme()));
        assertTrue(isLight(fragment(restart)));
    }

    @Test
    public void intakePickedByHandThenSetBackToAutomatic() {
        MainActivity main = TestSupport.signIn();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(Global.getContext()));
        // A widget is registered so its text can be checked after the intake changes.
        int widget = widgets.createWidget(WidgetProvider.class, R.layout.widget_timetable);
        SettingsFragment settings = open(main);
        CheckBoxPreference auto = (CheckBoxPreference) settings.findPreference("AutoIntake");
        Preference intake = settings.findPreference("CurrentIntake");
        // Automatic intake starts on, and while it is on the intake field is disabled.
        assertTrue(auto.isChecked());
        assertFalse(intake.isEnabled());

        // Automatic off: the stored intake is sent and the field opens for picking.
        tap(settings, "AutoIntake");
        // The field unlocks only after the change is handled, so it is waited for.
        waitFor(intake::isEnabled);
        assertFalse(auto.isChecked());

        tap(settings, "CurrentIntake");
        // Typing in the intake field suggests the search repository's intakes that match.
        AutoCompleteTextView field = ShadowDialog.getLatestDialog().findViewById(android.R.id.edit);
        ListAdapter suggestions = waitFor(field::getAdapter);
        field.setText("UC1");
        // The expected suggestion count comes from the server's searchrepo Intakes whose n starts
        // with UC1, the prefix typed; if three match, the adapter must settle on three rows.
        long matching = StreamSupport.stream(TestSupport.server().data().getAsJsonObject("searchrepo")
                .getAsJsonArray("Intakes").spliterator(), false)
                .filter(i -> i.getAsJsonObject().get("n").getAsString().startsWith("UC1")).count();
        waitFor(() -> suggestions.getCount() == matching);
        pick(OTHER_INTAKE);
        // The summary changes only after the server accepts the intake, shown by the Success
        // toast.
        waitFor(() -> OTHER_INTAKE.equals(intake.getSummary()));
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        JsonObject timetables = TestSupport.server().data().getAsJsonObject("timetables");
        Set<String> other = modules(timetables.get(OTHER_INTAKE));
        // The timetable screen must end up listing exactly the modules in the picked intake's
        // JSON.
        waitFor(() -> other.equals(shownModules(main)));
        // The widget follows the intake change.
        waitFor(() -> {
            // The widget text need only be non-empty and name at least one of the new intake's
            // modules.
            String shown = ((TextView) widgets.getViewFor(widget).findViewById(R.id.widget_classes)).getText().toString();
            return !shown.isEmpty() && other.stream().anyMatch(shown::contains);
        });

        // Automatic on: the service resets the intake, the field locks and the timetable follows.
        tap(settings, "AutoIntake");
        // Turning automatic back on restores the home intake in the summary, then in UserSession
        // and in the shown modules, and locks the field again.
        waitFor(() -> HOME_INTAKE.equals(intake.getSummary()));
        assertTrue(auto.isChecked());
        assertFalse(intake.isEnabled());
        waitFor(() -> HOME_INTAKE.equals(UserSession.getCurrentIntake()));
        Set<String> home = modules(timetables.get(HOME_INTAKE));
        waitFor(() -> home.equals(shownModules(main)));
    }

    @Test
    public void automaticOffWithNoStoredIntakeLeavesTheFieldOpenForPicking() {
        SettingsFragment settings = open(TestSupport.signIn());
        CheckBoxPreference auto = (CheckBoxPreference) settings.findPreference("AutoIntake");
        // With no stored intake, the assertions follow the tap with no waiting, so turning
        // automatic off must unlock the field and clear the flag at once.
        UserSession.setCurrentIntake(null);
        tap(settings, "AutoIntake");
        assertFalse(auto.isChecked());
        assertTrue(settings.findPreference("CurrentIntake").isEnabled());
        assertFalse(UserSession.isAutoIntake());
    }

    @Test
    public void failuresShowTheirToastAndLeaveTheCheckboxAsItWas() {
        SettingsFragment settings = open(TestSupport.signIn());
        CheckBoxPreference auto = (CheckBoxPreference) settings.findPreference("AutoIntake");
        Preference intake = settings.findPreference("CurrentIntake");
        // While automatic intake is on, tapping the intake opens no picker.
        Dialog before = ShadowDialog.getLatestDialog();
        // While automatic is on, the same latest dialog afterwards shows that the tap opened
        // nothing.
        tap(settings, "CurrentIntake");
        assertSame(before, ShadowDialog.getLatestDialog());

        Runnable restart = TestSupport.stopServer();
        try {
            // With the server down, turning automatic off fails; the toast appears and the
            // checkbox and field stay as they were.
            tap(settings, "AutoIntake");
            waitFor(() -> "Unable to change your intake".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(auto.isChecked());
            assertFalse(intake.isEnabled());
        } finally {
            restart.run();
        }

        tap(settings, "AutoIntake");
        waitFor(intake::isEnabled);
        tap(settings, "CurrentIntake");
        // The server rejects this intake, so the summary and the session both keep HOME_INTAKE.
        pick("UC0X0000ZZ");
        waitFor(() -> "Unable to set intake".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(HOME_INTAKE, intake.getSummary());
        assertEquals(HOME_INTAKE, UserSession.getCurrentIntake());

        restart = TestSupport.stopServer();
        try {
            // Automatic is now off; turning it on with the server down shows the reset toast and
            // leaves it off with the field open.
            tap(settings, "AutoIntake");
            waitFor(() -> "Unable to reset".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(auto.isChecked());
            assertTrue(intake.isEnabled());
        } finally {
            restart.run();
        }
    }
}
