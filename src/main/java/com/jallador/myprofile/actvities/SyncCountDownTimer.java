/*
 * Countdown that updates the sign-in button text while synchronization runs, ending with a final
 * message when the time runs out.
 */
package com.jallador.myprofile.actvities;

import android.os.CountDownTimer;

class SyncCountDownTimer extends CountDownTimer {
    private final SyncingRunnable syncRunnable;

    SyncCountDownTimer(SyncingRunnable syncRunnable, long millisInFuture, long countDownInterval) {
        super(millisInFuture,
                countDownInterval);
        this.syncRunnable = syncRunnable;
    }

    @Override
    public void onFinish() {
        syncRunnable.activity.signInButton.setText("Almost done...");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Only a tick with over 15000 ms left changes the text; with SyncingRunnable's 25000 ms
        // total and 15000 ms interval, that is just the first tick.
        if (millisUntilFinished > 15000)
            syncRunnable.activity.signInButton.setText("Please be patient. APU servers seems to be slow...");
    }
}
