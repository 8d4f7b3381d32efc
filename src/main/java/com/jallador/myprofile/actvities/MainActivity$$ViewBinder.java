/*
 * Binds three MainActivity view fields by layout id through ButterKnife's finder: bind looks up
 * each required view in source and assigns it to the target, casting the drawer layout and toolbar
 * to their field types, and unbind sets the same three fields back to null.
 */
package com.jallador.myprofile.actvities;

import android.view.View;

import butterknife.ButterKnife;

import com.jallador.myprofile.R;

public class MainActivity$$ViewBinder<T extends com.jallador.myprofile.actvities.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    // content is declared as a plain View, so it is assigned without a castView call.
    target.content = view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.drawerLayout = null;
    target.content = null;
    target.toolbar = null;
  }
}
