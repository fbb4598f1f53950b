/*
 * Closes the activity's current popup, resumes play and then clears popupDialog. popupDialog must
 * still be set when clicked, because dismiss is called on it directly.
 */
package com.pelvelor.games.unitBlocks;

import android.view.View;

class ProcessHintDismissListener implements View.OnClickListener {
    final ProcessActivity activity;

    ProcessHintDismissListener(ProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupDialog.dismiss();
        activity.resumeAfterDialog();
        activity.popupDialog = null;
    }
}
