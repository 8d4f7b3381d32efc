/*
 * Retries the news load from the error title by calling loadNews with false, true, true.
 */
package com.jallador.myprofile.fragments;

import android.view.View;

class NewsRetryClickListener implements View.OnClickListener {
    final NewsLoadTask task;

    NewsRetryClickListener(NewsLoadTask newsLoadTask) {
        this.task = newsLoadTask;
    }

    @Override
    public void onClick(View view) {
        this.task.fragment.loadNews(false, true, true);
    }
}
