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
import com.jallador.myprofile.adapters.TransactionsAdapter;
import com.jallador.myprofile.adapters.TransactionsAdapter$TransactionsViewHolder;
import com.jallador.myprofile.models.FeeStatement$Data$Transaction;

import java.util.ArrayList;

/**
 * Pager page listing transactions. It tells the parent whether swipe-to-refresh may be enabled.
 */
public class FeesFragment$DetailsFragment extends Fragment {
    /**
     * The argument key is the class's simple name, so it cannot clash with the other pages' keys.
     */
    private static final String ARG_LIST
            = FeesFragment$DetailsFragment.class.getSimpleName();

    BooleanResultCallback listener;

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private ArrayList<FeeStatement$Data$Transaction> items;

    /**
     * The list is stored as a Serializable argument. It may be null, in which case no adapter is
     * attached.
     */
    public static FeesFragment$DetailsFragment newInstance(ArrayList<FeeStatement$Data$Transaction> items) {
        FeesFragment$DetailsFragment fragment = new FeesFragment$DetailsFragment();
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

        LinearLayoutManager manager = new LinearLayoutManager(c());
        mRecyclerView.setLayoutManager(manager);

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        mRecyclerView.setItemAnimator(itemAnimator);

        // With no items, the list stays empty and the scroll listener keeps refresh disabled.
        if (items != null) {
            RecyclerView.Adapter<TransactionsAdapter$TransactionsViewHolder> adapter
                    = new TransactionsAdapter(items);
            mRecyclerView.setAdapter(adapter);

            adapter.c();

        }
        // Swipe-to-refresh is only enabled while the first item is fully at the top
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                boolean enable = false;
                // Defaults to 0, so a null manager leaves only the view-top check deciding.
                int firstItemPosition = 0;
                if (manager != null) {
                    firstItemPosition = manager.a();
                }
                // Read from mRecyclerView, not from the callback argument. The null check below
                // covers an empty list.
                View view = mRecyclerView.getChildAt(0);
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    // Both checks must pass, for example position 0 with top 0. Position 0 with
                    // top -12 keeps refresh off.
                    enable = firstItemPosition == 0 && view != null
                            && view.getTop() == 0;
                }

                if (listener != null)
                    listener.onResult(enable);
            }
        };
        mRecyclerView.b(scrollListener);
        mRecyclerView.a(scrollListener);

        return fragment;
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        if (b() != null) {
            items = (ArrayList<FeeStatement$Data$Transaction>) b().getSerializable(ARG_LIST);
        }

        // A ClassCastException is rethrown with the offending object's name in the message.
        try {
            listener = (BooleanResultCallback) f();
        } catch (ClassCastException e) {
            throw new ClassCastException(f().toString() + " must implement SwipeToRefreshCallback");
        }
    }
}
