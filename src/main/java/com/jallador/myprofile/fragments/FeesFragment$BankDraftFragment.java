package com.jallador.myprofile.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jallador.myprofile.BooleanResultCallback;
import com.jallador.myprofile.R;
import com.jallador.myprofile.adapters.BankDraftsAdapter;
import com.jallador.myprofile.adapters.BankDraftsAdapter$BankDraftViewHolder;
import com.jallador.myprofile.models.FeeStatement$Data$BankDraft;

import java.util.ArrayList;

/**
 * Pager page listing bank drafts. It tells the parent whether swipe-to-refresh may be enabled.
 */
public class FeesFragment$BankDraftFragment extends Fragment {
    /**
     * The argument key is the class's simple name, so each page type reads its own key.
     */
    private static final String ARG_LIST
            = FeesFragment$BankDraftFragment.class.getSimpleName();

    BooleanResultCallback listener;

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private ArrayList<FeeStatement$Data$BankDraft> items;

    /**
     * The list travels as a Serializable in the arguments. A null list is allowed, and the page
     * then gets no adapter.
     */
    public static FeesFragment$BankDraftFragment newInstance(ArrayList<FeeStatement$Data$BankDraft> items) {
        FeesFragment$BankDraftFragment fragment = new FeesFragment$BankDraftFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_LIST, items);
        fragment.b(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.fragment_recycler, container, false);

        ButterKnife.bind(this, fragment);
        // Swipe-to-refresh is only enabled while the list is scrolled to the top
        mRecyclerView.a(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                boolean enable = false;
                // An empty list leaves refresh disabled. Only the top edge of the first attached
                // child is checked.
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    enable = recyclerView.getChildAt(0).getTop() == 0;
                }

                // Skipped when no listener was assigned.
                if (listener != null)
                    listener.onResult(enable);
            }
        });


        LinearLayoutManager manager = new LinearLayoutManager(c());
        mRecyclerView.setLayoutManager(manager);

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        mRecyclerView.setItemAnimator(itemAnimator);

        // With no items, no adapter is set and the list stays blank.
        if (items != null) {
            RecyclerView.Adapter<BankDraftsAdapter$BankDraftViewHolder> adapter
                    = new BankDraftsAdapter(items);
            mRecyclerView.setAdapter(adapter);

            adapter.c();

        }
        return fragment;
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        if (b() != null) {
            items = (ArrayList<FeeStatement$Data$BankDraft>) b().getSerializable(ARG_LIST);
        }

        // A ClassCastException is rethrown with the offending object's name in the message.
        try {
            listener = (BooleanResultCallback) f();
        } catch (ClassCastException e) {
            throw new ClassCastException(f().toString() + " must implement SwipeToRefreshCallback");
        }
    }

}
