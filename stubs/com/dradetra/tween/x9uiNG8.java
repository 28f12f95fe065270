// Stand-in for the UI engine: a tween run on the component it is added to, as frames advance time.
package com.dradetra.tween;

import com.dradetra.m538;

public class x9uiNG8 {
    static final int CALL = 0, MOVE = 1, SCALE = 2, FADE = 3, SEQUENCE = 4, REMOVE = 5;

    private final int kind;
    private final float duration, toX, toY;
    private final EaseType ease;
    private final Runnable callback;
    private final x9uiNG8[] steps;
    private float delay, elapsed, fromX, fromY;
    private int repeat, step;
    private boolean started;

    x9uiNG8(int kind, float duration, float toX, float toY, EaseType ease, Runnable callback, x9uiNG8[] steps) {
        this.kind = kind;
        this.duration = duration;
        this.toX = toX;
        this.toY = toY;
        this.ease = ease;
        this.callback = callback;
        this.steps = steps;
    }

    public void x9uiNG8(float delay) {
        this.delay = delay;
    }

    /** Runs this many times in all (-1: until stopped; 0 is once, as 1). */
    public void x9uiNG8(int repeat) {
        this.repeat = repeat;
    }

    /** Advances by dt on the target; true when done. */
    public boolean update(m538 target, float dt) {
        elapsed += dt;
        if (elapsed < delay) return false;
        if (kind == SEQUENCE) {
            while (step < steps.length && steps[step].update(target, dt)) {
                step++;
                dt = 0;
            }
            return step == steps.length;
        }
        if (!started) {
            started = true;
            fromX = kind == MOVE ? target.sFVKz23b() : kind == SCALE ? target.scaleX : target.alpha;
            fromY = kind == MOVE ? target.Nv8() : target.scaleY;
        }
        float p = duration > 0 ? Math.min(1, (elapsed - delay) / duration) : 1;
        float e = ease == null ? p : ease.apply(p);
        if (kind == MOVE) target.JwJEXOiu(fromX + (toX - fromX) * e, fromY + (toY - fromY) * e);
        else if (kind == SCALE) target.tEU36aZ(fromX + (toX - fromX) * e, fromY + (toY - fromY) * e);
        else if (kind == FADE) target.x9uiNG8(fromX + (toX - fromX) * e);
        if (p < 1) return false;
        if (kind == REMOVE) target.n3qI6y0();
        if (callback != null) callback.run();
        if (repeat >= 0 && --repeat <= 0) return true;
        elapsed = delay;
        return false;
    }
}
