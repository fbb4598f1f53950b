package com.plattysoft.leonids.b;

import com.plattysoft.leonids.b_2;

/**
 * Changes a particle as its time runs.
 */
public interface b {
    void a(b_2 particle, long miliseconds);
}
