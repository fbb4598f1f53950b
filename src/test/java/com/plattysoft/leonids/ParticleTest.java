/*
 * Seed 7 makes the random draws repeatable. Fifty rounds check that the speed initializer gives a
 * magnitude of 1 to 2 at an angle of 90 to 180 degrees, and that the position initializer gives a
 * point with x from 10 to 20 and y from 30 to 40. The small tolerances absorb float rounding. The
 * alpha fade then runs linearly from 1 at 0 ms to 0 at 1000 ms: 250 ms gives 1 − 250/1000 = 0.75,
 * and 2000 ms stays at 0.
 */
package com.plattysoft.leonids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.plattysoft.leonids.initializers.PositionInitializer;
import com.plattysoft.leonids.initializers.SpeedModuleAndRangeInitializer;
import com.plattysoft.leonids.modifiers.AlphaModifier;

import org.junit.Test;

import java.util.Random;

public class ParticleTest {

    @Test
    public void initializersAndModifierSetTheParticle() {
        Particle particle = new Particle();
        Random random = new Random(7);
        for (int n = 0; n < 50; n++) {
            new SpeedModuleAndRangeInitializer(1f, 2f, 90, 180).initParticle(particle, random);
            double speed = Math.hypot(particle.speedX, particle.speedY);
            double angle = Math.toDegrees(Math.atan2(particle.speedY, particle.speedX));
            assertTrue(speed >= 1 - 1e-4 && speed <= 2 + 1e-4);
            assertTrue(angle >= 90 - 1e-3 && angle < 180);

            new PositionInitializer(10f, 20f, 30f, 40f).initParticle(particle, random);
            assertTrue(particle.x >= 10 && particle.x < 20 && particle.y >= 30 && particle.y < 40);
        }

        AlphaModifier fade = new AlphaModifier(1f, 0f, 0, 1000);
        fade.apply(particle, 0);
        assertEquals(1f, particle.alpha, 1e-6);
        fade.apply(particle, 250);
        assertEquals(0.75f, particle.alpha, 1e-6);
        fade.apply(particle, 2000);
        assertEquals(0f, particle.alpha, 1e-6);
    }
}
