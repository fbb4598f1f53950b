package com.plattysoft.leonids.a;

import com.plattysoft.leonids.b_2;

import java.util.Random;

/**
 * Sets up a particle when it is made.
 */
public interface b {
    void a(b_2 particle, Random random);
}
