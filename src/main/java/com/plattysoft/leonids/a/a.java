package com.plattysoft.leonids.a;

import com.plattysoft.leonids.b_2;

import java.util.Random;

public class a implements b {

    private float a;
    private float b;
    private int d;
    private int c;

    public a(float minSpeed, float maxSpeed, int minAngle, int maxAngle) {
        super();
        this.a = minSpeed;
        this.b = maxSpeed;
        this.c = minAngle;
        this.d = maxAngle;
    }

    @Override
    public void a(b_2 particle, Random random) {
        // Speed will be a random between max and min
        float angle;
        if (d != c) {
            angle = random.nextInt(d - c) + c;
        } else {
            angle = c;
        }
        // Degrees to radians, e.g. 90 becomes about 1.571.
        angle = (float) (angle * Math.PI / 180);
        float speed = random.nextFloat() * (b - a) + a;
        particle.j = (float) (speed * Math.cos(angle));
        particle.k = (float) (speed * Math.sin(angle));
    }
}
