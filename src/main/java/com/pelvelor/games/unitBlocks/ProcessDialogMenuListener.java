/*
 * Leaves the game for the main menu: it dismisses the dialog, finishes the game activity and
 * starts MainActivity. finish does not end the current method, so startActivity still runs after
 * it.
 */
package com.pelvelor.games.unitBlocks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class ProcessDialogMenuListener implements View.OnClickListener {
    final ProcessActivity activity;
    final Dialog dialog;

    ProcessDialogMenuListener(ProcessActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
        Intent intent=new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }
}
