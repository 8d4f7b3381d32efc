/*
 * Called with a TransactionsViewHolder and its item view: each field is looked up by id with
 * findRequiredView, which fails with the quoted field name when the layout lacks that id, then
 * cast to the field's type with castView and assigned; unbind undoes this.
 */
package com.jallador.myprofile.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jallador.myprofile.R;

/**
 * Binds the six required TextViews of item_transaction.
 */
public class TransactionsAdapter$TransactionsViewHolder$$ViewBinder<T extends TransactionsAdapter.TransactionsViewHolder> implements ViewBinder<T> {
  /**
   * The lookups run in the holder's field order, description through fine; a missing id stops
   * binding at that field, so later fields are left unset.
   */
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.transaction_description, "field 'description'");
    target.description = finder.castView(view, R.id.transaction_description, "field 'description'");
    view = finder.findRequiredView(source, R.id.transaction_due, "field 'due_date'");
    target.due_date = finder.castView(view, R.id.transaction_due, "field 'due_date'");
    view = finder.findRequiredView(source, R.id.transaction_payable, "field 'amount_payable'");
    target.amount_payable = finder.castView(view, R.id.transaction_payable, "field 'amount_payable'");
    view = finder.findRequiredView(source, R.id.transaction_paid, "field 'amount_paid'");
    target.amount_paid = finder.castView(view, R.id.transaction_paid, "field 'amount_paid'");
    view = finder.findRequiredView(source, R.id.transaction_outstanding, "field 'amount_outstanding'");
    target.amount_outstanding = finder.castView(view, R.id.transaction_outstanding, "field 'amount_outstanding'");
    view = finder.findRequiredView(source, R.id.transaction_fine, "field 'amount_fine'");
    target.amount_fine = finder.castView(view, R.id.transaction_fine, "field 'amount_fine'");
  }

  /**
   * All six are nulled so the holder stops referring to the views of the row it was bound to.
   */
  @Override public void unbind(T target) {
    target.description = null;
    target.due_date = null;
    target.amount_payable = null;
    target.amount_paid = null;
    target.amount_outstanding = null;
    target.amount_fine = null;
  }
}
