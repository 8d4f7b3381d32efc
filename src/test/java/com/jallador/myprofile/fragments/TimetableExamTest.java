/*
 * Robolectric tests of the timetable and exam screens, each signing in, opening a screen from the
 * drawer and polling until its load ends. signIn can first copy the data file, let a test edit the
 * copy, write it to a temp file and set the myprofile.stub.data property to that file before
 * signing in, and the @After method clears the property again. await moves the main looper on by
 * half a second per poll so layouts and cross-fades run, and settle waits until the AsyncTask pool
 * has stayed idle. The tests cover the order and labels of the day tabs, a timetable row's fields,
 * pull to refresh being switched by pager drags, the fields of an exam row, and the error message
 * with tap to retry for an intake with no schedule.
 */
package com.jallador.myprofile.fragments;

import android.os.AsyncTask;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jallador.myprofile.LoadState;
import com.jallador.myprofile.R;
import com.jallador.myprofile.TestSupport;
import com.jallador.myprofile.actvities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Locale;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Consumer;
import java.util.function.Supplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Timetable and Exams screens, signed in against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TimetableExamTest {

    @After
    public void defaultData() {
        // Without this, a later test in the same JVM would still be given the previous test's temp
        // file instead of the default data.
        System.clearProperty("myprofile.stub.data");
    }

    /** Waits until no load is running or queued by one that just ended. */
    private static void settle() {
        // AsyncTask.THREAD_POOL_EXECUTOR is declared as a plain Executor, so the cast is what
        // gives access to getActiveCount.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        int[] quiet = {0};
        // Each poll adds one to the counter when no task is active and resets it to 0 otherwise;
        // the wait ends at three idle polls in a row. For example, active counts 0, 0, 2, 0, 0, 0
        // give 1, 2, 0, 1, 2, 3, and the wait ends on the sixth poll. A one-element array holds
        // the counter because the lambda cannot assign a captured local.
        TestSupport.waitFor(() -> (quiet[0] = pool.getActiveCount() == 0 ? quiet[0] + 1 : 0) >= 3);
    }

    /** Signs in with the stand-in serving its data file as edit leaves it. */
    private static MainActivity signIn(String id, String password, Consumer<JsonObject> edit) throws Exception {
        // The relative path is resolved against the working directory, so the tests must run from
        // the folder holding stubs/.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/data/students.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(data);
        Path file = Files.createTempFile("students", ".json");
        // The copy is deleted only when the JVM exits, so its path stays readable for the whole
        // test.
        file.toFile().deleteOnExit();
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        // The property is set ahead of TestSupport.signIn, so anything that reads the data from
        // sign-in onward gets the edited copy.
        System.setProperty("myprofile.stub.data", file.toString());
        return TestSupport.signIn(id, password);
    }

    /** Chooses the drawer item and returns the screen it shows. */
    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F open(MainActivity main, int item, int fragmentId) {
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(item, 0);
        // The fragment transaction started by the drawer item runs on the main looper, so the
        // looper is idled before the fragment is looked up by ID.
        shadowOf(getMainLooper()).idle();
        F fragment = (F) main.getSupportFragmentManager().findFragmentById(fragmentId);
        // A fragment that is present but hidden is still found by its ID, so this check confirms
        // the chosen screen is the one shown.
        assertFalse(fragment.isHidden());
        return fragment;
    }

    /** Like TestSupport.waitFor, letting the clock run so that layouts and cross-fades happen. */
    private static <T> T await(Supplier<T> check) {
        return TestSupport.waitFor(() -> {
            // Each poll moves the clock on by 500 ms before checking, so posted layout passes and
            // animations get time to run.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            return check.get();
        });
    }

    private static void drag(View pager) {
        // Presses at x 300 and moves to 150, then to 100, a 200-pixel drag to the left with y
        // fixed at 100; no ACTION_UP is sent, so the drag is left in progress.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 150}, {MotionEvent.ACTION_MOVE, 100}}) {
            pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], e[1], 100, 0));
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String label(String day, LocalDate date) {
        // Only the formatted date part is upper-cased, as toUpperCase binds to the format call;
        // the month abbreviation comes out in capitals while the day word keeps its case, as in
        // "Today (dd-MON)".
        return day + date.format(DateTimeFormatter.ofPattern(" (dd-MMM)", Locale.getDefault())).toUpperCase();
    }

    private static String weekday(LocalDate date) {
        // The short weekday name in the default locale is passed through label unchanged, so it
        // stays in mixed case.
        return label(date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.getDefault()), date);
    }

    private static void setDate(JsonObject group, LocalDate date) {
        // LocalDate prints as yyyy-MM-dd, which gives the form "yyyy-MM-dd 00:00:00".
        group.addProperty("Date", date + " 00:00:00");
    }

    @Test
    public void timetableShowsOneTabPerDayWithItsRows() throws Exception {
        LocalDate today = LocalDate.now(ZoneId.of("Asia/Kuala_Lumpur"));
        MainActivity main = signIn(TestSupport.STUDENT, TestSupport.PASSWORD, data -> {
            JsonArray groups = data.getAsJsonObject("timetables").getAsJsonObject("UC2F1805SE").getAsJsonArray("Groups");
            // The copy of the first group is taken before that group's date is changed; given a
            // date three days ahead, it is appended as a fourth group.
            JsonObject later = groups.get(0).getAsJsonObject().deepCopy();
            setDate(groups.get(0).getAsJsonObject(), today.minusDays(2));
            setDate(groups.get(1).getAsJsonObject(), today);
            setDate(groups.get(2).getAsJsonObject(), today.plusDays(1));
            setDate(later, today.plusDays(3));
            groups.add(later);
        });
        TimetableFragment timetable = open(main, R.id.navigation_item_timetable, R.id.timetableFragment);
        assertEquals("Timetable", main.getTitle().toString());

        await(() -> timetable.loadState == LoadState.LOADED && timetable.tabLayout.getTabCount() == 4);
        // The expected order is today, tomorrow, the day three days ahead and, last, the day two
        // days back, so the past day follows every later day rather than sorting first.
        String[] expected = {label("Today", today), label("Tomorrow", today.plusDays(1)),
                weekday(today.plusDays(3)), weekday(today.minusDays(2))};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], timetable.tabLayout.getTabAt(i).getText().toString());
        }
        // Today's tab lists that day's class.
        RecyclerView list = ((TimetableFragment.TimetableItemFragment) timetable.pagerAdapter.getItem(0)).mRecyclerView;
        // getChildAt gives null until the list has laid out a row, so await keeps polling until
        // the first row exists.
        View row = await(() -> list.getChildAt(0));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("CT098-3-3-RM-L", text(row, R.id.module));
        assertEquals("09:00 - 11:00", text(row, R.id.time));
        assertEquals("RKR", text(row, R.id.lecturer));
        assertEquals("Auditorium 2", text(row, R.id.location));

        // Pull to refresh comes on once a drag of the pager is let go and it rests, and is off while
        // the pager is dragged.
        drag(timetable.viewPager);
        // The release at x 100 ends the drag left open by drag(); the pager is then left to
        // settle.
        timetable.viewPager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
        await(() -> {
            // computeScroll is called on every poll to move the pager's settling scroll on, so the
            // pager can come to rest and enable refreshing.
            timetable.viewPager.computeScroll(); // what each drawn frame does
            return timetable.refreshLayout.isEnabled();
        });
        drag(timetable.viewPager);
        // Checked at once with no waiting, so refreshing must already be off by the time the
        // dispatched drag events return.
        assertFalse(timetable.refreshLayout.isEnabled());
    }

    @Test
    public void examsShowTheIntakesScheduleInOneTab() throws Exception {
        MainActivity main = TestSupport.signIn();
        ExamFragment exams = open(main, R.id.navigation_item_exam, R.id.examFragment);
        assertEquals("Exams", main.getTitle().toString());

        await(() -> exams.loadState == LoadState.LOADED);
        assertEquals(1, exams.tabLayout.getTabCount());
        assertEquals("UC2F1805SE", exams.tabLayout.getTabAt(0).getText().toString());
        RecyclerView list = ((ExamFragment.ExamItemFragment) exams.pagerAdapter.getItem(0)).mRecyclerView;
        View row = await(() -> list.getChildAt(0));
        // The intake's schedule holds two exams, and the checks below read the first row.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("CT024-3-3-DBS", text(row, R.id.module_name));
        assertEquals("15-Feb-2027", text(row, R.id.date));
        assertEquals("Time: 09:00 AM - 12:00 PM", text(row, R.id.time));
        assertEquals("Course Appraisal: 01-Feb-2027", text(row, R.id.appraisal));
        assertEquals("Venue: Exam hall A", text(row, R.id.venue));
        assertEquals("Docket Issuance: 10-Feb-2027", text(row, R.id.docket));
        assertEquals("Group: G1", text(row, R.id.group));
        assertEquals("Results Release: 20-Mar-2027", text(row, R.id.results_release));
    }

    @Test
    public void intakeWithoutScheduleShowsTheMessageAndATapRetries() throws Exception {
        // TP050003's intake UC3F1711IT has no timetable; its exams are taken away too.
        MainActivity main = signIn("TP050003", "password3", data -> data.getAsJsonObject("exams").remove("UC3F1711IT"));
        TimetableFragment timetable = open(main, R.id.navigation_item_timetable, R.id.timetableFragment);
        // startsWith is used so that any text after the message in the title does not fail the
        // check.
        await(() -> timetable.mErrorView.getVisibility() == View.VISIBLE
                && timetable.mErrorTitle.getText().toString().startsWith("No timetable was found for UC3F1711IT. Tap here to retry."));
        ExamFragment exams = open(main, R.id.navigation_item_exam, R.id.examFragment);
        await(() -> exams.mErrorView.getVisibility() == View.VISIBLE
                && exams.mErrorTitle.getText().toString().startsWith("No exam was found for UC3F1711IT. Tap here to retry."));
        assertEquals(LoadState.FAILED, exams.loadState);
        // Loads left running by the failed attempts are waited out before the data is changed.
        settle();

        // The schedules appear at the stand-in; a tap on each message loads them.
        JsonObject data = TestSupport.server().data();
        // Another intake's timetable and exam schedule are copied, relabelled with this intake's
        // code and stored under its key.
        JsonObject table = data.getAsJsonObject("timetables").getAsJsonObject("UC2F1805SE").deepCopy();
        table.addProperty("IntakeCode", "UC3F1711IT");
        data.getAsJsonObject("timetables").add("UC3F1711IT", table);
        JsonObject schedule = data.getAsJsonObject("exams").getAsJsonObject("UC2F1805SE").deepCopy();
        schedule.addProperty("IntakeCode", "UC3F1711IT");
        data.getAsJsonObject("exams").add("UC3F1711IT", schedule);

        // The tap on the message starts a new load, and the content must be visible as well as
        // LOADED before the tab label is checked.
        exams.mErrorTitle.performClick();
        await(() -> exams.loadState == LoadState.LOADED && exams.mContent.getVisibility() == View.VISIBLE);
        assertEquals("UC3F1711IT", exams.tabLayout.getTabAt(0).getText().toString());
        timetable.mErrorTitle.performClick();
        // The copied timetable's day groups give three tabs once the retried load ends.
        await(() -> timetable.loadState == LoadState.LOADED && timetable.tabLayout.getTabCount() == 3);
    }
}
