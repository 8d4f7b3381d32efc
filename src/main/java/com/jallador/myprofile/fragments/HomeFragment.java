/*
 * Hosts a two-tab pager holding a news page and a calendar page. Each page is a nested fragment
 * that loads its list through a background task and switches among content, progress and error
 * views. refresh reaches both pages through their static getInstance slots, so it acts on
 * whichever instances were constructed last. The outer swipe-refresh layout is disabled, and each
 * page has its own layout and refresh listener for pull-to-refresh.
 */
package com.jallador.myprofile.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jallador.myprofile.LoadState;
import com.jallador.myprofile.NetworkUtils;
import com.jallador.myprofile.R;
import com.jallador.myprofile.TaskExecutor;
import com.jallador.myprofile.ViewStateSwitcher;
import com.jallador.myprofile.ViewStateSwitcherBuilder;
import com.jallador.myprofile.adapters.ExamPagerAdapter;

public class HomeFragment extends Fragment {
    @Bind(R.id.tabanim_viewpager) ViewPager viewPager;
    @Bind(R.id.tabanim_tabs) TabLayout tabLayout;
    @Bind(R.id.swipe_refresh) SwipeRefreshLayout swipeRefresh;
    /**
     * Replaced by a new adapter each time setupViewPager runs, which is once per onCreateView.
     */
    private ExamPagerAdapter adapter;


    /**
     * Adds the news page and then the calendar page, each with its tab title, and links the tab
     * strip to the pager.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new ExamPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new NewsFragment(), "Latest News");
        adapter.addFragment(new CalendarFragment(), "Calendar");
        adapter.notifyDataSetChanged();
        viewPager.setAdapter(adapter);
        // setupWithViewPager takes the titles from the pager's adapter, so the adapter has to be
        // set on the pager first.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new HomePageChangeListener(this));
    }

    /**
     * Makes both pages reload from the network without the progress view, with their spinners on.
     * Any exception, such as a page whose swipeRefresh is not yet bound, is caught and ignored,
     * and true is returned either way.
     */
    public boolean refresh(){
        try {
            // The spinner is turned on only if it is not already spinning; loadNews turns it off
            // again when offline.
            if(!NewsFragment.getInstance().swipeRefresh.isRefreshing())
                NewsFragment.getInstance().swipeRefresh.setRefreshing(true);
            // Arguments are: not from cache, skip the check, no progress view. When offline this
            // shows a toast and stops the spinner instead of starting a task.
            NewsFragment.getInstance().loadNews(false, true, false);

            if(!CalendarFragment.getInstance().swipeRefresh.isRefreshing())
                CalendarFragment.getInstance().swipeRefresh.setRefreshing(true);
            // The calendar page gets the same flags as the news page: not from cache, skip the
            // check, no progress view.
            CalendarFragment.getInstance().loadData(false, true, false);

        } catch (Exception e) {}
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_common, container, false);
        // Binding must come before any use of the @Bind fields below.
        ButterKnife.bind(this, view);
        // Forces the tab strip of the shared fragment_common layout to be visible if it isn't
        // already.
        if(tabLayout.getVisibility() != View.VISIBLE) tabLayout.setVisibility(View.VISIBLE);

        // The outer layout's pull gesture is turned off; each page handles its own refresh.
        swipeRefresh.setEnabled(false);

        setupViewPager(viewPager);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Latest-news page. Constructing one records it in the static instance that refresh reads.
     */
    public static class NewsFragment extends Fragment {
        /**
         * Holds the most recently constructed NewsFragment; getInstance creates one only when this
         * is null.
         */
        private static NewsFragment instance = null;
        public LoadState loadState = LoadState.FAILED;
        @Bind(R.id.recyclerView)
        RecyclerView mRecyclerView;
        @Bind(R.id.swipe_refresh)
        SwipeRefreshLayout swipeRefresh;
        @Bind(R.id.progress_view) View mProgressView;
        @Bind(R.id.content) View mContent;
        @Bind(R.id.error_view) View mErrorView;
        @Bind(R.id.error_title) TextView mErrorTitle;
        RecyclerView.Adapter recyclerAdapter;
        ViewStateSwitcher viewState;
        boolean firstLoad = true;

        /**
         * Every construction, including Android re-creating the fragment through this constructor,
         * overwrites the static instance.
         */
        public NewsFragment(){instance = this;}
        public static NewsFragment getInstance(){if(instance == null) instance = new NewsFragment(); return instance;}

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_news, container, false);
            ButterKnife.bind(this, view);

            // Built after bind because it takes the bound content, error, progress and title
            // views.
            viewState = new ViewStateSwitcherBuilder()
                    .withContentView(mContent)
                    .withErrorView(mErrorView)
                    .withProgressView(mProgressView)
                    .withErrorLabel(mErrorTitle)
                    .build();
            mRecyclerView.addOnScrollListener(new NewsScrollListener(this));
            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(llm);
            DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
            mRecyclerView.setItemAnimator(itemAnimator);
            // The first load may read the cache, does not skip the check, and shows the progress
            // view.
            loadNews(true, false, true);
            swipeRefresh.setOnRefreshListener(new NewsRefreshListener(this));

            return view;
        }

        /**
         * The network is checked only when fromCache is false. A load that may read the cache
         * always starts the task, even when offline.
         */
        public void loadNews(boolean fromCache, boolean skipCheck, boolean showLoading){
            // NewsLoadTask takes showLoading before fromCache and skipCheck, not in this method's
            // parameter order. For example, refresh's loadNews(false, true, false) becomes new
            // NewsLoadTask(this, false, false, true).
            if(!fromCache && !NetworkUtils.isConnected()) {
                Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
                swipeRefresh.setRefreshing(false);
            } else TaskExecutor.execute(new NewsLoadTask(this, showLoading, fromCache, skipCheck));
        }
    }

    /**
     * Calendar page. It follows NewsFragment step for step, with its own layout, scroll listener,
     * load task and static instance.
     */
    public static class CalendarFragment extends Fragment {
        private static CalendarFragment instance = null;
        public LoadState loadState = LoadState.FAILED;
        @Bind(R.id.recyclerView)
        RecyclerView mRecyclerView;
        @Bind(R.id.swipe_refresh)
        SwipeRefreshLayout swipeRefresh;
        @Bind(R.id.progress_view) View mProgressView;
        @Bind(R.id.content) View mContent;
        @Bind(R.id.error_view) View mErrorView;
        @Bind(R.id.error_title) TextView mErrorTitle;
        RecyclerView.Adapter recyclerAdapter;
        ViewStateSwitcher viewState;
        boolean firstLoad = true;

        /**
         * As with NewsFragment, each new instance replaces the one getInstance returns.
         */
        public CalendarFragment(){instance = this;}
        public static CalendarFragment getInstance(){if(instance == null) instance = new CalendarFragment(); return instance;}

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_calendar, container, false);
            ButterKnife.bind(this, view);

            viewState = new ViewStateSwitcherBuilder()
                    .withContentView(mContent)
                    .withErrorView(mErrorView)
                    .withProgressView(mProgressView)
                    .withErrorLabel(mErrorTitle)
                    .build();
            mRecyclerView.addOnScrollListener(new CalendarScrollListener(this));
            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(llm);
            DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
            mRecyclerView.setItemAnimator(itemAnimator);
            // The first load uses the same flags as the news page: it may read the cache, does not
            // skip the check, and shows the progress view.
            loadData(true, false, true);
            swipeRefresh.setOnRefreshListener(new CalendarRefreshListener(this));

            return view;
        }

        /**
         * Same offline rule as loadNews: the connection is checked only when fromCache is false.
         */
        public void loadData(boolean fromCache, boolean skipCheck, boolean showLoading){
            // CalendarLoadTask also takes showLoading first, then fromCache and skipCheck.
            if(!fromCache && !NetworkUtils.isConnected()) {
                Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
                swipeRefresh.setRefreshing(false);
            } else TaskExecutor.execute(new CalendarLoadTask(this, showLoading, fromCache, skipCheck));

        }
    }
}
