/*
 * Forwards a click on the main screen's sound control to MainActivity.toggleSound, passing the
 * clicked view along.
 */
package com.pelvelor.games.unitBlocks;

import android.view.View;

class MainSoundToggleListener implements View.OnClickListener {
    final MainActivity activity;

    MainSoundToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.toggleSound(view);

    }
}
