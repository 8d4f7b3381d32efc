/*
 * Background task that deletes the app's saved data files from private storage, off the main
 * thread.
 */
package com.jallador.myprofile;

import android.os.AsyncTask;

final class FileCleanupTask extends AsyncTask<Void, Void, Void> {

    protected Void deleteFiles(Void... params) {
        // deleteFile returns false for a name that has no file, so names that are missing are
        // passed over without error.
        String[] savedFiles = {"myprofile.mpf", "myfeestatement.mpf", "mytimetable.mpf", "myexamschedule.mpf", "usersettings.mpf"};
        for (String s : savedFiles) {
            Global.getContext().deleteFile(s);
        }
        return null;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return deleteFiles(params);
    }
}
