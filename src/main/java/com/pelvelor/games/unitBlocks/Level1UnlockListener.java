/*
 * Unlock button for level 1 in a dialog: with at least 100 coins it plays sound 2, sets the
 * unlocked level to 1 and closes the dialog. Otherwise it plays sound 0 and leaves the dialog
 * open.
 */
package com.pelvelor.games.unitBlocks;

import android.app.Dialog;
import android.view.View;

class Level1UnlockListener implements View.OnClickListener {
    final ProcessActivity activity;
    final Dialog dialog;

    Level1UnlockListener(ProcessActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (activity.coins >= 100) {
            activity.playSound(2);
            activity.unlockedLevel = 1;
            dialog.dismiss();
        } else {
            //play insufficient funds sound
            activity.playSound(0);
        }
    }
}
