// Stand-in for the UI engine: tween easing curves.
package com.dradetra.tween;

public enum EaseType {
    QuadOut {
        @Override
        float apply(float t) {
            return t * (2 - t);
        }
    },
    CircOut {
        @Override
        float apply(float t) {
            return (float) Math.sqrt(1 - (t - 1) * (t - 1));
        }
    };

    abstract float apply(float t);
}
