/*
 * Starts AsyncTasks on the shared thread pool from Honeycomb on, so several tasks can run in
 * parallel, and with plain execute on older versions.
 */
package com.jallador.myprofile;

import android.os.AsyncTask;
import android.os.Build;

public class TaskExecutor {
    public static <P, T extends AsyncTask<P, ?, ?>> void execute(T async) {
        // The null array is passed on as the task's params, so doInBackground receives null rather
        // than an empty array.
        executeWithParams(async, (P[]) null);
    }

    public static <P, T extends AsyncTask<P, ?, ?>> void executeWithParams(T async, P... params) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            async.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        else
            async.execute(params);
    }
}
