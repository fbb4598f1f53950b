/*
 * Clears the pressed state of the ripple layout's child view when run.
 */
package com.pelvelor.games.unitBlocks;

class RippleUnpressRunnable implements Runnable {
    final MaterialRippleLayout layout;

    RippleUnpressRunnable(MaterialRippleLayout layout) {
        this.layout = layout;
    }

    public void run() {
        layout.childView.setPressed(false);
    }

}
