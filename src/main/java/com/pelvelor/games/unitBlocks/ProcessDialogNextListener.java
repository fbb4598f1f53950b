/*
 * Starts the next round. The dialog is dismissed first, and then restartGame is called on the game
 * activity.
 */
package com.pelvelor.games.unitBlocks;

import android.app.Dialog;
import android.view.View;

class ProcessDialogNextListener implements View.OnClickListener {
    final ProcessActivity activity;
    final Dialog dialog;

    ProcessDialogNextListener(ProcessActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.restartGame();
    }
}
