/*
 * Dismisses the game screen dialog it was built with. Nothing else happens on the click.
 */
package com.pelvelor.games.unitBlocks;

import android.app.Dialog;
import android.view.View;

class ProcessDialogOkListener implements View.OnClickListener {
    final ProcessActivity activity;
    final Dialog dialog;

    ProcessDialogOkListener(ProcessActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
