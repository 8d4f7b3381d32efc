/*
 * Swipe-to-refresh handler for the exam screen; each pull calls loadExams(false, true, false), the
 * same call ExamLoadTask makes after its first load.
 */
package com.jallador.myprofile.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

class ExamRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        final ExamFragment fragment;

        ExamRefreshListener(ExamFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public void onRefresh()
        {
            fragment.loadExams(false, true, false);
        }
    }
