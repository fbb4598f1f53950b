package com.pelvelor.games.unitBlocks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class CellMoveEndListener extends AnimatorListenerAdapter {
    final ProcessActivity activity;
    final int row;
    final int column;
    final int step;


    CellMoveEndListener(ProcessActivity alpha, int beta, int gamma, int delta) {
        this.activity = alpha;
        this.row = beta;
        this.column = gamma;
        this.step = delta;
    }

    /**
     * Removes the moved cell and raises the second merge cell to step + 1. Unlike the flip path,
     * the chain continues at once, with no delay.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        activity.removeCell(row, column);
        activity.cells[activity.rowOf(activity.secondMergePosition)]
                [activity.columnOf(activity.secondMergePosition)].display(step + 1, activity.styleFor(step + 1));
        activity.secondMergeValue = step + 1;
        activity.continueSecondMerge(activity.secondMergePosition, step + 1);
    }
}
