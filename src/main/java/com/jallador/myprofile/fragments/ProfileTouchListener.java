package com.jallador.myprofile.fragments;

import android.view.MotionEvent;
import android.view.View;

class ProfileTouchListener implements View.OnTouchListener {
    final ProfileFragment fragment;

    ProfileTouchListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    /**
     * Reports false on every touch event, then also true on ACTION_UP or ACTION_CANCEL.
     * Returning false leaves the event unconsumed, so the view still handles it.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.fragment.onResult(false);
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.fragment.onResult(true);
                break;
            default:
                break;
        }
        return false;
    }
}
