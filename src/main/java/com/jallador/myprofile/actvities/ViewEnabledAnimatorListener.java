/*
 * When its animation ends, sets the given view's enabled state to the opposite of show: true
 * disables the view and false enables it.
 */
package com.jallador.myprofile.actvities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ViewEnabledAnimatorListener extends AnimatorListenerAdapter {
    private final LoginActivity activity;
    private final View view;
    private final boolean show;

    ViewEnabledAnimatorListener(LoginActivity activity, View view, boolean show) {
        this.activity = activity;
        this.view = view;
        this.show = show;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setEnabled(!show);
    }
}
