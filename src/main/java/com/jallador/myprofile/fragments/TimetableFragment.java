/*
 * Shows the timetable as a tabbed pager of day lists, with pull-to-refresh, progress and error
 * states. onCreateView binds views, builds the state switcher and pager, then starts a cached
 * load. TimetableLoadTask reads and writes this fragment's loadState, initialLoad, pagerAdapter,
 * stateView and refreshLayout, and it starts the later network load. Pull-to-refresh starts
 * disabled and is switched through onResult by the pager's touch listener and by each day page's
 * scroll listener. Refresh, retry taps and the task itself all load through loadData.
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

import com.jallador.myprofile.BooleanResultCallback;
import com.jallador.myprofile.LoadState;
import com.jallador.myprofile.NetworkUtils;
import com.jallador.myprofile.R;
import com.jallador.myprofile.TaskExecutor;
import com.jallador.myprofile.ViewStateSwitcher;
import com.jallador.myprofile.ViewStateSwitcherBuilder;
import com.jallador.myprofile.adapters.ExamPagerAdapter;
import com.jallador.myprofile.adapters.TimetableAdapter;
import com.jallador.myprofile.models.Timetable;

import java.util.ArrayList;

public class TimetableFragment extends Fragment implements BooleanResultCallback {

    @Bind(R.id.content) View mContent;
    @Bind(R.id.error_view) View mErrorView;
    @Bind(R.id.progress_view) View mProgressView;
    @Bind(R.id.error_title) TextView mErrorTitle;

    /**
     * Set by the constructor to the most recently constructed fragment.
     */
    private static TimetableFragment instance = null;

    @Bind(R.id.tabanim_viewpager) ViewPager viewPager;
    @Bind(R.id.tabanim_tabs) TabLayout tabLayout;

    /**
     * The load task clears and refills this adapter on each successful result.
     */
    ExamPagerAdapter pagerAdapter;
    SwipeRefreshLayout refreshLayout;

    ViewStateSwitcher stateView;

    /**
     * Starts as FAILED, so a null or error result from the first load shows the error view instead
     * of keeping content.
     */
    public LoadState loadState = LoadState.FAILED;

    /**
     * Stays true until a result arrives while connected; the load task then starts one network
     * load and clears it.
     */
    boolean initialLoad = true;

    public TimetableFragment()
    {
        instance = this;
    }


    /**
     * Shows the spinner if it is not already spinning and starts a network load without progress;
     * offline, loadData shows a toast and stops the spinner again. Always returns true.
     */
    public boolean refreshData()
    {
        if (!refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(true);

        loadData(false, true, false);

        return true;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        View v = inflater.inflate(R.layout.fragment_common, container, false);
        ButterKnife.bind(this, v);

        refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_refresh);
        // Refresh stays off until a day page reports its list at the top or a pager touch ends.
        refreshLayout.setEnabled(false);

        // stateView and pagerAdapter are created before loadData because the load task uses both.
        stateView = new ViewStateSwitcherBuilder()
                        .withContentView(mContent)
                        .withErrorView(mErrorView)
                        .withProgressView(mProgressView)
                        .withErrorLabel(mErrorTitle)
                        .build();

        viewPager.addOnPageChangeListener(new TimetablePageChangeListener(this));
        viewPager.setOnTouchListener(new TimetableTouchListener(this));

        pagerAdapter = new ExamPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // The first load reads the cache with progress shown, so it runs offline too; the network
        // load follows from the task.
        loadData(true, true, true);

        refreshLayout.setOnRefreshListener(new TimetableRefreshListener(this));

        return v;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }


    // Enables or disables pull-to-refresh
    @Override
    public void onResult(Boolean enabled)
    {
        // Called with false on each pager touch, and with the list-at-top result from the day
        // pages.
        refreshLayout.setEnabled(enabled);
    }


    public void loadData(boolean fromCache, boolean skipCheck, boolean showLoading)
    {
        // A load with fromCache false needs a connection. Offline it shows a toast, stops the
        // spinner and starts no task. With true it runs even offline.
        if (!fromCache && !NetworkUtils.isConnected())
        {
            Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
            refreshLayout.setRefreshing(false);
            return;
        }

        // The order of the booleans differs: the task constructor takes showLoading before
        // fromCache.
        TaskExecutor.execute(new TimetableLoadTask(this, showLoading, fromCache, skipCheck));
    }


    public static class TimetableItemFragment extends Fragment {

        /**
         * Read from the arguments in onCreate; stays null when no arguments were set.
         */
        private ArrayList<Timetable.TimeTableDay.TimeTableItem> timetableItems;

        /**
         * The items are stored in the arguments Bundle as a Serializable and read back in onCreate().
         */
        public static TimetableItemFragment newInstance(ArrayList<Timetable.TimeTableDay.TimeTableItem> items)
        {
            TimetableItemFragment fragment = new TimetableItemFragment();

            Bundle b = new Bundle();
            // The "timetable" key must match the key read back in onCreate.
            b.putSerializable("timetable", items);

            fragment.setArguments(b);

            return fragment;
        }


        @Bind(R.id.recyclerView) RecyclerView mRecyclerView;

        /**
         * The parent fragment cast to BooleanResultCallback in onCreate; the scroll listener
         * reports to it.
         */
        BooleanResultCallback refreshCallback;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View v = inflater.inflate(R.layout.fragment_recycler, container, false);
            ButterKnife.bind(this, v);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(layoutManager);
            DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
            mRecyclerView.setItemAnimator(itemAnimator);

            // Without items no adapter is set and the list stays empty.
            if (timetableItems != null) {
                RecyclerView.Adapter<TimetableAdapter.TimetableViewHolder> adapter = new TimetableAdapter(timetableItems);
                mRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

            // The scroll listener tells refreshCallback whether the list is at the top.
            TimetableScrollListener listener = new TimetableScrollListener(this, layoutManager);
            mRecyclerView.removeOnScrollListener(listener);
            mRecyclerView.addOnScrollListener(listener);

            return v;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);

            if (getArguments() != null)
                timetableItems = (ArrayList<Timetable.TimeTableDay.TimeTableItem>) getArguments().getSerializable("timetable");

            // The fragment returned by getParentFragment() must implement BooleanResultCallback. If it does not, a
            // ClassCastException carrying its name is thrown.
            try {
                refreshCallback = (BooleanResultCallback) getParentFragment();
            } catch (ClassCastException e) {
                throw new ClassCastException(getParentFragment().toString()
                        + " must implement SwipeToRefreshCallback");
            }
        }
    }

}
