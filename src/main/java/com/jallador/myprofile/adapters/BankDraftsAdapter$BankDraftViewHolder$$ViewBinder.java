/*
 * ButterKnife binder that fills a BankDraftViewHolder's six TextView fields from views with
 * matching ids and clears them again on unbind. findRequiredView fails with the quoted field
 * description when an id is missing, and castView fails when the view is not the field's type, so
 * any layout for this holder must contain all six ids as TextViews.
 */
package com.jallador.myprofile.adapters;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jallador.myprofile.R;

public class BankDraftsAdapter$BankDraftViewHolder$$ViewBinder<T extends BankDraftsAdapter.BankDraftViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T t, Object source) {
        t.intake_code = finder.castView(finder.findRequiredView(source, R.id.intake_code, "field 'intake_code'"), R.id.intake_code, "field 'intake_code'");
        t.amount_payable = finder.castView(finder.findRequiredView(source, R.id.amount_payable, "field 'amount_payable'"), R.id.amount_payable, "field 'amount_payable'");
        t.bankdraft_due = finder.castView(finder.findRequiredView(source, R.id.bankdraft_due, "field 'bankdraft_due'"), R.id.bankdraft_due, "field 'bankdraft_due'");
        t.bankdraft_no = finder.castView(finder.findRequiredView(source, R.id.bankdraft_no, "field 'bankdraft_no'"), R.id.bankdraft_no, "field 'bankdraft_no'");
        t.amount_collected = finder.castView(finder.findRequiredView(source, R.id.amount_collected, "field 'amount_collected'"), R.id.amount_collected, "field 'amount_collected'");
        t.date_collected = finder.castView(finder.findRequiredView(source, R.id.date_collected, "field 'date_collected'"), R.id.date_collected, "field 'date_collected'");
    }

    @Override
    public void unbind(T t) {
        // Nulling each field drops the holder's references to the inflated views.
        t.intake_code = null;
        t.amount_payable = null;
        t.bankdraft_due = null;
        t.bankdraft_no = null;
        t.amount_collected = null;
        t.date_collected = null;
    }
}
