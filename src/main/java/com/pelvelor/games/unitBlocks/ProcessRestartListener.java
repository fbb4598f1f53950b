/*
 * Restarts the game on click by calling restartGame on the game activity, with no dialog involved.
 */
package com.pelvelor.games.unitBlocks;

import android.view.View;

class ProcessRestartListener implements View.OnClickListener {
    final ProcessActivity activity;

    ProcessRestartListener(ProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.restartGame();

    }
}
