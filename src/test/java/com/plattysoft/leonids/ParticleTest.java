package com.plattysoft.leonids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.plattysoft.leonids.a.a;
import com.plattysoft.leonids.a.e;
import com.plattysoft.leonids.b.c;

import org.junit.Test;

import java.util.Random;

public class ParticleTest {

    @Test
    public void initializersAndModifierSetTheParticle() {
        b_2 particle = new b_2();
        Random random = new Random(7);
        for (int n = 0; n < 50; n++) {
            new a(1f, 2f, 90, 180).a(particle, random);
            double speed = Math.hypot(particle.j, particle.k);
            double angle = Math.toDegrees(Math.atan2(particle.k, particle.j));
            assertTrue(speed >= 1 - 1e-4 && speed <= 2 + 1e-4);
            assertTrue(angle >= 90 - 1e-3 && angle < 180);

            new e(10f, 20f, 30f, 40f).a(particle, random);
            assertTrue(particle.h >= 10 && particle.h < 20 && particle.i >= 30 && particle.i < 40);
        }

        c fade = new c(1f, 0f, 0, 1000);
        fade.a(particle, 0);
        assertEquals(1f, particle.d, 1e-6);
        fade.a(particle, 250);
        assertEquals(0.75f, particle.d, 1e-6);
        fade.a(particle, 2000);
        assertEquals(0f, particle.d, 1e-6);
    }
}
