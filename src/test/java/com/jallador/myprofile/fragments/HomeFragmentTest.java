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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home screen's two tabs, signed in against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /** The texts of the list's rows, row by row, once it shows at least `rows` of them. */
    private static List<String> rows(Fragment tab, int rows) {
        return waitFor(() -> {
            RecyclerView list = (RecyclerView) tab.getView().findViewById(R.id.recyclerView);
            if (list.getChildCount() < rows) return null;
            List<String> texts = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) texts.add(String.join("|", texts(list.getChildAt(i))));
            return texts;
        });
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static void pull(Fragment tab) {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) tab.getView().findViewById(R.id.swipe_refresh);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    }

    private static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    private static JsonObject event(String name, int begin, int end) {
        JsonObject event = new JsonObject();
        event.addProperty("Event", name);
        event.addProperty("Begin", day(begin));
        event.addProperty("End", day(end));
        event.addProperty("Location", name + " hall");
        event.addProperty("Details", "");
        return event;
    }

    @Test
    public void newsTabListsTheNewsWithTitleDateAndImageWhenThereIsOne() {
        MainActivity main = TestSupport.signIn();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabanim_tabs);
        assertEquals("Latest News", tabs.getTabAt(0).getText().toString());
        assertEquals("Calendar", tabs.getTabAt(1).getText().toString());

        HomeFragment.NewsFragment news = HomeFragment.NewsFragment.getInstance();
        List<String> rows = rows(news, 2);
        assertEquals("Convocation registration is open|15-DEC", rows.get(0));
        assertEquals("Library closed for stocktaking on Saturday|12-DEC", rows.get(1));
        assertEquals(4, news.mRecyclerView.getAdapter().getItemCount());
        RecyclerView list = news.mRecyclerView;
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.news_image).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.news_image).getVisibility());
    }

    @Test
    public void calendarTabListsTheEventsUnderTheirHeader() {
        MainActivity main = TestSupport.signIn();
        ((TabLayout) main.findViewById(R.id.tabanim_tabs)).getTabAt(1).select();

        List<String> rows = rows(HomeFragment.CalendarFragment.getInstance(), 2);
        assertTrue(rows.get(0), Arrays.asList("NOW", "PAST", "UPCOMING").contains(rows.get(0)));
        assertTrue(rows.get(1), rows.get(1).matches("\\w+\\|\\d+\\|\\w+\\|Final year project submission\\|30-Nov-26 to 30-Nov-26\\|Admin office"));
    }

    @Test
    public void eachHeaderStandsAboveItsOwnEvents() {
        LoginActivity login = TestSupport.typeAndSubmit(TestSupport.STUDENT, TestSupport.PASSWORD);
        Intent next = waitFor(() -> shadowOf(login).getNextStartedActivity());
        JsonArray events = new JsonArray();
        events.add(event("Orientation", 10, 11));
        events.add(event("Career fair", -1, 1));
        events.add(event("Sports day", -10, -9));
        TestSupport.server().student(TestSupport.STUDENT).add("events", events);
        Robolectric.buildActivity(MainActivity.class, next).setup();

        List<String> rows = rows(HomeFragment.CalendarFragment.getInstance(), 6);
        assertEquals("NOW", rows.get(0));
        assertTrue(rows.get(1), rows.get(1).contains("|Career fair|"));
        assertEquals("PAST", rows.get(2));
        assertTrue(rows.get(3), rows.get(3).contains("|Sports day|"));
        assertEquals("UPCOMING", rows.get(4));
        assertTrue(rows.get(5), rows.get(5).contains("|Orientation|"));
    }

    @Test
    public void failedFirstLoadShowsItsMessageATapRetriesAndOfflinePullSaysSo() {
        LoginActivity login = TestSupport.typeAndSubmit(TestSupport.STUDENT, TestSupport.PASSWORD);
        Intent next = waitFor(() -> shadowOf(login).getNextStartedActivity());
        Runnable restart = TestSupport.stopServer();
        Robolectric.buildActivity(MainActivity.class, next).setup();

        HomeFragment.NewsFragment news = HomeFragment.NewsFragment.getInstance();
        TextView error = waitFor(() -> news.mErrorView.getVisibility() == View.VISIBLE
                && news.mErrorTitle.getText().toString().startsWith("Sorry, we are unable to connect") ? news.mErrorTitle : null);
        restart.run();
        error.performClick();
        assertEquals("Convocation registration is open|15-DEC", rows(news, 1).get(0));

        shadowOf((ConnectivityManager) Global.getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        pull(news);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertFalse(news.swipeRefresh.isRefreshing());
    }
}
