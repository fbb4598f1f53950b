/*
 * Carries out a deferred press. It clears pressPending, turns off the child's long-clickability
 * and replays the saved touch event to the child. It then marks the child pressed and starts the
 * press effect if enabled.
 */
package com.pelvelor.games.unitBlocks;

import android.view.MotionEvent;

final class RipplePressRunnable implements Runnable {
    private final MotionEvent event;
    final MaterialRippleLayout layout;

    public RipplePressRunnable(MaterialRippleLayout layout, MotionEvent event) {
        this.layout = layout;
        this.event = event;
    }

    @Override
    public void run() {
        layout.pressPending = false;
        layout.childView.setLongClickable(false);
        layout.childView.onTouchEvent(event);
        layout.childView.setPressed(true);

        if (layout.pressEffectEnabled)
            layout.startPressEffect();
    }
}
