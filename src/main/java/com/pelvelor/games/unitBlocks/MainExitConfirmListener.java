/*
 * Holds the main screen and finishes that activity when the confirm button of the exit dialog is
 * clicked.
 */
package com.pelvelor.games.unitBlocks;

import android.view.View;

class MainExitConfirmListener implements View.OnClickListener {
    final MainActivity activity;

    MainExitConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Yes of the exit dialog: closes the app.
     */
    public void onClick(View view) {
        activity.finish();
    }
}
