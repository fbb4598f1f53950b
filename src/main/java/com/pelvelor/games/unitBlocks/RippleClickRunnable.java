/*
 * Delivers the ripple layout's click, unless a long click already fired. Inside an AdapterView it
 * becomes an item click; otherwise the child view's own performClick runs.
 */
package com.pelvelor.games.unitBlocks;

import android.widget.AdapterView;

class RippleClickRunnable implements Runnable {
    final MaterialRippleLayout layout;

    RippleClickRunnable(MaterialRippleLayout layout) {
        this.layout = layout;
    }

    /**
     * The item id falls back to 0 when there is no adapter, and no click is sent if
     * getPositionForView returns INVALID_POSITION.
     */
    private void clickItemAt(AdapterView adapterView) {
        int position = adapterView.getPositionForView(layout);
        long id = adapterView.getAdapter() != null
                ? adapterView.getAdapter().getItemId(position)
                : 0;

        if (position != AdapterView.INVALID_POSITION)
            adapterView.performItemClick(layout, position, id);
    }

    @Override
    public void run() {
        if (!layout.longClickPerformed) {
            // A direct AdapterView parent is used first. Otherwise, when inAdapterView is set, the
            // adapter view is looked up through findParentAdapterView.
            if (layout.getParent() instanceof AdapterView)
                clickItemAt((AdapterView) layout.getParent());
            else if (layout.inAdapterView)
                clickItemAt(layout.findParentAdapterView());
            else
                layout.childView.performClick();
        }
    }
}
