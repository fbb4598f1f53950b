/*
 * Turns board gestures into piece actions: a scroll starts a drag of the piece view, and a single
 * tap rotates the piece in mode 2.
 */
package com.pelvelor.games.unitBlocks;

import android.content.ClipData;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class BoardGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ProcessActivity activity;

    BoardGestureListener(ProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onScroll(MotionEvent scroll1, MotionEvent scroll2, float distanceX, float distanceY) {
        ClipData clip = ClipData.newPlainText("", "");
        View.DragShadowBuilder shadow = new View.DragShadowBuilder(activity.pieceView);
        // The piece view is passed as local state so BoardDragListener can read it back as the
        // dragged view; the clip data carries nothing.
        activity.pieceView.startDrag(clip, shadow, activity.pieceView, 0);
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (activity.gameMode == 2)
            activity.rotatePiece();
        return false;
    }

}
