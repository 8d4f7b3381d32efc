/*
 * Fluent builder that passes views and the error label to one ViewStateSwitcher. On build it
 * resets visibility so only the content view shows.
 */
package com.jallador.myprofile;

import android.view.View;
import android.widget.TextView;

public class ViewStateSwitcherBuilder {
    /**
     * Every call works on this one instance, so calling build twice returns the same switcher and
     * resets its views again.
     */
    private ViewStateSwitcher switcher = new ViewStateSwitcher();

    public ViewStateSwitcherBuilder() {
    }

    public ViewStateSwitcher build() {
        // Set the views before build; a view left unset stays null, and the matching show call
        // then throws when it reads that view's parent.
        switcher.resetVisibility();
        return switcher;
    }

    public ViewStateSwitcherBuilder withContentView(View contentView) {
        switcher.setContentView(contentView);
        return this;
    }

    public ViewStateSwitcherBuilder withErrorLabel(TextView errorLabel) {
        ViewStateSwitcher.applyErrorLabel(switcher, errorLabel);
        return this;
    }

    public ViewStateSwitcherBuilder withErrorView(View errorView) {
        switcher.setErrorView(errorView);
        return this;
    }

    public ViewStateSwitcherBuilder withProgressView(View progressView) {
        switcher.setProgressView(progressView);
        return this;
    }
}
