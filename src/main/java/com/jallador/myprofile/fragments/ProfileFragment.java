/*
 * Shows the profile as a tabbed pager whose loading runs through ProfileLoadTask, with a
 * ViewStateSwitcher choosing among content, error and progress views. The hosting activity must
 * implement BooleanCallback, which onAttach checks. Child ProfileItemFragment pages take this
 * fragment as their BooleanResultCallback, and onResult turns the pull-to-refresh gesture on or
 * off; it starts disabled. Both refresh and the first load go through loadProfile, which checks
 * the network only for loads that may not read the cache.
 */
package com.jallador.myprofile.fragments;

import android.app.Activity;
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

import com.jallador.myprofile.BooleanCallback;
import com.jallador.myprofile.BooleanResultCallback;
import com.jallador.myprofile.LoadState;
import com.jallador.myprofile.NetworkUtils;
import com.jallador.myprofile.R;
import com.jallador.myprofile.TaskExecutor;
import com.jallador.myprofile.ViewStateSwitcher;
import com.jallador.myprofile.ViewStateSwitcherBuilder;
import com.jallador.myprofile.adapters.ExamPagerAdapter;
import com.jallador.myprofile.adapters.ProfileAdapter;
import com.jallador.myprofile.models.Profile;

import java.util.ArrayList;

public class ProfileFragment extends Fragment implements BooleanResultCallback {
    @Bind(R.id.tabanim_viewpager) ViewPager viewPager;
    @Bind(R.id.content) View mContent;
    @Bind(R.id.error_view) View mErrorView;
    @Bind(R.id.progress_view) View mProgressView;
    @Bind(R.id.error_title) TextView mErrorTitle;
    @Bind(R.id.tabanim_tabs) TabLayout tabLayout;
    ViewStateSwitcher viewState;
    public LoadState loadState = LoadState.FAILED;
    boolean firstLoad = true;
    ExamPagerAdapter adapter;
    /**
     * Found by hand in onCreateView, not bound, so the binder's unbind never clears it.
     */
    SwipeRefreshLayout swipeRefresh;
    /**
     * The hosting activity, cast in onAttach.
     */
    BooleanCallback listener;

    /**
     * Reloads not from the cache, with no progress view and a null intake code. Always returns
     * true.
     */
    public boolean refresh(){
        // The spinner is turned on first; loadProfile turns it off again when offline.
        if(!swipeRefresh.isRefreshing())swipeRefresh.setRefreshing(true);
                loadProfile(false, null, false);
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_common, container, false);
        ButterKnife.bind(this, view);

        // A missing swipe_refresh id would leave this null and fail on the next line, not at bind.
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        // Starts disabled until onResult enables it.
        swipeRefresh.setEnabled(false);
        // Built after bind because it needs the bound state views and error title.
        viewState = new ViewStateSwitcherBuilder()
                .withContentView(mContent)
                .withErrorView(mErrorView)
                .withProgressView(mProgressView)
                .withErrorLabel(mErrorTitle)
                .build();
        viewPager.addOnPageChangeListener(new TimetablePageChangeListener(this));
        viewPager.setOnTouchListener(new ProfileTouchListener(this));
        // No pages are added to the adapter here, so the pager starts empty.
        adapter = new ExamPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);

        // The first load may read the cache and shows the progress view, with a null intake code.
        loadProfile(true, null, true);
        swipeRefresh.setOnRefreshListener(new ProfileRefreshListener(this));


        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails early with a ClassCastException when the activity does not implement
        // BooleanCallback.
        try {
            listener = (BooleanCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement NewsLoadedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the fragment add items to the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResult(Boolean enabled) {
        swipeRefresh.setEnabled(enabled);
    }

    /**
     * The network is checked only when fromCache is false. intakeCode is passed through
     * unchanged to ProfileLoadTask and may be null.
     */
    public void loadProfile(boolean fromCache, String intakeCode, boolean showLoading){
        // Example: refresh calls loadProfile(false, null, false); offline, that shows the toast
        // and stops the spinner. onCreateView's loadProfile(true, null, true) starts the task
        // whatever the connection. ProfileLoadTask takes showLoading before fromCache.
        if(!fromCache && !NetworkUtils.isConnected()) {
            Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
            swipeRefresh.setRefreshing(false);
        } else TaskExecutor.execute(new ProfileLoadTask(this, showLoading, fromCache, intakeCode));
    }

    /**
     * One page that lists intake modules. The list travels in the arguments bundle under
     * ARG_MODULES.
     */
    public static class ProfileItemFragment extends Fragment {
        /**
         * The key is the class's simple name, "ProfileItemFragment".
         */
        private static final String ARG_MODULES = ProfileItemFragment.class.getSimpleName();
        @Bind(R.id.recyclerView) RecyclerView mRecyclerView;
        /**
         * Stays null when the page was created without arguments, and then no adapter is set.
         */
        private ArrayList<Profile.Data.Intake.Module> intakeModules;
        BooleanResultCallback callback;

        /**
         * Android re-creates fragments through this no-argument constructor, so the list has to
         * travel in the arguments bundle, not in a constructor.
         */
        public ProfileItemFragment() {
        }

        /**
         * Stores the list with putSerializable, so onCreate can read it back under the same key
         * after the page is re-created.
         */
        public static ProfileItemFragment newInstance(ArrayList<Profile.Data.Intake.Module> modules) {
            ProfileItemFragment fragment = new ProfileItemFragment();
            Bundle args = new Bundle();
            args.putSerializable(ARG_MODULES, modules);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_recycler, container, false);
            ButterKnife.bind(this, view);

            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(llm);
            DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
            mRecyclerView.setItemAnimator(itemAnimator);
            // An adapter is set only when a list arrived; otherwise the list view stays empty.
            if(intakeModules != null) {
                RecyclerView.Adapter<ProfileAdapter.ProfileViewHolder> adapter = new ProfileAdapter(intakeModules);
                mRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
            // The scroll listener gets both this page and its layout manager.
            ProfileScrollListener scrollListener = new ProfileScrollListener(this, llm);
            mRecyclerView.removeOnScrollListener(scrollListener);
            mRecyclerView.addOnScrollListener(scrollListener);

            return view;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // getArguments is null when the page was made with the plain constructor rather than
            // newInstance, and then intakeModules stays null.
            if(getArguments()!=null)intakeModules = (ArrayList<Profile.Data.Intake.Module>) getArguments().getSerializable(ARG_MODULES);
            try {
                // The parent fragment must implement BooleanResultCallback, as ProfileFragment
                // does, or creation fails with a ClassCastException.
                callback = (BooleanResultCallback) getParentFragment();
            } catch (ClassCastException e) {
                throw new ClassCastException(getParentFragment().toString() + " must implement SwipeToRefreshCallback");
            }
        }
    }
}
