/*
 * Holds one particle's state, which initializers set and modifiers change over time.
 */
package com.plattysoft.leonids;

/**
 * A particle: its alpha, position and speed, set by the initializers and the modifiers.
 */
public class Particle {
    public float alpha;
    public float x;
    public float y;
    public float speedX;
    public float speedY;
}
