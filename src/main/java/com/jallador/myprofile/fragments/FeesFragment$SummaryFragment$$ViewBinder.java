/*
 * Binds the five total TextViews of a SummaryFragment layout and releases them again. bind
 * requires each id to be present in source and casts the view to the field's type, one lookup per
 * field. unbind nulls all five, matching bind field for field, so the fragment keeps no views
 * after its layout is destroyed.
 */
package com.jallador.myprofile.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jallador.myprofile.R;

public class FeesFragment$SummaryFragment$$ViewBinder<T extends FeesFragment.SummaryFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description passed with each lookup and cast names the field, so a missing or wrongly
    // typed view is reported against it.
    view = finder.findRequiredView(source, R.id.totalpayable, "field 'totalpayable'");
    target.totalpayable = finder.castView(view, R.id.totalpayable, "field 'totalpayable'");
    view = finder.findRequiredView(source, R.id.totalpaid, "field 'totalpaid'");
    target.totalpaid = finder.castView(view, R.id.totalpaid, "field 'totalpaid'");
    view = finder.findRequiredView(source, R.id.totaloverdue, "field 'totaloverdue'");
    target.totaloverdue = finder.castView(view, R.id.totaloverdue, "field 'totaloverdue'");
    view = finder.findRequiredView(source, R.id.totaloutstanding, "field 'totaloutstanding'");
    target.totaloutstanding = finder.castView(view, R.id.totaloutstanding, "field 'totaloutstanding'");
    view = finder.findRequiredView(source, R.id.totalfine, "field 'totalfine'");
    target.totalfine = finder.castView(view, R.id.totalfine, "field 'totalfine'");
  }

  @Override public void unbind(T target) {
    target.totalpayable = null;
    target.totalpaid = null;
    target.totaloverdue = null;
    target.totaloutstanding = null;
    target.totalfine = null;
  }
}
