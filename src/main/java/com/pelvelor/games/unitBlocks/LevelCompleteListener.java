/*
 * Handles the dialog click that turns on remove mode, but only if the player has enough points.
 */
package com.pelvelor.games.unitBlocks;

import android.app.Dialog;
import android.view.View;

class LevelCompleteListener implements View.OnClickListener {
    final ProcessActivity activity;
    final Dialog dialog;

    LevelCompleteListener(ProcessActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // needs at least 100 points, which are then spent
        if (activity.points >= 100) {
            // The 100 points charged here come on top of the cost BoardSelectionTouchListener
            // takes for the removal itself.
            activity.enableRemoveMode();
            dialog.dismiss();
            activity.changePoints(-100, activity.pointsDisplay);
        } else
            activity.showNotice(0);

    }
}
