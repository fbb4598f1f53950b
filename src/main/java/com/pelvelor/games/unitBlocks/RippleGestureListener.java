/*
 * Tracks long presses on the ripple layout. Each down event clears longClickPerformed, and a long
 * press records whether the child consumed it. If it did, the ripple starts when the press effect
 * is on, the pending press is canceled, and RippleClickRunnable then skips the normal click.
 */
package com.pelvelor.games.unitBlocks;

import android.view.GestureDetector;
import android.view.MotionEvent;

class RippleGestureListener extends GestureDetector.SimpleOnGestureListener {
    final MaterialRippleLayout layout;

    RippleGestureListener(MaterialRippleLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        layout.longClickPerformed = false;
        return super.onDown(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        layout.longClickPerformed = layout.childView.performLongClick();
        if (layout.longClickPerformed) {
            if (layout.pressEffectEnabled)
                layout.startRipple(null);
            layout.cancelPendingPress();
        }

    }
}
