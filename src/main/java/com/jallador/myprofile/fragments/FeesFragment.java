/*
 * Shows a fee statement in a tabbed ViewPager and defines three page fragments that rebuild their
 * views from an argument Bundle: totals, a transaction list and a bank draft list. The outer
 * fragment inflates a shared layout, builds a ViewStateSwitcher over the bound content, error and
 * progress views, and starts a load through loadFees, which runs a FeesLoadTask on TaskExecutor.
 * The two list pages cast their parent fragment to BooleanResultCallback and report on each scroll
 * whether the list is at the top. onResult turns that into enabling the SwipeRefreshLayout, which
 * starts disabled.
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
import com.jallador.myprofile.ProfileDataLoader;
import com.jallador.myprofile.R;
import com.jallador.myprofile.TaskExecutor;
import com.jallador.myprofile.ViewStateSwitcher;
import com.jallador.myprofile.ViewStateSwitcherBuilder;
import com.jallador.myprofile.adapters.BankDraftsAdapter;
import com.jallador.myprofile.adapters.ExamPagerAdapter;
import com.jallador.myprofile.adapters.TransactionsAdapter;
import com.jallador.myprofile.models.FeeStatement;

import java.util.ArrayList;

public class FeesFragment extends Fragment implements BooleanResultCallback {

    /**
     * Starts as FAILED before any load has run.
     */
    public LoadState loadState = LoadState.FAILED;

    boolean firstLoad = true;

    @Bind(R.id.tabanim_viewpager)
    ViewPager viewPager;
    @Bind(R.id.content)
    View mContent;
    @Bind(R.id.error_view)
    View mErrorView;
    @Bind(R.id.progress_view)
    View mProgressView;
    @Bind(R.id.error_title)
    TextView mErrorTitle;
    @Bind(R.id.tabanim_tabs)
    TabLayout tabLayout;

    /**
     * Looked up by hand in onCreateView, so refresh, onResult and the offline branch of loadFees
     * all need onCreateView to have run first.
     */
    SwipeRefreshLayout refreshLayout;
    /**
     * Built from the bound views, so it can only be created after ButterKnife.bind.
     */
    ViewStateSwitcher stateView;
    ExamPagerAdapter pagerAdapter;

    /**
     * Pull-to-refresh reloads with loadFromCache false, skipCheck true and showLoading false. When
     * offline it only shows a toast and stops the spinner, yet it still returns true.
     */
    public boolean refresh() {
        // Turns the spinner on only when it is not already running, for example when refresh is
        // called from code instead of by a swipe.
        if (!refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(true);
        loadFees(false, true, false);
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared layout must contain swipe_refresh as well as every id bound below; bind fails
        // when a required view is missing.
        View rootView = inflater.inflate(R.layout.fragment_common, container, false);
        ButterKnife.bind(this, rootView);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
        // Refresh stays off until a list page reports through onResult that its list is at the
        // top.
        refreshLayout.setEnabled(false);
        stateView = new ViewStateSwitcherBuilder()
                .withContentView(mContent)
                .withErrorView(mErrorView)
                .withProgressView(mProgressView)
                .withErrorLabel(mErrorTitle)
                .build();

        viewPager.addOnPageChangeListener(new TimetablePageChangeListener(this));
        viewPager.setOnTouchListener(new FeesTouchListener(this));
        // Using the child fragment manager makes the pages children of this fragment, which is
        // what lets their onCreate find it through getParentFragment().
        pagerAdapter = new ExamPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With loadFromCache true, loadFees skips the connectivity check, so the first load always
        // starts, even offline.
        loadFees(true, false, true);
        refreshLayout.setOnRefreshListener(new FeesRefreshListener(this));
        return rootView;
    }

    @Override
    public void onResult(Boolean enabled) {
        refreshLayout.setEnabled(enabled);
    }

    /**
     * A network-only load while offline starts no task. Note that FeesLoadTask takes these flags
     * in a different order: showLoading, loadFromCache, skipCheck.
     */
    public void loadFees(boolean loadFromCache, boolean skipCheck, boolean showLoading) {
        // Because of the short-circuit, the network is only checked for loads that cannot use the
        // cache.
        if (loadFromCache || NetworkUtils.isConnected()) {
            TaskExecutor.execute(new FeesLoadTask(this, showLoading, loadFromCache, skipCheck));
        } else {
            Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
            // No task will run to end the refresh, so the spinner that refresh may have started is
            // stopped here.
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in the host's options menu.
        setHasOptionsMenu(true);
    }

    /**
     * Shows the five fee totals of the summary given to newInstance. The summary is stored in the
     * argument Bundle as a Serializable, so it can be restored when the fragment is recreated.
     */
    public static class SummaryFragment extends Fragment {
        private static final String ARG_SUMMARY
                = SummaryFragment.class.getSimpleName();

        private FeeStatement.Data.Summary summary;

        @Bind(R.id.totalpayable)
        TextView totalpayable;
        @Bind(R.id.totalpaid)
        TextView totalpaid;
        @Bind(R.id.totaloverdue)
        TextView totaloverdue;
        @Bind(R.id.totaloutstanding)
        TextView totaloutstanding;
        @Bind(R.id.totalfine)
        TextView totalfine;

        /**
         * Use this factory instead of the constructor, so the summary sits in the arguments that
         * onCreate reads back.
         */
        public static SummaryFragment newInstance(FeeStatement.Data.Summary summary) {
            SummaryFragment fragment = new SummaryFragment();
            Bundle args = new Bundle();
            args.putSerializable(ARG_SUMMARY, summary);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_fees_summary, container, false);
            ButterKnife.bind(this, rootView);

            // When no summary was passed, the five TextViews keep whatever text the layout gives
            // them.
            if (summary != null) {
                // Each amount goes through Double.valueOf and ProfileDataLoader.formatCurrency,
                // with true as the flag for every total.
                totalpayable.setText(ProfileDataLoader.formatCurrency(Double.valueOf(summary.tap), true));
                totalpaid.setText(ProfileDataLoader.formatCurrency(Double.valueOf(summary.tapd), true));
                totaloverdue.setText(ProfileDataLoader.formatCurrency(Double.valueOf(summary.taoe), true));
                totaloutstanding.setText(ProfileDataLoader.formatCurrency(Double.valueOf(summary.tao), true));
                totalfine.setText(ProfileDataLoader.formatCurrency(Double.valueOf(summary.taf), true));
            }
            return rootView;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // onCreate runs before onCreateView, so summary is already set when the views are
            // filled; without arguments it stays null.
            if (getArguments() != null) {
                summary = (FeeStatement.Data.Summary) getArguments().getSerializable(ARG_SUMMARY);
            }
        }
    }

    /**
     * Lists bank drafts in a RecyclerView and tells the parent fragment after each scroll whether
     * refresh may be enabled.
     */
    public static class BankDraftFragment extends Fragment {
        private static final String ARG_LIST
                = BankDraftFragment.class.getSimpleName();

        /**
         * This is the parent fragment, set in onCreate; it stays null when the page has no parent
         * fragment.
         */
        BooleanResultCallback listener;

        @Bind(R.id.recyclerView)
        RecyclerView mRecyclerView;

        private ArrayList<FeeStatement.Data.BankDraft> items;

        /**
         * Stores the drafts in the argument Bundle so that onCreate can read them back when the
         * fragment is recreated.
         */
        public static BankDraftFragment newInstance(ArrayList<FeeStatement.Data.BankDraft> items) {
            BankDraftFragment fragment = new BankDraftFragment();
            Bundle args = new Bundle();
            args.putSerializable(ARG_LIST, items);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_recycler, container, false);

            ButterKnife.bind(this, rootView);
            // Swipe-to-refresh is only enabled while the list is scrolled to the top
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    boolean enable = false;
                    // With no child views the result stays false. Example: the first child's top
                    // is 0, so it reports true; after scrolling 12px the top is -12, so it reports
                    // false.
                    if (recyclerView != null && recyclerView.getChildCount() > 0) {
                        enable = recyclerView.getChildAt(0).getTop() == 0;
                    }

                    if (listener != null)
                        listener.onResult(enable);
                }
            });


            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(manager);

            DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
            mRecyclerView.setItemAnimator(itemAnimator);

            // When items is null, no adapter is set and the list shows nothing.
            if (items != null) {
                RecyclerView.Adapter<BankDraftsAdapter.BankDraftViewHolder> adapter
                        = new BankDraftsAdapter(items);
                mRecyclerView.setAdapter(adapter);

                adapter.notifyDataSetChanged();

            }
            return rootView;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                // The cast is unchecked; it holds because newInstance stores this type of list
                // under ARG_LIST.
                items = (ArrayList<FeeStatement.Data.BankDraft>) getArguments().getSerializable(ARG_LIST);
            }

            try {
                // A missing parent makes this a cast of null, which succeeds and leaves listener
                // null; onScrolled allows for that. A parent of the wrong type is rethrown with
                // its description in the message.
                listener = (BooleanResultCallback) getParentFragment();
            } catch (ClassCastException e) {
                throw new ClassCastException(getParentFragment().toString() + " must implement SwipeToRefreshCallback");
            }
        }

    }

    /**
     * Lists transactions in a RecyclerView and reports refresh eligibility to the parent like
     * BankDraftFragment. Its top check also requires adapter position 0 to be the first visible
     * item.
     */
    public static class DetailsFragment extends Fragment {
        private static final String ARG_LIST
                = DetailsFragment.class.getSimpleName();

        BooleanResultCallback listener;

        @Bind(R.id.recyclerView)
        RecyclerView mRecyclerView;

        private ArrayList<FeeStatement.Data.Transaction> items;

        /**
         * Stores the transactions in the argument Bundle, which onCreate reads back.
         */
        public static DetailsFragment newInstance(ArrayList<FeeStatement.Data.Transaction> items) {
            DetailsFragment fragment = new DetailsFragment();
            Bundle args = new Bundle();
            args.putSerializable(ARG_LIST, items);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_recycler, container, false);

            ButterKnife.bind(this, rootView);

            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(manager);

            DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
            mRecyclerView.setItemAnimator(itemAnimator);

            // When items is null, no adapter is set and the list shows nothing.
            if (items != null) {
                RecyclerView.Adapter<TransactionsAdapter.TransactionsViewHolder> adapter
                        = new TransactionsAdapter(items);
                mRecyclerView.setAdapter(adapter);

                adapter.notifyDataSetChanged();

            }
            // Swipe-to-refresh is only enabled while the first item is fully at the top
            RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    boolean enable = false;
                    // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION, which is -1,
                    // when nothing is laid out, and that never equals 0.
                    int firstItemPosition = 0;
                    if (manager != null) {
                        firstItemPosition = manager.findFirstVisibleItemPosition();
                    }
                    View view = mRecyclerView.getChildAt(0);
                    // Example: item 3 is first with its top at 0, giving position 3, so false;
                    // item 0 has its top at 0, so true; item 0 has its top at -8, so false.
                    if (recyclerView != null && recyclerView.getChildCount() > 0) {
                        enable = firstItemPosition == 0 && view != null
                                && view.getTop() == 0;
                    }

                    if (listener != null)
                        listener.onResult(enable);
                }
            };
            mRecyclerView.removeOnScrollListener(scrollListener);
            mRecyclerView.addOnScrollListener(scrollListener);

            return rootView;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                // The cast is unchecked; it holds because newInstance stores this type of list
                // under ARG_LIST.
                items = (ArrayList<FeeStatement.Data.Transaction>) getArguments().getSerializable(ARG_LIST);
            }

            try {
                // A missing parent leaves listener null, which onScrolled allows for; a parent of
                // the wrong type is rethrown with its description in the message.
                listener = (BooleanResultCallback) getParentFragment();
            } catch (ClassCastException e) {
                throw new ClassCastException(getParentFragment().toString() + " must implement SwipeToRefreshCallback");
            }
        }
    }
}
