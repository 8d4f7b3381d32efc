/*
 * Shows the result of a search suggestion the user picked: handleIntent reads a one-letter type
 * code and an item id from the intent, and loadResults starts the matching load task. A
 * ViewStateSwitcher swaps between progress, content and error views, and both this class and load
 * tasks such as TimetableLoadTask drive it through the package-visible fields. Those tasks refill
 * the static pagerAdapter with fragments and link tabLayout to viewPager. The four nested
 * fragments each take one list through their arguments and show it in a RecyclerView.
 */
package com.jallador.myprofile.actvities;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jallador.myprofile.ActivityHelper;
import com.jallador.myprofile.Analytics;
import com.jallador.myprofile.AppLogger;
import com.jallador.myprofile.NetworkUtils;
import com.jallador.myprofile.ProfileDataLoader;
import com.jallador.myprofile.R;
import com.jallador.myprofile.TaskExecutor;
import com.jallador.myprofile.ViewStateSwitcher;
import com.jallador.myprofile.ViewStateSwitcherBuilder;
import com.jallador.myprofile.adapters.ExamAdapter;
import com.jallador.myprofile.adapters.ExamPagerAdapter;
import com.jallador.myprofile.adapters.SearchLecturerAdapter;
import com.jallador.myprofile.adapters.SearchResitAdapter;
import com.jallador.myprofile.adapters.TimetableAdapter;
import com.jallador.myprofile.models.Exams;
import com.jallador.myprofile.models.Lecturer;
import com.jallador.myprofile.models.Resits;
import com.jallador.myprofile.models.SearchRepo;
import com.jallador.myprofile.models.Timetable;

public class SearchResultsActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and left package-visible so the binder can assign
     * them; TimetableLoadTask also reads tabLayout and viewPager directly.
     */
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.tabanim_viewpager) ViewPager viewPager;
    @Bind(R.id.tabanim_tabs) TabLayout tabLayout;
    @Bind(R.id.content) View mContent;
    @Bind(R.id.error_view) View mErrorView;
    @Bind(R.id.progress_view) View mProgressView;
    @Bind(R.id.error_title) TextView mErrorTitle;
    /**
     * Built in onCreate from four of the bound views; handleIntent, showUnknownError and the load
     * tasks switch it between progress, content and error.
     */
    ViewStateSwitcher stateView;
    /**
     * Static, so load tasks reach it as SearchResultsActivity.pagerAdapter without a reference to
     * it; each onCreate replaces it with an adapter on that activity's fragment manager, so it
     * belongs to the most recently created instance.
     */
    static ExamPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView, so whatever ActivityHelper applies is
        // in place before the layout is inflated.
        ActivityHelper.applyTheme(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_results);

        // Must follow setContentView, because binding looks the views up in the inflated layout,
        // and the state switcher built next needs those fields non-null.
        ButterKnife.bind(this);

        stateView = new ViewStateSwitcherBuilder()
                .withContentView(mContent)
                .withErrorView(mErrorView)
                .withProgressView(mProgressView)
                .withErrorLabel(mErrorTitle)
                .build();
        // The screen starts in the progress state; handleIntent sets it again before each search.
        stateView.showProgress();

        this.setSupportActionBar(toolbar);

        // Title and subtitle stay empty until handleIntent fills them from the suggestion.
        this.getSupportActionBar().setTitle(null);
        this.getSupportActionBar().setSubtitle(null);

        // Show navigation back arrow
        this.getSupportActionBar().setHomeButtonEnabled(true);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new BackButtonListener(this));

        // The adapter is attached before handleIntent starts a task, so fragments the task adds to
        // pagerAdapter appear in this activity's pager.
        pagerAdapter = new ExamPagerAdapter(this.getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        handleIntent(this.getIntent());

        Analytics.trackScreen("Android @ Search Result");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // An intent delivered to the running instance is handled the same way as the first one, and
        // becomes the one that a retry reruns.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Shows one list of timetable items; TimetableLoadTask creates one per timetable day. The list
     * travels in the fragment's arguments under the key "search_timetable", so it is restored with
     * the fragment; newInstance writes that key and onCreate reads it, so the two strings must
     * match.
     */
    public static class SearchTimetableFragment extends android.support.v4.app.Fragment {
        private ArrayList<Timetable.TimeTableDay.TimeTableItem> timetableItems;
        @Bind(R.id.recyclerView)
        RecyclerView mRecyclerView;

        public static SearchTimetableFragment newInstance(ArrayList<Timetable.TimeTableDay.TimeTableItem> items) {
            SearchTimetableFragment fragment = new SearchTimetableFragment();
            Bundle args = new Bundle();
            args.putSerializable("search_timetable", items);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.fragment_recycler, container, false);
            ButterKnife.bind(this, root);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
            mRecyclerView.setLayoutManager(layoutManager);
            DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
            mRecyclerView.setItemAnimator(itemAnimator);

            // The list is null when there were no arguments or the key held nothing; the
            // RecyclerView then gets no adapter and shows no rows.
            if (timetableItems != null) {
                TimetableAdapter adapter = new TimetableAdapter(timetableItems);
                mRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

            return root;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // The fragment lifecycle runs onCreate before onCreateView, so the list read here is
            // ready when the view is built.
            if (this.getArguments() != null) {
                timetableItems = (ArrayList<Timetable.TimeTableDay.TimeTableItem>) this.getArguments().getSerializable("search_timetable");
            }
        }
    }

    /**
     * Same arrangement as SearchTimetableFragment, for lecturer items under the key
     * "search_lecturer", shown with SearchLecturerAdapter.
     */
    public static class SearchLecturerFragment extends android.support.v4.app.Fragment {
        private ArrayList<Lecturer.TimeTableDay.TimeTableItem> lecturerItems;
        @Bind(R.id.recyclerView)
        RecyclerView mRecyclerView;

        public static SearchLecturerFragment newInstance(ArrayList<Lecturer.TimeTableDay.TimeTableItem> items) {
            SearchLecturerFragment fragment = new SearchLecturerFragment();
            Bundle args = new Bundle();
            args.putSerializable("search_lecturer", items);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.fragment_recycler, container, false);
            ButterKnife.bind(this, root);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
            mRecyclerView.setLayoutManager(layoutManager);
            DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
            mRecyclerView.setItemAnimator(itemAnimator);

            if (lecturerItems != null) {
                SearchLecturerAdapter adapter = new SearchLecturerAdapter(lecturerItems);
                mRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

            return root;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            if (this.getArguments() != null) {
                lecturerItems = (ArrayList<Lecturer.TimeTableDay.TimeTableItem>) this.getArguments().getSerializable("search_lecturer");
            }
        }
    }

    /**
     * Same arrangement as SearchTimetableFragment, for exam items under the key "search_exam",
     * shown with ExamAdapter.
     */
    public static class SearchExamFragment extends android.support.v4.app.Fragment {
        private ArrayList<Exams.Data.ExamNormalScheduleItem> examItems;
        @Bind(R.id.recyclerView)
        RecyclerView mRecyclerView;

        public static SearchExamFragment newInstance(ArrayList<Exams.Data.ExamNormalScheduleItem> items) {
            SearchExamFragment fragment = new SearchExamFragment();
            Bundle args = new Bundle();
            args.putSerializable("search_exam", items);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.fragment_recycler, container, false);
            ButterKnife.bind(this, root);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
            mRecyclerView.setLayoutManager(layoutManager);
            DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
            mRecyclerView.setItemAnimator(itemAnimator);

            if (examItems != null) {
                ExamAdapter adapter = new ExamAdapter(examItems);
                mRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

            return root;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            if (this.getArguments() != null) {
                examItems = (ArrayList<Exams.Data.ExamNormalScheduleItem>) this.getArguments().getSerializable("search_exam");
            }
        }
    }

    /**
     * Same arrangement as SearchTimetableFragment, for resit items under the key "search_resit",
     * shown with SearchResitAdapter.
     */
    public static class SearchResitsFragment extends android.support.v4.app.Fragment {
        private ArrayList<Resits.Data.ExamResitScheduleItem> resitItems;
        @Bind(R.id.recyclerView)
        RecyclerView mRecyclerView;

        public static SearchResitsFragment newInstance(ArrayList<Resits.Data.ExamResitScheduleItem> items) {
            SearchResitsFragment fragment = new SearchResitsFragment();
            Bundle args = new Bundle();
            args.putSerializable("search_resit", items);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.fragment_recycler, container, false);
            ButterKnife.bind(this, root);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
            mRecyclerView.setLayoutManager(layoutManager);
            DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
            mRecyclerView.setItemAnimator(itemAnimator);

            if (resitItems != null) {
                SearchResitAdapter adapter = new SearchResitAdapter(resitItems);
                mRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

            return root;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            if (this.getArguments() != null) {
                resitItems = (ArrayList<Resits.Data.ExamResitScheduleItem>) this.getArguments().getSerializable("search_resit");
            }
        }
    }

    /**
     * Chooses the load task from the type code and gives it suggestionId. A code matching no case
     * starts nothing, so the progress view from handleIntent stays. A null code makes the switch
     * throw NullPointerException, which the catch turns into the unknown-error view, as it does
     * for any failure while starting a task.
     */
    private void loadResults(String suggestionType, String suggestionId) {
        try {
            tabLayout.setVisibility(View.VISIBLE);

            switch (suggestionType) {
                case "T":
                    // Timetable item
                    TaskExecutor.execute(new TimetableLoadTask(this, suggestionId));
                    break;
                case "E":
                    // Exam item
                    TaskExecutor.execute(new SearchExamTask(this, suggestionId));
                    break;
                case "R":
                    // Resit item
                    TaskExecutor.execute(new SearchResitsTask(this, suggestionId));
                    break;
                case "L":
                    // Lecturer item
                    if(ProfileDataLoader.searchDataCache != null) {
                        // This loop only logs the name of the lecturer whose id matches; the task
                        // below starts whether or not a match exists. If get("Data") returns null,
                        // the loop throws before the task starts and the unknown-error view
                        // appears instead.
                        for(SearchRepo.Data.lecturer lect : ProfileDataLoader.searchDataCache.get("Data").Lecturers) {
                            if (lect.i.equals(suggestionId)) {
                                AppLogger.debug("Searchable", lect.n);
                            }
                        }
                    }

                    TaskExecutor.execute(new SearchLecturerTask(this, suggestionId));
                    break;
            }
        }
        catch (Exception ex) {
            showUnknownError();
        }
    }

    /**
     * Runs one search from the given intent: shows progress, then either the offline error or the
     * suggestion lookup. Called from onCreate, onNewIntent and the retry listener, which passes
     * getIntent(), so a retry repeats the latest intent.
     */
    final void handleIntent(Intent intent) {
        try {
            stateView.showProgress();

            // When offline, the error text becomes a retry button, and each tap reruns this
            // method, which checks the connection again.
            if(!NetworkUtils.isConnected()) {
                stateView.showErrorMessage("No internet connection \n\n" +
                        "Your search request could not be completed at this moment. Tap here to try again.");
                mErrorTitle.setOnClickListener(new RetrySearchClickListener(this));

            } else {
                // The suggestion's columns are read as intent extras under the SearchManager
                // column names: the type code, two display lines and the item id.
                String suggestionType = intent.getStringExtra(SearchManager.SUGGEST_COLUMN_INTENT_DATA);
                String suggestionTitle = intent.getStringExtra(SearchManager.SUGGEST_COLUMN_TEXT_1);
                String suggestionSubtitle = intent.getStringExtra(SearchManager.SUGGEST_COLUMN_TEXT_2);
                String suggestionId = intent.getStringExtra(SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA);

                // The subtitle is the title alone when there is no second line, otherwise both
                // joined by " / ": title "A" and subtitle "B" give "A / B". A null title is
                // concatenated as the text "null".
                getSupportActionBar().setSubtitle(suggestionTitle + (suggestionSubtitle != null ? " / " + suggestionSubtitle : ""));
                getSupportActionBar().setTitle("Search Result");

                Analytics.trackEvent(
                        "Search",
                        "Click",
                        "Search Result: " + suggestionTitle + (suggestionSubtitle != null ? " / " + suggestionSubtitle : ""));
                loadResults(suggestionType, suggestionId);
            }
        }
        catch (Exception ex) {
            // loadResults catches its own exceptions, so this branch sees failures from the steps
            // before it. The message names the typed query when there is one: query "abc" gives
            // "for 'abc'"; TextUtils.isEmpty is true for both null and "", so either drops the
            // phrase.
            String query = intent.getStringExtra(SearchManager.QUERY);
            String queryPart = "for '" + query + "'";

            if (TextUtils.isEmpty(query))
                queryPart = "";

            stateView.showErrorMessage("Your search request " + queryPart + " could not be completed at this moment. " +
                    "\n\n" +
                    " Search Tip: When you're searching for a timetable, exam, lecturer, or even a resit schedule, choose an auto-suggested result " +
                    "from the suggestion list.");
        }
    }

    /**
     * Also called by TimetableLoadTask for an unrecognised status. The listener set here replaces
     * any retry listener that handleIntent put on the same error title.
     */
    final void showUnknownError() {
        stateView.showErrorMessage("An unknown error has occurred. This is where you should alert myProfile team. Tap here to do so.");
        mErrorTitle.setOnClickListener(new FacebookClickListener(this));
    }
}
