/*
 * Gives each new particle a random speed and a random whole-degree direction, turned into x and y
 * speed parts.
 */
package com.plattysoft.leonids.initializers;

import com.plattysoft.leonids.Particle;

import java.util.Random;

public class SpeedModuleAndRangeInitializer implements ParticleInitializer {

    private float minSpeed;
    private float maxSpeed;
    private int maxAngle;
    private int minAngle;

    public SpeedModuleAndRangeInitializer(float minSpeed, float maxSpeed, int minAngle, int maxAngle) {
        super();
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
    }

    @Override
    public void initParticle(Particle particle, Random random) {
        // Speed will be a random between max and min
        float angle;
        if (maxAngle != minAngle) {
            // nextInt excludes its bound, so angles run from minAngle to maxAngle − 1; e.g. 0 and
            // 90 give 0 to 89. Equal bounds skip nextInt, which rejects a bound of zero.
            angle = random.nextInt(maxAngle - minAngle) + minAngle;
        } else {
            angle = minAngle;
        }
        // Degrees to radians, e.g. 90 becomes about 1.571.
        angle = (float) (angle * Math.PI / 180);
        // E.g. speeds 1 to 3 with nextFloat 0.5 give 2.
        float speed = random.nextFloat() * (maxSpeed - minSpeed) + minSpeed;
        // Polar to parts: speed 2 at 90° gives speedX about 0 and speedY 2.
        particle.speedX = (float) (speed * Math.cos(angle));
        particle.speedY = (float) (speed * Math.sin(angle));
    }
}
