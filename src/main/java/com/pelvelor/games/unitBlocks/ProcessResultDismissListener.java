/*
 * Closes the result popup, resumes play and then clears popupDialog. popupDialog must still be set
 * when clicked, because dismiss is called on it directly.
 */
package com.pelvelor.games.unitBlocks;

import android.view.View;

class ProcessResultDismissListener implements View.OnClickListener {
    final ProcessActivity activity;

    ProcessResultDismissListener(ProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupDialog.dismiss();
        activity.resumeAfterDialog();
        activity.popupDialog = null;
    }
}
