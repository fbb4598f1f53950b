/*
 * Exposes a ripple layout's alpha as an Integer Property, so an animator can read and write it by
 * name. get and set act on the layout they are given, not on the stored field.
 */
package com.pelvelor.games.unitBlocks;

import android.util.Property;

class RippleAlphaProperty extends Property<MaterialRippleLayout, Integer> {
    final MaterialRippleLayout layout;
    RippleAlphaProperty(MaterialRippleLayout layout
            , Class<Integer> integerClass, String name) {
        super(integerClass, name);
        this.layout = layout;
    }

    @Override
    public Integer get(MaterialRippleLayout layout) {
        return layout.getRippleAlpha();
    }

    @Override
    public void set(MaterialRippleLayout layout, Integer value) {
        layout.setRippleAlpha(value);
    }
}
