/*
 * Empties one board cell by clearing its text and restoring the blank square background; the cell
 * is given as a single position that rowOf and columnOf split into grid indices.
 */
package com.pelvelor.games.unitBlocks;

class ClearCellRunnable implements Runnable {
    final ProcessActivity activity;
    final Integer position;

    ClearCellRunnable(ProcessActivity activity, Integer position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        activity.cells[activity.rowOf(position)][activity.columnOf(position)].view.setText("");
        activity.cells[activity.rowOf(position)][activity.columnOf(position)].view.setBackgroundResource(R.drawable
                .nw_square_back);
    }
}
