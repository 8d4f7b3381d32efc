package com.jallador.myprofile.actvities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jallador.myprofile.R;

/**
 * Binds toolbar and gives each of the four rows its click listener. Binding fails if the layout
 * lacks one of the ids; unbind clears the field.
 */
public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.about_dev_jallador, "method 'click_devJallador'");
    view.setOnClickListener(new AboutDevClickListener(this, target));
    view = finder.findRequiredView(source, R.id.about_dev_codeslayer, "method 'click_devCodeslayer'");
    view.setOnClickListener(new DevCodesClickListener(this, target));
    view = finder.findRequiredView(source, R.id.about_feedback, "method 'click_feedback'");
    view.setOnClickListener(new FeedbackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.about_rate, "method 'click_rate'");
    view.setOnClickListener(new RateClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
