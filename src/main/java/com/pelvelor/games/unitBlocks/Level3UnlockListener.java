/*
 * Unlock button for level 3, at the same 200-coin threshold as level 2. On success it plays sound
 * 2, sets the unlocked level to 3 and closes the dialog; on failure it plays sound 0 and keeps the
 * dialog.
 */
package com.pelvelor.games.unitBlocks;

import android.app.Dialog;
import android.view.View;

class Level3UnlockListener implements View.OnClickListener {
    final ProcessActivity activity;
    final Dialog dialog;

    Level3UnlockListener(ProcessActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (activity.coins >= 200) {
            activity.playSound(2);
            activity.unlockedLevel = 3;
            dialog.dismiss();
        } else {
            //play insufficient funds sound
            activity.playSound(0);
        }
    }
}
