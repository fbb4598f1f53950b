/*
 * Closes the dialog it was built with when the view it is attached to is clicked, leaving game
 * state untouched.
 */
package com.pelvelor.games.unitBlocks;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final ProcessActivity activity;
    final Dialog dialog;

    DismissDialogListener(ProcessActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
