/*
 * Dismisses its dialog before handing the click to the game activity's exitApp, passing the
 * clicked view along.
 */
package com.pelvelor.games.unitBlocks;

import android.app.Dialog;
import android.view.View;

class ProcessExitAppListener implements View.OnClickListener {
    final ProcessActivity activity;
    final Dialog dialog;

    ProcessExitAppListener(ProcessActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
        activity.exitApp(v);

    }
}
