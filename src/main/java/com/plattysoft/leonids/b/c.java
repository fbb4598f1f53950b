package com.plattysoft.leonids.b;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.plattysoft.leonids.b_2;

public class c implements b {

    private long d;
    private long c;
    private float a;
    private float b;
    private Interpolator g;
    private long e;
    private float f;

    public c(float startValue, float endValue, long startTime, long endTime) {
        this(startValue, endValue, startTime, endTime, new LinearInterpolator());
    }

    public c(float startValue, float endValue, long startTime, long endTime, Interpolator interpolator) {
        super();
        this.a = startValue;
        this.b = endValue;
        this.d = startTime;
        this.c = endTime;
        this.e = this.c - this.d;
        this.f = this.b - this.a;
        this.g = interpolator;
    }

    /**
     * Before startTime this holds the start value and after endTime the end value. In between,
     * progress runs 0 to 1 through the interpolator. E.g. 1 to 0 over 0–1000 ms, linear, at 250 ms
     * gives 0.75.
     */
    @Override
    public void a(b_2 particle, long miliseconds) {
        if (miliseconds < d) {
            particle.d = a;
        } else if (miliseconds > c) {
            particle.d = b;
        } else {
            float progress = g.getInterpolation(((float) (miliseconds - d) * 1) / e);
            particle.d = a + progress * f;
        }
    }
}
