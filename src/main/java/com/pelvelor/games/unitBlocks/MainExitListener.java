/*
 * Forwards a click on the main screen's exit control to MainActivity.exitApp, passing the clicked
 * view along.
 */
package com.pelvelor.games.unitBlocks;

import android.view.View;

class MainExitListener implements View.OnClickListener {
    final MainActivity activity;

    MainExitListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.exitApp(view);
    }
}
