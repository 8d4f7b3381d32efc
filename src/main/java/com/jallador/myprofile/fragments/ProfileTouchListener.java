package com.jallador.myprofile.fragments;

import android.view.MotionEvent;
import android.view.View;

class ProfileTouchListener implements View.OnTouchListener {
    final ProfileFragment fragment;

    ProfileTouchListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    /**
     * Reports false on every touch event, then also true on ACTION_UP (1) or ACTION_CANCEL (3).
     * Returning false leaves the event unconsumed, so the view still handles it.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.fragment.onResult(Boolean.valueOf(false));
        switch (motionEvent.getAction()) {
            case 1:
            case 3:
                this.fragment.onResult(Boolean.valueOf(true));
                break;
            default:
                break;
        }
        return false;
    }
}
