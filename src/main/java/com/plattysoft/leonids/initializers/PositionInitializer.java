/*
 * Places each new particle at a random point inside a rectangle given by x and y bounds.
 */
package com.plattysoft.leonids.initializers;

import com.plattysoft.leonids.Particle;

import java.util.Random;

public class PositionInitializer implements ParticleInitializer {

    private float minX;
    private float minY;
    private float maxX;
    private float maxY;

    /**
     * The arguments come as the x range, then the y range: (0, 100, 50, 60) spreads x over 0–100
     * and y over 50–60.
     */
    public PositionInitializer(float minX, float maxX, float minY, float maxY) {
        super();
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    @Override
    public void initParticle(Particle particle, Random random) {
        // Each coordinate is drawn uniformly in [min, max), independently per axis.
        particle.x = random.nextFloat() * (maxX - minX) + minX;
        particle.y = random.nextFloat() * (maxY - minY) + minY;
    }
}
