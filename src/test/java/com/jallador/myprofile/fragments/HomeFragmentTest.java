/*
 * Covers the Home screen's Latest News and Calendar tabs, and what happens when loading fails.
 * rows builds each adapter row itself through createViewHolder and bindViewHolder, so rows that
 * are off screen are checked too. texts flattens a row's TextViews depth first, into a list or a
 * "|" joined string. Some tests sign in, change the server's student data or stop it, and only
 * then build MainActivity from the login's intent, so the first load sees that state.
 */
package com.jallador.myprofile.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jallador.myprofile.Global;
import com.jallador.myprofile.R;
import com.jallador.myprofile.TestSupport;
import com.jallador.myprofile.actvities.LoginActivity;
import com.jallador.myprofile.actvities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static com.jallador.myprofile.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home screen's two tabs, signed in against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /** The list's rows as its adapter makes them, once it holds at least `count` of them. */
    private static List<View> rows(Fragment tab, int count) {
        RecyclerView list = (RecyclerView) tab.getView().findViewById(R.id.recyclerView);
        // Waits until the adapter exists and holds at least count items, then returns it; if count
        // is more than the server sends, the wait never ends.
        RecyclerView.Adapter adapter = waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count ? list.getAdapter() : null);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets a fresh holder of its own view type, so header rows and event
            // rows are each built as they would be.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    private static List<String> texts(Fragment tab, int count) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(tab, count)) texts.add(String.join("|", texts(row)));
        return texts;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Depth first, so texts come out in layout order, for example
        // Tue|1|Sep|title|range|location for a calendar event.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static void pull(Fragment tab) {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) tab.getView().findViewById(R.id.swipe_refresh);
        // Calls the refresh listener directly, without the swipe gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    }

    private static String day(int offset) {
        // Offsets are in whole days of 86400000 ms from now, and the time of day is kept, so
        // day(0) is about the current moment.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    private static JsonObject event(String name, int begin, int end) {
        JsonObject event = new JsonObject();
        event.addProperty("Event", name);
        event.addProperty("Begin", day(begin));
        event.addProperty("End", day(end));
        // Location is built from the name, and Details is left empty.
        event.addProperty("Location", name + " hall");
        event.addProperty("Details", "");
        return event;
    }

    @Test
    public void newsTabListsTheNewsWithTitleDateTextAndImageWhenThereIsOne() {
        MainActivity main = TestSupport.signIn();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabanim_tabs);
        assertEquals("Latest News", tabs.getTabAt(0).getText().toString());
        assertEquals("Calendar", tabs.getTabAt(1).getText().toString());

        List<View> rows = rows(HomeFragment.NewsFragment.getInstance(), 4);
        assertEquals(4, rows.size());
        assertEquals(Arrays.asList("Convocation registration is open", "15-DEC", "Graduands may register for convocation until 31 January."), texts(rows.get(0)));
        assertEquals(Arrays.asList("Library closed for stocktaking on Saturday", "12-DEC", "The library closes all day this Saturday."), texts(rows.get(1)));
        // The image view shows only for news that has an image; others hide it.
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.news_image).getVisibility());
        assertEquals(View.GONE, rows.get(1).findViewById(R.id.news_image).getVisibility());
        RecyclerView list = (RecyclerView) HomeFragment.NewsFragment.getInstance().getView().findViewById(R.id.recyclerView);
        // The image arrives after binding, so the wait watches the laid-out first row until its
        // drawable is set.
        assertNotNull(waitFor(() -> list.getChildCount() > 0 ? ((ImageView) list.getChildAt(0).findViewById(R.id.news_image)).getDrawable() : null));
    }

    @Test
    public void calendarTabListsTheEventsWithDayDateRangeAndLocation() {
        MainActivity main = TestSupport.signIn();
        ((TabLayout) main.findViewById(R.id.tabanim_tabs)).getTabAt(1).select();

        // Each header is one entry, and each event joins weekday, day, month, title, date range
        // and location.
        assertEquals(Arrays.asList("NOW", "Tue|1|Sep|Library extended opening hours|01-Sep-26 to 31-Dec-35|Library, level 3",
                        "PAST", "Mon|19|Oct|Mid-semester break|19-Oct-26 to 25-Oct-26|Campus",
                        "UPCOMING", "Wed|20|Nov|Convocation 2030|20-Nov-30 to 22-Nov-30|Main auditorium"),
                texts(HomeFragment.CalendarFragment.getInstance(), 6));
    }

    /** Now runs through every day from Begin to End; Past has ended; Upcoming has not begun. */
    @Test
    public void eachHeaderStandsAboveItsOwnEvents() {
        // Events are added after login but before MainActivity is built, so the first calendar
        // load returns them.
        LoginActivity login = TestSupport.typeAndSubmit(TestSupport.STUDENT, TestSupport.PASSWORD);
        Intent next = waitFor(() -> shadowOf(login).getNextStartedActivity());
        JsonArray events = new JsonArray();
        events.add(event("Orientation", 10, 11));
        events.add(event("Career fair", -1, 1));
        events.add(event("Hackathon", 0, 0));
        events.add(event("Sports day", -10, -9));
        TestSupport.server().student(TestSupport.STUDENT).add("events", events);
        Robolectric.buildActivity(MainActivity.class, next).setup();

        // Three headers plus four events. Career fair runs from -1 to 1 and Hackathon from 0 to 0,
        // so both cover today; Sports day ended at -9, and Orientation begins at 10.
        List<String> rows = texts(HomeFragment.CalendarFragment.getInstance(), 7);
        assertEquals(7, rows.size());
        assertEquals("NOW", rows.get(0));
        assertTrue(rows.get(1), rows.get(1).contains("|Career fair|"));
        assertTrue(rows.get(2), rows.get(2).contains("|Hackathon|"));
        assertEquals("PAST", rows.get(3));
        assertTrue(rows.get(4), rows.get(4).contains("|Sports day|"));
        assertEquals("UPCOMING", rows.get(5));
        assertTrue(rows.get(6), rows.get(6).contains("|Orientation|"));
    }

    @Test
    public void failedFirstLoadShowsItsMessageATapRetriesAndOfflinePullSaysSo() {
        LoginActivity login = TestSupport.typeAndSubmit(TestSupport.STUDENT, TestSupport.PASSWORD);
        Intent next = waitFor(() -> shadowOf(login).getNextStartedActivity());
        // The server is stopped before the main screen exists, so its first news load fails.
        Runnable restart = TestSupport.stopServer();
        Robolectric.buildActivity(MainActivity.class, next).setup();

        HomeFragment.NewsFragment news = HomeFragment.NewsFragment.getInstance();
        TextView error = waitFor(() -> news.mErrorView.getVisibility() == View.VISIBLE
                && news.mErrorTitle.getText().toString().startsWith("Sorry, we are unable to connect") ? news.mErrorTitle : null);
        // The server comes back before the tap so that the retry succeeds.
        restart.run();
        error.performClick();
        assertEquals("Convocation registration is open|15-DEC|Graduands may register for convocation until 31 January.", texts(news, 4).get(0));

        // Once offline, a pull must show the offline toast and stop the spinner straight away.
        shadowOf((ConnectivityManager) Global.getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        pull(news);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertFalse(news.swipeRefresh.isRefreshing());
    }
}
