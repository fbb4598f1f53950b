/*
 * Runs on the UI thread once UiUpdateTask hands it over. It prepares the next piece, shows it,
 * reapplies the board touch state, shows the mode 2 views, clears updating and refreshes the game.
 */
package com.pelvelor.games.unitBlocks;

import android.view.View;

class UiUpdateRunnable implements Runnable {
    final UiUpdateTask task;

    UiUpdateRunnable(UiUpdateTask task) {
        this.task = task;
    }

    public void run() {

        try {

            task.activity.prepareNextPiece();
            task.activity.pieceView.setVisibility(View.VISIBLE);
            if (task.activity.boardTouchState == 1)
                task.activity.applyBoardTouchState();

            if (task.activity.gameMode == 2) {
                task.activity.modeTwoView.setVisibility(View.VISIBLE);
                task.activity.modeTwoExtraView.setVisibility(View.VISIBLE);
            }
            task.activity.updating = false;
            task.activity.refreshGame();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
