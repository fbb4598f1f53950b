/*
 * Forwards a click on the game screen's sound control to the activity's toggleSound, passing the
 * clicked view along.
 */
package com.pelvelor.games.unitBlocks;

import android.view.View;

class ProcessSoundToggleListener implements View.OnClickListener {
    final ProcessActivity activity;

    ProcessSoundToggleListener(ProcessActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.toggleSound(view);
    }
}
