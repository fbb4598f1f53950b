package com.pelvelor.games.unitBlocks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class CellMoveEndListener extends AnimatorListenerAdapter {
    final ProcessActivity activity;
    final int row;
    final int column;
    final int value;


    CellMoveEndListener(ProcessActivity activity, int row, int column, int value) {
        this.activity = activity;
        this.row = row;
        this.column = column;
        this.value = value;
    }

    /**
     * Removes the moved cell and raises the second merge cell to value + 1. Unlike the flip path,
     * the chain continues at once, with no delay.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        activity.removeCell(row, column);
        activity.cells[activity.rowOf(activity.secondMergePosition)]
                [activity.columnOf(activity.secondMergePosition)].display(value + 1, activity.styleFor(value + 1));
        activity.secondMergeValue = value + 1;
        activity.continueSecondMerge(activity.secondMergePosition, value + 1);
    }
}
