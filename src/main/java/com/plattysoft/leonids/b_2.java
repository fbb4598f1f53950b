package com.plattysoft.leonids;

/**
 * A particle: its alpha (d), position (h, i) and speed (j, k), set by the initializers in a and
 * the modifiers in b.
 */
public class b_2 {
    public float d;
    public float h;
    public float i;
    public float j;
    public float k;
}
