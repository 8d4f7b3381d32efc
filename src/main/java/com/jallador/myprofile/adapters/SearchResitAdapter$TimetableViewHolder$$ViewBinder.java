/*
 * Binds the module, time, lecturer and location TextViews of a
 * SearchResitAdapter.TimetableViewHolder to the matching ids of its row, each lookup required, and
 * sets all four back to null in unbind so the holder no longer refers to the row views.
 */
package com.jallador.myprofile.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jallador.myprofile.R;

public class SearchResitAdapter$TimetableViewHolder$$ViewBinder<T extends SearchResitAdapter.TimetableViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.module, "field 'module'");
    target.module = finder.castView(view, R.id.module, "field 'module'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.lecturer, "field 'lecturer'");
    target.lecturer = finder.castView(view, R.id.lecturer, "field 'lecturer'");
    view = finder.findRequiredView(source, R.id.location, "field 'location'");
    target.location = finder.castView(view, R.id.location, "field 'location'");
  }

  @Override public void unbind(T target) {
    target.module = null;
    target.time = null;
    target.lecturer = null;
    target.location = null;
  }
}
