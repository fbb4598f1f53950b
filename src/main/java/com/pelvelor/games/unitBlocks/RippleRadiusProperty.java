/*
 * Exposes a ripple layout's radius as a Float Property, so an animator can read and write it by
 * name. get and set act on the layout they are given, not on the stored field.
 */
package com.pelvelor.games.unitBlocks;

import android.util.Property;

class RippleRadiusProperty extends Property<MaterialRippleLayout, Float> {
    final MaterialRippleLayout layout;
    RippleRadiusProperty(MaterialRippleLayout layout,
                         Class<Float> floatClass, String name) {
        super(floatClass, name);
        this.layout = layout;
    }

    @Override
    public Float get(MaterialRippleLayout layout) {
        return layout.getRadius();
    }

    @Override
    public void set(MaterialRippleLayout layout, Float value) {
        layout.setRadius(value);
    }
}
