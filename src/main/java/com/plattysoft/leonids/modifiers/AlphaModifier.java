/*
 * Changes a particle's alpha from a start value to an end value across a time window, shaped by an
 * interpolator.
 */
package com.plattysoft.leonids.modifiers;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.plattysoft.leonids.Particle;

public class AlphaModifier implements ParticleModifier {

    private long startTime;
    private long endTime;
    private float startValue;
    private float endValue;
    private Interpolator interpolator;
    private long duration;
    private float valueIncrement;

    public AlphaModifier(float startValue, float endValue, long startTime, long endTime) {
        // With no interpolator given, alpha follows elapsed time linearly.
        this(startValue, endValue, startTime, endTime, new LinearInterpolator());
    }

    public AlphaModifier(float startValue, float endValue, long startTime, long endTime, Interpolator interpolator) {
        super();
        this.startValue = startValue;
        this.endValue = endValue;
        this.startTime = startTime;
        this.endTime = endTime;
        // The window length and total change are worked out once, so apply only scales them.
        this.duration = this.endTime - this.startTime;
        this.valueIncrement = this.endValue - this.startValue;
        this.interpolator = interpolator;
    }

    /**
     * Before startTime this holds the start value and after endTime the end value. In between,
     * progress runs 0 to 1 through the interpolator. E.g. 1 to 0 over 0–1000 ms, linear, at 250 ms
     * gives 0.75.
     */
    @Override
    public void apply(Particle particle, long miliseconds) {
        if (miliseconds < startTime) {
            particle.alpha = startValue;
        } else if (miliseconds > endTime) {
            particle.alpha = endValue;
        } else {
            // The elapsed share of the window goes through the interpolator, so a curve other than
            // linear can speed up or slow down the fade.
            float progress = interpolator.getInterpolation((float) (miliseconds - startTime) / duration);
            particle.alpha = startValue + progress * valueIncrement;
        }
    }
}
