package com.plattysoft.leonids.a;

import com.plattysoft.leonids.b_2;

import java.util.Random;

public class e implements b {

    private float a;
    private float c;
    private float b;
    private float d;

    public e(float minX, float maxX, float minY, float maxY) {
        super();
        this.a = minX;
        this.b = maxX;
        this.c = minY;
        this.d = maxY;
    }

    @Override
    public void a(b_2 particle, Random random) {
        // Each coordinate is drawn uniformly in [min, max), independently per axis.
        particle.h = random.nextFloat() * (b - a) + a;
        particle.i = random.nextFloat() * (d - c) + c;
    }
}
