/*
 * Touch handler on the exam pager that reports false to the fragment's onResult for any touch and
 * true once the gesture ends.
 */
package com.jallador.myprofile.fragments;

import android.view.MotionEvent;
import android.view.View;

class ExamTouchListener implements View.OnTouchListener {

        final ExamFragment fragment;

        ExamTouchListener(ExamFragment fragment)
        {
            this.fragment = fragment;
        }

        // Pull-to-refresh is disabled while the pager is being dragged
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Every event reports false first; only ACTION_UP or ACTION_CANCEL then reports true,
            // so a move event leaves it false.
            fragment.onResult(false);

            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    fragment.onResult(true);
                    break;
            }

            return false;
        }
    }
