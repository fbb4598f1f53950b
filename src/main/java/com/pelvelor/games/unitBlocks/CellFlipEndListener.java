/*
 * When the flip animation ends, removes the flipped cell, shows value + 1 with its style in the
 * first merge cell and records that value, then waits 100 ms before DelayedFlipRunnable continues
 * the first merge chain from the same position.
 */
package com.pelvelor.games.unitBlocks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;

class CellFlipEndListener extends AnimatorListenerAdapter {
    final ProcessActivity activity;
    final int row;
    final int column;
    final int value;

    CellFlipEndListener(ProcessActivity activity, int row, int column, int value) {
        this.activity = activity;
        this.row = row;
        this.column = column;
        this.value = value;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.removeCell(row, column);
        activity.cells[activity.rowOf(activity.firstMergePosition)]
                [activity.columnOf(activity.firstMergePosition)].display(value + 1, activity.styleFor(value + 1));
        activity.firstMergeValue = value + 1;
        // The Handler binds to the looper of the thread that delivered this callback, so the
        // delayed step runs there after 100 ms.
        new Handler().postDelayed(new DelayedFlipRunnable(this), 100);
    }
}
