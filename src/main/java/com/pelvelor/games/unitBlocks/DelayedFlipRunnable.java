/*
 * Runs the delayed step of a flip by continuing the first merge from its position with the raised
 * value.
 */
package com.pelvelor.games.unitBlocks;

class DelayedFlipRunnable implements Runnable {
    final CellFlipEndListener parent;

    DelayedFlipRunnable(CellFlipEndListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.continueFirstMerge(parent.activity.firstMergePosition, parent.value + 1);
    }
}
