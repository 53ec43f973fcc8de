/*
 * Maps animation progress to an elastic ease-out: a sine whose amplitude decays by 2^(-10·input),
 * added to 1, so the output overshoots and oscillates around 1 with a cycle length of period.
 */
package com.miui.media.android.core.animation;

import android.view.animation.Interpolator;

public class EaseInterpolator implements Interpolator {

    private float period;

    public EaseInterpolator(float period) {
        this.period = period;
    }

    @Override
    public float getInterpolation(float input) {
        // The quarter-period shift makes input 0 give 1 + sin(-π/2) = 0, so the curve starts at
        // exactly 0; at input 1 the factor 2^-10 keeps it within about 0.001 of 1.
        float s = period / 4.0f;
        return (float) (Math.pow(2.0f, -10.0f * input) * Math.sin((input - s) * Math.PI * 2.0f / period) + 1.0f);
    }
}
