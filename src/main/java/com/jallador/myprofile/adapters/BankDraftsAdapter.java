/*
 * RecyclerView adapter that shows one row per bank draft from the given list, inflating
 * item_bankdraft for every row. onCreateViewHolder and onBindViewHolder delegate to createHolder
 * and bindHolder; the holder binds its TextViews with ButterKnife on construction, and bindHolder
 * then formats each draft's amounts and dates through ProfileDataLoader.
 */
package com.jallador.myprofile.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

public class BankDraftsAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; this class calls no notify methods, so whoever changes the list must
     * notify the adapter.
     */
    private final List<FeeStatement.Data.BankDraft> drafts;

    public BankDraftsAdapter(List<FeeStatement.Data.BankDraft> bankDrafts) {
        this.drafts = bankDrafts;
    }

    @Override
    public int getItemCount() {
        return drafts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is where every holder comes from, and it returns a
        // BankDraftViewHolder.
        bindHolder((BankDraftsAdapter.BankDraftViewHolder) holder, position);
    }

    public void bindHolder(BankDraftsAdapter.BankDraftViewHolder holder, int position) {
        FeeStatement.Data.BankDraft draft = drafts.get(position);

        holder.intake_code.setText(draft.ca);
        holder.amount_payable.setText(ProfileDataLoader.formatCurrency(draft.ap, true));
        holder.bankdraft_due.setText(ProfileDataLoader.formatDateTime(draft.dd, null));
        // An empty or null draft number shows as "-" instead of a blank cell.
        holder.bankdraft_no.setText(TextUtils.isEmpty(draft.bdn) ? "-" : draft.bdn);
        holder.amount_collected.setText(ProfileDataLoader.formatCurrency(draft.apd, true));
        holder.date_collected.setText(ProfileDataLoader.formatDateTime(draft.pd, null));
    }

    public BankDraftsAdapter.BankDraftViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the parent's layout params apply
        // and RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bankdraft, parent, false);
        return new BankDraftViewHolder(view);
    }

    public static class BankDraftViewHolder extends RecyclerView.ViewHolder {
        @Bind({R.id.intake_code})
        TextView intake_code;

        @Bind({R.id.amount_payable})
        TextView amount_payable;

        @Bind({R.id.bankdraft_due})
        TextView bankdraft_due;

        @Bind({R.id.bankdraft_no})
        TextView bankdraft_no;

        @Bind({R.id.amount_collected})
        TextView amount_collected;

        @Bind({R.id.date_collected})
        TextView date_collected;

        public BankDraftViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
