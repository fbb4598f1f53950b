/*
 * On the first board touch it caches the board's left and top offsets, which the drag code
 * subtracts. In mode 2 it also fires onFirstBoardTouch once. Every event is then passed to the
 * gesture detector.
 */
package com.pelvelor.games.unitBlocks;

import android.view.MotionEvent;
import android.view.View;

final class BoardFirstTouchListener implements View.OnTouchListener {
    final ProcessActivity activity;

    BoardFirstTouchListener(ProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (activity.boardLeft == -1) {
            activity.boardLeft = activity.board.getLeft();
            activity.boardTop = activity.board.getTop();
        }
        if (activity.gameMode == 2 && activity.boardTouchState == 0) {
            activity.boardTouchState = 1;
            activity.onFirstBoardTouch();
        }

        activity.gestureDetector.onTouchEvent(event);
        // Returning true keeps the later events of the same gesture coming to this listener.
        return true;
    }

}
