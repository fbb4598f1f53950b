/*
 * Drives dragging of the current piece over the board. It hides the dragged view on start and
 * recomputes the target cell and canDrop on each move. On a valid drop it places the piece; if the
 * drag ends without a placement, it shows the view again. All of its state lives in the activity's
 * dropIndex, canDrop and dropHandled fields.
 */
package com.pelvelor.games.unitBlocks;

import android.view.DragEvent;
import android.view.View;

class BoardDragListener implements View.OnDragListener {
    final ProcessActivity activity;

    BoardDragListener(ProcessActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean onDrag(View v, DragEvent event) {
        int action = event.getAction();
        // The local state is the view passed to startDrag, which is the piece view from
        // BoardGestureListener.
        View draggedView = (View) event.getLocalState();
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                activity.dropHandled = false;
                if (draggedView != null)
                    draggedView.setVisibility(View.INVISIBLE);
                return true;
            case DragEvent.ACTION_DRAG_ENTERED:
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                if (draggedView != v) {
                    // In mode 2 the piece spans two cells: wide for orientations 0 and 2, tall for
                    // 1 and 3. Every other case is one cell.
                    int width = ProcessActivity.cellSize
                            * (activity.gameMode == 2 && (activity.pieceOrientation == 0 || activity.pieceOrientation == 2) ? 2
                            : 1);
                    int height = ProcessActivity.cellSize
                            * (activity.gameMode == 2 && (activity.pieceOrientation == 1 || activity.pieceOrientation == 3) ? 2
                            : 1);
                    // Subtracting half the piece size and the board offset turns the finger point
                    // into the piece's top-left corner on the board. For example, with cellSize
                    // 100, mode 2, orientation 0, x 350 and boardLeft 50, x becomes 350 - 100 - 50
                    // = 200.
                    activity.dropIndex = activity.cellIndexAt((event.getX() - width * 1.0f / 2
                            - activity.boardLeft), (event.getY() - height * 1.0f / 2
                            - activity.boardTop));
                    if (!activity.canPlaceAt(activity.dropIndex)) {
                        activity.clearPreview();
                        activity.canDrop = false;
                    } else {
                        activity.canDrop = true;
                    }

                    return false;
                } else
                    return true;
            case DragEvent.ACTION_DRAG_EXITED:
                activity.dropHandled = false;
                activity.clearPreview();
                return true;
            case DragEvent.ACTION_DROP:
                if (draggedView == null)
                    return true;
                activity.clearPreview();
                // canDrop holds the result of the last location event, so the drop relies on the
                // check made while moving.
                if (activity.canDrop) {
                    activity.placePiece();
                    activity.canDrop = false;
                    activity.dropHandled = true;
                    draggedView.setVisibility(View.INVISIBLE);
                    return true;
                } else {
                    activity.dropHandled = false;
                    draggedView.setVisibility(View.VISIBLE);
                    return false;
                }
            case DragEvent.ACTION_DRAG_ENDED:
                activity.clearPreview();
                // A drop that placed the piece leaves it hidden. Otherwise, such as a release off
                // the board, the piece view is shown again.
                if (activity.dropHandled || draggedView == null)
                    return false;
                else {
                    draggedView.setVisibility(View.VISIBLE);
                    return true;
                }

        }
        return false;
    }
}
