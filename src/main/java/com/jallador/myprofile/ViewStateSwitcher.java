/*
 * Switches a screen between content, progress and error views that share one FrameLayout parent.
 * It crossfades from whichever child is visible to the one requested. ViewStateSwitcherBuilder
 * supplies the views through the package-private setters, and its build calls resetVisibility so
 * that only the content shows. Each show call first applies the previous crossfade's final
 * visibilities, then finds the visible child, then starts a new crossfade and keeps its listener
 * pair for the next call.
 */
package com.jallador.myprofile;

import android.content.res.Resources;
import android.util.Pair;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ViewStateSwitcher {
    private View contentView;
    private View errorView;
    private View emptyView;
    private View progressView;
    private View blurView;
    /**
     * Listeners from the latest crossfade; cancelTransition uses them to apply that crossfade's
     * end state. The pair is kept when a later show call starts no crossfade.
     */
    private Pair<ShowViewListener, HideViewListener> lastChange;
    private TextView errorLabelView;

    ViewStateSwitcher() {
    }

    /**
     * Scans every child of the shared FrameLayout and returns the last visible one, so the last
     * visible child in child order wins. Throws ClassCastException if the parent isn't a
     * FrameLayout and Resources.NotFoundException if no child is visible.
     */
    private static View findVisibleChild(View firstView) {
        ViewParent parent = firstView.getParent();
        if (!(parent instanceof FrameLayout)) {
            throw new ClassCastException("All state views (content|error|progress|blur) should have the same FrameLayout parent");
        }
        FrameLayout container = (FrameLayout) parent;
        View result = null;
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE)
                result = child;
        }
        if (result == null) {
            throw new Resources.NotFoundException("Visible view not found");
        }
        return result;
    }

    private void setErrorLabel(TextView errorLabelView) {
        this.errorLabelView = errorLabelView;
    }

    // Lets the builder set the private error label
    static void applyErrorLabel(ViewStateSwitcher switcher, TextView errorLabelView) {
        switcher.setErrorLabel(errorLabelView);
    }

    /*package*/
    final void setContentView(View view) {
        this.contentView = view;
    }

    /*package*/
    final void setErrorView(View view) {
        this.errorView = view;
    }

    /*package*/
    final void setProgressView(View view) {
        this.progressView = view;
    }

    /*package*/
    final void resetVisibility() {
        // Only the content view is left visible; views that were never set are skipped.
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.INVISIBLE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.INVISIBLE);
        }
        if (progressView != null) {
            progressView.setVisibility(View.INVISIBLE);
        }
        if (blurView != null) {
            blurView.setVisibility(View.INVISIBLE);
        }
    }

    private void cancelTransition() {
        if (lastChange != null) {
            if (lastChange.first != null) {
                // Forcing the last target visible and the last source invisible settles both
                // views, even while their animations are still running, so the next visible-child
                // scan sees a settled state.
                lastChange.first.show();
            }
            if (lastChange.second != null) {
                lastChange.second.hide();
            }
        }
    }

    public void showContent() {
        cancelTransition();
        // contentView must be set; a null view fails when its parent is read.
        View fromView = findVisibleChild(contentView);
        // No crossfade starts if content is already visible, even when a later visible child was
        // found. For example, after showError the error view is the visible child and content is
        // invisible, so error fades out and content fades in.
        if (contentView != fromView && contentView.getVisibility() != View.VISIBLE) {
            lastChange = ViewCrossfader.crossfade(fromView, contentView);
        }
    }

    public void showErrorMessage(String errorMessage) {
        // The switcher must be built with withErrorLabel. The text is set before the crossfade, so
        // the error view appears already showing the new message.
        if(errorLabelView == null)
            throw new NullPointerException("You have to build Switcher using withErrorLabel() method");
        errorLabelView.setText(errorMessage);
        showError();
    }

    public void showProgress() {
        cancelTransition();
        // Same steps as showContent, with the progress view as target.
        View fromView = findVisibleChild(progressView);
        if (progressView != fromView && progressView.getVisibility() != View.VISIBLE) {
            lastChange = ViewCrossfader.crossfade(fromView, progressView);
        }
    }

    public void showError() {
        cancelTransition();
        // Same steps as showContent, with the error view as target.
        View fromView = findVisibleChild(errorView);
        if (errorView != fromView && errorView.getVisibility() != View.VISIBLE) {
            lastChange = ViewCrossfader.crossfade(fromView, errorView);
        }
    }
}
