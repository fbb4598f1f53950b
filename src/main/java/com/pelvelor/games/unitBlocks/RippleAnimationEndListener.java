/*
 * Resets the ripple when its animation ends. Unless keepRippleVisible is set, the radius returns
 * to 0 and alpha to its default. The end action runs only when delayedClick is on, and the child
 * view is always released from its pressed state.
 */
package com.pelvelor.games.unitBlocks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class RippleAnimationEndListener extends AnimatorListenerAdapter {

    final MaterialRippleLayout layout;
    final Runnable endAction;

    RippleAnimationEndListener(MaterialRippleLayout layout, Runnable runnable) {
        this.layout = layout;
        this.endAction = runnable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!layout.keepRippleVisible) {
            layout.setRadius(0.0F);
            layout.setRippleAlpha(layout.defaultRippleAlpha);
        }
        if (endAction != null && layout.delayedClick)
            endAction.run();
        layout.childView.setPressed(false);

    }
}
