package com.jallador.myprofile.fragments;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps a pager swipe from also starting a pull-to-refresh.
 */
class TimetableTouchListener implements View.OnTouchListener {

        final TimetableFragment fragment;

        TimetableTouchListener(TimetableFragment fragment)
        {
            this.fragment = fragment;
        }

        // Pull-to-refresh is disabled while the pager is being dragged
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Any touch disables refresh. Only ACTION_UP or ACTION_CANCEL turns it back on.
            fragment.onResult(false);

            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    fragment.onResult(true);
                    break;
            }

            // Returning false leaves the event to the pager, so swiping still works.
            return false;
        }
    }
