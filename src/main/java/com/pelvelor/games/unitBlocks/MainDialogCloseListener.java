/*
 * Click handler for a MainActivity dialog that dismisses the dialog it was built with. Nothing
 * else happens on the click.
 */
package com.pelvelor.games.unitBlocks;

import android.app.Dialog;
import android.view.View;

class MainDialogCloseListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    MainDialogCloseListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;

    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
