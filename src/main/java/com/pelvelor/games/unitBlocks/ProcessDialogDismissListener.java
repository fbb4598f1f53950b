/*
 * Dismisses the dialog first and then calls resumeAfterDialog, so play continues only once the
 * dialog is gone.
 */
package com.pelvelor.games.unitBlocks;

import android.app.Dialog;
import android.view.View;

class ProcessDialogDismissListener implements View.OnClickListener {
    final ProcessActivity activity;
    final Dialog dialog;

    ProcessDialogDismissListener(ProcessActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.resumeAfterDialog();
    }
}
