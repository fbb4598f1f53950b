/*
 * An AsyncTask whose background step only posts UiUpdateRunnable to the UI thread and returns at
 * once, so the actual work runs on the main thread.
 */
package com.pelvelor.games.unitBlocks;

import android.os.AsyncTask;

class UiUpdateTask extends AsyncTask<Void, Void, Void> {
    final ProcessActivity activity;

    UiUpdateTask(ProcessActivity activity) {
        this.activity = activity;
    }

    protected Void doInBackground(Void... params) {
        activity.runOnUiThread(new UiUpdateRunnable(this));
        return null;
    }
}
