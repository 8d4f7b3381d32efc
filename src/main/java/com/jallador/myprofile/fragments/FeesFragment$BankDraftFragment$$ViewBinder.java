/*
 * Binds the one RecyclerView of a BankDraftFragment layout into mRecyclerView on bind and sets it
 * back to null on unbind, so the field only holds a view while that layout exists.
 */
package com.jallador.myprofile.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jallador.myprofile.R;

public class FeesFragment$BankDraftFragment$$ViewBinder<T extends FeesFragment.BankDraftFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
