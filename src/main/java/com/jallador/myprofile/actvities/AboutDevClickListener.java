package com.jallador.myprofile.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so rapid repeated taps lead to a single click_devJallador call.
 */
class AboutDevClickListener
  extends DebouncingOnClickListener {
  final AboutActivity$$ViewBinder binder;
  final AboutActivity activity;

  AboutDevClickListener(AboutActivity$$ViewBinder binder, AboutActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    this.activity.click_devJallador(view);
  }
}
