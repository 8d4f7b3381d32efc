/*
 * When its animation ends, makes the login screen's progress view visible if visible is true, or
 * removes it from the layout with GONE otherwise.
 */
package com.jallador.myprofile.actvities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    private final LoginActivity activity;
    private final boolean visible;

    VisibilityAnimatorListener(LoginActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
