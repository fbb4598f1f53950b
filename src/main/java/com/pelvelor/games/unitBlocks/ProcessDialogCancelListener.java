/*
 * Dismisses the game screen dialog it was built with. It leaves game state untouched and does not
 * call resumeAfterDialog.
 */
package com.pelvelor.games.unitBlocks;

import android.app.Dialog;
import android.view.View;

class ProcessDialogCancelListener implements View.OnClickListener {

    final ProcessActivity activity;
    final Dialog dialog;

    ProcessDialogCancelListener(ProcessActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
    }
}
