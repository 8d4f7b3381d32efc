/*
 * Fills a NewsViewHolder's four views from item_news by id: findRequiredView looks each id up in
 * source and fails, naming the field, when it is missing, and castView hands the view over as the
 * field's type.
 */
package com.jallador.myprofile.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jallador.myprofile.R;

public class NewsAdapter$NewsViewHolder$$ViewBinder<T extends NewsAdapter.NewsViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.news_title, "field 'title'");
    target.title = finder.castView(view, R.id.news_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.news_date, "field 'date'");
    target.date = finder.castView(view, R.id.news_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.news_content, "field 'content'");
    target.content = finder.castView(view, R.id.news_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.news_image, "field 'image'");
    target.image = finder.castView(view, R.id.news_image, "field 'image'");
  }

  /**
   * Setting every bound field back to null lets the holder drop its views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.date = null;
    target.content = null;
    target.image = null;
  }
}
