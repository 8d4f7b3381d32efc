/*
 * Checks the home-screen timetable widget against the app's own state. While signed in, it must
 * show the same day title and classes as the first tab of the timetable screen, and a tap on it
 * must open the main screen with the hasTimetable extra. After logout it must show the sign-in
 * prompt with no classes. The widget is registered through ShadowAppWidgetManager before sign-in,
 * and its texts are polled because they change only after the loads finish.
 */
package com.jallador.myprofile.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.jallador.myprofile.Global;
import com.jallador.myprofile.LoadState;
import com.jallador.myprofile.ProfileDataLoader;
import com.jallador.myprofile.R;
import com.jallador.myprofile.TestSupport;
import com.jallador.myprofile.actvities.MainActivity;
import com.jallador.myprofile.adapters.ExamPagerAdapter;
import com.jallador.myprofile.fragments.TimetableFragment;
import com.jallador.myprofile.models.Timetable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.List;

import static com.jallador.myprofile.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WidgetProviderTest {

    private static String text(ShadowAppWidgetManager widgets, int widget, int id) {
        // Reads the text of one view, by id, in the view ShadowAppWidgetManager holds for the
        // widget.
        return ((TextView) widgets.getViewFor(widget).findViewById(id)).getText().toString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void showsTheFirstDayWhileSignedInAndTheSignInPromptAfterLogOut() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(Global.getContext()));
        int widget = widgets.createWidget(WidgetProvider.class, R.layout.widget_timetable);

        // Signed in, the widget shows the same first day as the timetable screen's first tab.
        MainActivity main = TestSupport.signIn();
        TimetableFragment timetable = (TimetableFragment) main.getSupportFragmentManager().findFragmentById(R.id.timetableFragment);
        // The first tab's title is read only after the timetable has loaded, so the widget is
        // compared with final data.
        waitFor(() -> timetable.loadState == LoadState.LOADED);
        ViewPager pager = timetable.getView().findViewById(R.id.tabanim_viewpager);
        String day = pager.getAdapter().getPageTitle(0).toString();
        waitFor(() -> day.equals(text(widgets, widget, R.id.widget_title)));
        List<Timetable.TimeTableDay.TimeTableItem> classes = (List<Timetable.TimeTableDay.TimeTableItem>)
                ((ExamPagerAdapter) pager.getAdapter()).getItem(0).getArguments().getSerializable("timetable");
        for (Timetable.TimeTableDay.TimeTableItem item : classes) {
            // Each class must appear as its time, two spaces, then its module; for example Time
            // 08:30 and Module X need "08:30  X" in the text.
            assertTrue(text(widgets, widget, R.id.widget_classes).contains(item.Time + "  " + item.Module));
        }
        // A tap opens the main screen on the timetable.
        widgets.getViewFor(widget).performClick();
        // The tap's intent is recorded on the application, not on an activity.
        Intent open = shadowOf(Global.getInstance()).getNextStartedActivity();
        assertTrue(open.getBooleanExtra("hasTimetable", false));

        // Logged out, it shows the sign-in prompt and no classes.
        ProfileDataLoader.logout(main);
        waitFor(() -> main.getString(R.string.widget_sign_in).equals(text(widgets, widget, R.id.widget_title)));
        // The classes text is cleared to empty instead of keeping the last day's classes.
        assertEquals("", text(widgets, widget, R.id.widget_classes));
    }
}
