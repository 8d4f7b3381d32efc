/*
 * Drives the search flow end to end under Robolectric. It types into the toolbar search view of a
 * signed-in main screen and reads the suggestion cursor. It taps a row through the text field's
 * item-click listener, then builds a SearchResultsActivity from the intent that tap started and
 * checks its tabs, its first row or its error message. The helpers run in the order signIn, type,
 * choose, then results or error. The tests share the AsyncTask thread pool, the network state and
 * the test server, so signIn drains the pool first and the last test puts the network and the
 * server back.
 */
package com.jallador.myprofile.actvities;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.CursorAdapter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallador.myprofile.R;
import com.jallador.myprofile.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import static com.jallador.myprofile.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchResultsActivityTest {

    /**
     * Signs in and waits until the main screen's loads are done, so none of them is left to run
     * into a later test's sign-in.
     */
    private static MainActivity signIn() {
        MainActivity main = TestSupport.signIn();
        // AsyncTask's shared pool is cast to ThreadPoolExecutor so its active count and queue can
        // be polled; the wait ends only when both are zero, with no load running or pending.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        waitFor(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
        return main;
    }

    /** Types the query into the toolbar's search view and waits for its new suggestions. */
    private static SearchView type(MainActivity main, String query) {
        SearchView view = (SearchView) MenuItemCompat.getActionView(
                waitFor(() -> main.toolbar.getMenu().findItem(R.id.action_search)));
        // The old adapter is kept so the wait below can tell when the view holds a different
        // adapter object, which marks the new query's suggestions as arrived; if no new adapter is
        // ever set, the wait never ends.
        CursorAdapter before = view.getSuggestionsAdapter();
        // Passing false changes only the text and submits nothing, so suggestions are asked for
        // but no search is started.
        view.setQuery(query, false);
        waitFor(() -> view.getSuggestionsAdapter() != before);
        return view;
    }

    /** Taps the suggestion with this title as the list does; returns the intent it starts. */
    private static Intent choose(MainActivity main, String query, String title) {
        SearchView view = type(main, query);
        Cursor rows = view.getSuggestionsAdapter().getCursor();
        // Column 3 is read as the row title and the scan stops at the first match. For example,
        // with titles UC2F1805SE then UC1F1902CS and UC1F1902CS wanted, position 0 fails and
        // position 1 stops the loop. If nothing matches, moveToPosition fails past the end and
        // position ends at the row count.
        int position = 0;
        while (rows.moveToPosition(position) && !rows.getString(3).equals(title)) position++;
        // The appcompat search_src_text id finds the text field inside the SearchView, and the
        // field owns the dropdown's item-click listener.
        AutoCompleteTextView text = (AutoCompleteTextView) view.findViewById(android.support.v7.appcompat.R.id.search_src_text);
        // Binding the last row leaves the cursor there, as showing the list does.
        view.getSuggestionsAdapter().getView(rows.getCount() - 1, null, new FrameLayout(main));
        // The listener is called directly with a null parent and view, as the dropdown reports a
        // tap at this position; the id argument just repeats the position.
        text.getOnItemClickListener().onItemClick(null, null, position, position);
        // Robolectric records started activities instead of launching them, so the intent is read
        // back from the activity's shadow.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchResultsActivity.class.getName(), intent.getComponent().getClassName());
        // The chosen row's title travels to the results screen as the suggest_text_1 extra.
        assertEquals(title, intent.getStringExtra("suggest_text_1"));
        return intent;
    }

    /** Opens the results and waits for the tabs; returns their titles, then these texts of the first page's first row. */
    private static List<String> results(Intent intent, int... ids) {
        // setup() takes the activity through create, start and resume, so its loading begins here.
        SearchResultsActivity results = Robolectric.buildActivity(SearchResultsActivity.class, intent).setup().get();
        // Either outcome ends the wait: a visible error view, or visible content with at least one
        // tab.
        waitFor(() -> results.mErrorView.getVisibility() == View.VISIBLE
                || results.mContent.getVisibility() == View.VISIBLE && results.tabLayout.getTabCount() > 0);
        // Comparing the error title with an empty string makes a failure print the error text as
        // the mismatch; with no error shown, both sides are empty.
        assertEquals("", results.mErrorView.getVisibility() == View.VISIBLE ? results.mErrorTitle.getText().toString() : "");
        List<String> shown = new ArrayList<>();
        // Tab titles fill the list first, so the text for the k-th id lands at tab count plus k.
        // Three tabs and four ids give seven entries, with the ids at indexes 3 to 6.
        for (int i = 0; i < results.tabLayout.getTabCount(); i++) {
            shown.add(results.tabLayout.getTabAt(i).getText().toString());
        }
        // findViewById returns the first RecyclerView in the pager's view tree; it stays null
        // until a page has been created, which keeps the wait going.
        RecyclerView list = waitFor(() -> (RecyclerView) results.viewPager.findViewById(R.id.recyclerView));
        // getChildAt(0) is the first laid-out row and stays null until the list has bound one.
        View row = waitFor(() -> list.getChildAt(0));
        for (int id : ids) {
            shown.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return shown;
    }

    /** Opens the results, waits for the error view and checks its message. */
    private static SearchResultsActivity error(Intent intent, String message) {
        SearchResultsActivity results = Robolectric.buildActivity(SearchResultsActivity.class, intent).setup().get();
        waitFor(() -> results.mErrorView.getVisibility() == View.VISIBLE);
        // startsWith allows extra text after the message, such as a retry hint, and the full title
        // becomes the failure message.
        assertTrue(results.mErrorTitle.getText().toString(), results.mErrorTitle.getText().toString().startsWith(message));
        return results;
    }

    @Test
    public void typingListsMatchingSuggestionsWithIconsAndHeaders() {
        MainActivity main = signIn();
        SearchView view = type(main, "UC");
        CursorAdapter adapter = view.getSuggestionsAdapter();
        // For "UC" the adapter holds four rows; row 0 is a timetable and row 1 an exam schedule,
        // each with its own header, so categories are mixed in one list.
        assertEquals(4, adapter.getCount());
        View first = adapter.getView(0, null, new FrameLayout(main));
        assertEquals("Timetables", ((TextView) first.findViewById(R.id.header_text)).getText().toString());
        assertEquals("UC2F1805SE", ((TextView) first.findViewById(R.id.title)).getText().toString());
        // Intake rows carry no second line, so the subtitle is hidden rather than left blank.
        assertEquals(View.GONE, first.findViewById(R.id.subtitle).getVisibility());
        // getCreatedFromResId reports which drawable resource the icon was loaded from, so the
        // icon is checked per category.
        assertEquals(R.drawable.ic_timetable, shadowOf(((ImageView) first.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
        View second = adapter.getView(1, null, new FrameLayout(main));
        assertEquals("Exam Schedules", ((TextView) second.findViewById(R.id.header_text)).getText().toString());
        assertEquals(R.drawable.ic_fes, shadowOf(((ImageView) second.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());

        adapter = type(main, "Siti").getSuggestionsAdapter();
        View lecturer = adapter.getView(0, null, new FrameLayout(main));
        assertEquals(1, adapter.getCount());
        assertEquals("Siti Aminah Binti Yusof", ((TextView) lecturer.findViewById(R.id.title)).getText().toString());
        assertEquals("SAY", ((TextView) lecturer.findViewById(R.id.subtitle)).getText().toString());
        assertEquals("Lecturers", ((TextView) lecturer.findViewById(R.id.header_text)).getText().toString());

        // Module codes match too; the second row under the same header shows no header of its own.
        adapter = type(main, "ct0").getSuggestionsAdapter();
        View resit = adapter.getView(0, null, new FrameLayout(main));
        assertEquals(2, adapter.getCount());
        assertEquals("Exam Resits", ((TextView) resit.findViewById(R.id.header_text)).getText().toString());
        assertEquals("Database Systems", ((TextView) resit.findViewById(R.id.title)).getText().toString());
        assertEquals("CT024-3-3-DBS", ((TextView) resit.findViewById(R.id.subtitle)).getText().toString());
        assertEquals(R.drawable.ic_resit, shadowOf(((ImageView) resit.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
        // Passing row 0's view as convertView rebinds it for row 1, so this also checks that a
        // recycled view's header is hidden again.
        assertEquals(View.GONE, adapter.getView(1, resit, new FrameLayout(main)).findViewById(R.id.header_text).getVisibility());
    }

    @Test
    public void timetableSuggestionShowsOneTabPerDay() {
        MainActivity main = signIn();
        List<String> shown = results(choose(main, "uc", "UC2F1805SE"), R.id.module, R.id.time, R.id.lecturer, R.id.location);
        // Three day tabs, then the four fields of the first class: index 3 is the module and index
        // 6 the location.
        assertEquals(3 + 4, shown.size());
        // The first tab title ends with its date in brackets.
        assertTrue(shown.get(0), shown.get(0).endsWith("(04-JAN)"));
        assertEquals("CT024-3-3-DBS-L", shown.get(3));
        assertEquals("B-07-05", shown.get(6));
    }

    @Test
    public void examSuggestionShowsTheIntakesExams() {
        MainActivity main = signIn();
        List<String> shown = results(choose(main, "uc", "UC1F1902CS"), R.id.module_name, R.id.venue);
        // One tab titled with the intake, then module name and venue, so index 1 is the first
        // exam's module.
        assertEquals(1 + 2, shown.size());
        assertEquals("UC1F1902CS", shown.get(0));
        assertEquals("CT010-1-1-ITP", shown.get(1));
    }

    @Test
    public void lecturerSuggestionShowsTheLecturersDaysWithIntakes() {
        MainActivity main = signIn();
        List<String> shown = results(choose(main, "rajesh", "Rajesh Kumar"), R.id.module, R.id.time, R.id.lecturer, R.id.location);
        // Two day tabs, then module, time, lecturer and location. Index 4, the lecturer field,
        // shows the intake when the search is by lecturer.
        assertEquals(2 + 4, shown.size());
        assertEquals("CT098-3-3-RM-L", shown.get(2));
        assertEquals("UC2F1805SE", shown.get(4));
    }

    @Test
    public void resitSuggestionShowsTheModulesResitSchedule() {
        MainActivity main = signIn();
        List<String> shown = results(choose(main, "database", "Database Systems"), R.id.module, R.id.time, R.id.lecturer, R.id.location);
        // Resit tabs are titled by date, one per sitting; after two tab titles, index 5 is the
        // location of the first tab's row.
        assertEquals(Arrays.asList("12-Apr-2027", "19-Apr-2027"), shown.subList(0, 2));
        assertEquals("Exam hall C", shown.get(5));
        // each dated tab lists its own resit
        SearchResultsActivity.SearchResitsFragment page = (SearchResultsActivity.SearchResitsFragment) SearchResultsActivity.pagerAdapter.getItem(0);
        assertEquals(1, page.mRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void noResultShowsItsMessage() {
        MainActivity main = signIn();
        // Each case taps a fresh suggestion and opens its own results screen; the message differs
        // by kind of search.
        error(choose(main, "uc3", "UC3F1711IT"), "No timetable was found for this intake.");
        error(choose(main, "uc1f1811", "UC1F1811BM"), "No exam was found for this intake.");
        error(choose(main, "tan", "Tan Chee Keong"), "No timetable was found for this lecturer.");
        error(choose(main, "operating", "Operating Systems"), "No resit schedule was found for this module.");
    }

    @Test
    public void offlineShowsRetryAndUnknownErrorOpensThePage() {
        MainActivity main = signIn();
        Intent intent = choose(main, "uc", "UC2F1805SE");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be put back before the retry.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the results screen shows the offline message with a tap-to-retry
        // hint.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SearchResultsActivity results = error(intent, "No internet connection");
        assertTrue(results.mErrorTitle.getText().toString().endsWith("Tap here to try again."));
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Tapping the title retries in the same activity, which must then show the intake's three
        // day tabs.
        results.mErrorTitle.performClick();
        waitFor(() -> results.mContent.getVisibility() == View.VISIBLE && results.tabLayout.getTabCount() == 3);

        // stopServer returns the action that restarts the server, and it runs in finally so an
        // assertion failure here still leaves a working server for later tests.
        Runnable restart = TestSupport.stopServer();
        try {
            SearchResultsActivity failed = error(intent, "An unknown error has occurred.");
            failed.mErrorTitle.performClick();
            // For an error it cannot name, the results screen starts an ACTION_VIEW intent when
            // the message is tapped, instead of retrying.
            assertEquals(Intent.ACTION_VIEW, shadowOf(failed).getNextStartedActivity().getAction());
        } finally {
            restart.run();
        }
    }
}
