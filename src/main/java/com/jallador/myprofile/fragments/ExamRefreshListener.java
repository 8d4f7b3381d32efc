package com.jallador.myprofile.fragments;

import android.support.v4.widget.bs;

/**
 * Pull-to-refresh reloads exams without the full-screen progress view.
 */
class ExamRefreshListener implements bs {

        final ExamFragment fragment;

        ExamRefreshListener(ExamFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public void a()
        {
            fragment.loadExams(false, true, false);
        }
    }
