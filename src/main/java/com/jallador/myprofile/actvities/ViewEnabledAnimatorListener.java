package com.jallador.myprofile.actvities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ViewEnabledAnimatorListener extends AnimatorListenerAdapter {
    private final LoginActivity activity;
    private final View view;
    private final boolean enable;

    ViewEnabledAnimatorListener(LoginActivity activity, View view, boolean enable) {
        this.activity = activity;
        this.view = view;
        this.enable = enable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The enabled state changes only once the animation has ended or been cancelled, never
        // while it runs.
        view.setEnabled(!enable);
    }
}
