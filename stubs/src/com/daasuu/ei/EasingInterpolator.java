// Stand-in for the EasingInterpolator library (no registry serves it here): the easing curves
// that ShineButton's animation uses.
package com.daasuu.ei;

import android.animation.TimeInterpolator;

public class EasingInterpolator implements TimeInterpolator {
    private final Ease ease;

    public EasingInterpolator(Ease ease) {
        this.ease = ease;
    }

    @Override
    public float getInterpolation(float input) {
        if (ease == Ease.QUART_OUT) {
            float t = input - 1f;
            return -(t * t * t * t - 1f);
        }
        return input;
    }
}
