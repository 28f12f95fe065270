// Stand-in for the UI engine: makes tweens (add them to a component with m538.d3t).
package com.dradetra.tween;

public class g9m2K {
    /** Calls back after the delay. */
    public static x9uiNG8 x9uiNG8(float delay, Runnable callback) {
        return new x9uiNG8(x9uiNG8.CALL, delay, 0, 0, null, callback, null);
    }

    /** Calls back on the next frame. */
    public static x9uiNG8 x9uiNG8(Runnable callback) {
        return x9uiNG8(0, callback);
    }

    /** Moves to (x, y). */
    public static x9uiNG8 d3t(float duration, float x, float y, EaseType ease) {
        return new x9uiNG8(x9uiNG8.MOVE, duration, x, y, ease, null, null);
    }

    /** Scales to (scaleX, scaleY). */
    public static x9uiNG8 z10M9042(float duration, float scaleX, float scaleY, EaseType ease) {
        return new x9uiNG8(x9uiNG8.SCALE, duration, scaleX, scaleY, ease, null, null);
    }

    /** Fades to the alpha. */
    public static x9uiNG8 x9uiNG8(float duration, float alpha) {
        return new x9uiNG8(x9uiNG8.FADE, duration, alpha, 0, null, null, null);
    }

    /** Runs the tweens one after another. */
    public static x9uiNG8 x9uiNG8(x9uiNG8[] steps) {
        return new x9uiNG8(x9uiNG8.SEQUENCE, 0, 0, 0, null, null, steps);
    }

    /** Removes and disposes the component. */
    public static x9uiNG8 x9uiNG8() {
        return new x9uiNG8(x9uiNG8.REMOVE, 0, 0, 0, null, null, null);
    }
}
