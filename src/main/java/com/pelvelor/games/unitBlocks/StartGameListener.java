/*
 * Start button on the menu: an explicit Intent opens ProcessActivity. The menu activity is not
 * finished, so going back returns to it.
 */
package com.pelvelor.games.unitBlocks;

import android.content.Intent;
import android.view.View;

class StartGameListener implements View.OnClickListener {
    final MainActivity activity;

    StartGameListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent srtHard = new Intent(activity, ProcessActivity.class);
        activity.startActivity(srtHard);
    }
}
