/*
 * Applies one paid removal when the board is touched while removeMode is set. Mode 1 takes the
 * touched cell for 100 points; mode 2 takes its whole row and mode 3 its whole column, for 200
 * each. The chosen indices go to removeCells, and removeMode returns to 0.
 */
package com.pelvelor.games.unitBlocks;

import android.view.MotionEvent;
import android.view.View;

final class BoardSelectionTouchListener implements View.OnTouchListener {
    final ProcessActivity activity;

    BoardSelectionTouchListener(ProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.removeMode > 0) {
            // Clears the selection left over from the previous removal.
            activity.selectedCells.clear();
            // Touch coordinates are already relative to the board, which this listener is set on.
            int index = activity.cellIndexAt(event.getX(), event.getY());
            if (activity.removeMode == 1) {
                int r = activity.rowOf(index), c = activity.columnOf(index);
                // An empty cell cannot be removed. A notice shows, no points are taken, and
                // removeMode stays set for another touch.
                if (activity.cells[r][c].view.getText().toString().equals("")) {
                    activity.showNotice(1);
                    return false;
                } else {
                    activity.selectedCells.add(index);
                    activity.changePoints(-100, activity.pointsDisplay);
                }
            }
            if (activity.removeMode == 2) {
                int r = activity.rowOf(index), c = 0;
                for (c = 0; c < activity.gridSize; c++)
                    activity.selectedCells.add(r * activity.gridSize + c);
                activity.changePoints(-200, activity.pointsDisplay);

            }
            if (activity.removeMode == 3) {
                int r = 0, c = activity.columnOf(index);
                for (r = 0; r < activity.gridSize; r++)
                    activity.selectedCells.add(r * activity.gridSize + c);
                activity.changePoints(-200, activity.pointsDisplay);
            }
            activity.removeCells(activity.selectedCells);
            activity.removeMode = 0;
        }
        return true;
    }

}
