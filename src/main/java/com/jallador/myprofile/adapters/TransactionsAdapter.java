/*
 * Backs a RecyclerView with fee statement transactions: onCreateViewHolder inflates
 * item_transaction into a TransactionsViewHolder whose six TextViews ButterKnife binds in its
 * constructor, and onBindViewHolder fills them from the transaction at that position, formatting
 * the date and amounts through ProfileDataLoader.
 */
package com.jallador.myprofile.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jallador.myprofile.ProfileDataLoader;
import com.jallador.myprofile.R;
import com.jallador.myprofile.models.FeeStatement;

import java.util.List;

/**
 * One item_transaction row per fee statement transaction. The list is kept by reference, so later
 * changes to it need an adapter notify.
 */
public class TransactionsAdapter extends RecyclerView.Adapter<TransactionsAdapter.TransactionsViewHolder> {

    private final List<FeeStatement.Data.Transaction> transactions;

    public TransactionsAdapter(List<FeeStatement.Data.Transaction> transactions) {
        this.transactions = transactions;
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public void onBindViewHolder(TransactionsViewHolder holder, int position) {
        // List.get throws for a position outside the list, so the list must not shrink without a
        // notify.
        FeeStatement.Data.Transaction transaction = transactions.get(position);

        holder.description.setText(transaction.d);
        // The dd value goes through formatDateTime, with null as its second argument, before it is
        // shown as the due date.
        holder.due_date.setText(ProfileDataLoader.formatDateTime(transaction.dd, null));
        // ap, apd, ao and af all pass through formatCurrency with the same true flag, so the four
        // amount columns are formatted alike.
        holder.amount_payable.setText(ProfileDataLoader.formatCurrency(transaction.ap, true));
        holder.amount_paid.setText(ProfileDataLoader.formatCurrency(transaction.apd, true));
        holder.amount_outstanding.setText(ProfileDataLoader.formatCurrency(transaction.ao, true));
        holder.amount_fine.setText(ProfileDataLoader.formatCurrency(transaction.af, true));
    }

    @Override
    public TransactionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction, parent, false);
        return new TransactionsViewHolder(view);
    }

    public static class TransactionsViewHolder extends RecyclerView.ViewHolder {
        /**
         * These field names are the ones the binder assigns by name, so renaming one here means
         * changing the binder's assignments too.
         */
        @Bind(R.id.transaction_description) TextView description;
        @Bind(R.id.transaction_due) TextView due_date;
        @Bind(R.id.transaction_payable) TextView amount_payable;
        @Bind(R.id.transaction_paid) TextView amount_paid;
        @Bind(R.id.transaction_outstanding) TextView amount_outstanding;
        @Bind(R.id.transaction_fine) TextView amount_fine;

        public TransactionsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
