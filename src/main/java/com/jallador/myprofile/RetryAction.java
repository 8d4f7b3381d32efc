/*
 * Callback run when the user asks to retry a failed operation.
 */
package com.jallador.myprofile;

public interface RetryAction {
    void onRetry();
}
