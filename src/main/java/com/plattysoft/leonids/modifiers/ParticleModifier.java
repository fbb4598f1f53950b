/*
 * Implementations update a particle's fields for a given millisecond time value.
 */
package com.plattysoft.leonids.modifiers;

import com.plattysoft.leonids.Particle;

/**
 * Changes a particle as its time runs.
 */
public interface ParticleModifier {
    void apply(Particle particle, long miliseconds);
}
