// Stand-in for the UI engine: timers that run their callbacks as update time passes, with keys and repeats.
package com.dradetra;

import com.badlogic.gdx.utils.Array;

public class Nsidi {
    private final Array<Timer> timers = new Array<>();

    private static class Timer {
        float interval, elapsed;
        Runnable callback;
        String key;
        int repeat;
    }

    public void x9uiNG8(float delay, Runnable callback) {
        x9uiNG8(delay, callback, null, 1);
    }

    public void x9uiNG8(float delay, Runnable callback, String key) {
        x9uiNG8(delay, callback, key, 1);
    }

    /**
     * Runs the callback (may be null) each interval, repeat times in all (-1: until cancelled; 0 is
     * once, as 1). A timer with the same key is replaced.
     */
    public void x9uiNG8(float interval, Runnable callback, String key, int repeat) {
        if (key != null) z10M9042(key);
        Timer t = new Timer();
        t.interval = interval;
        t.callback = callback;
        t.key = key;
        t.repeat = repeat;
        timers.add(t);
    }

    /** Changes the interval of the keyed timer. */
    public void x9uiNG8(String key, float interval) {
        for (int i = 0; i < timers.size; i++) if (key.equals(timers.get(i).key)) timers.get(i).interval = interval;
    }

    /** Cancels the keyed timer. */
    public void z10M9042(String key) {
        for (int i = timers.size - 1; i >= 0; i--) if (key.equals(timers.get(i).key)) timers.removeIndex(i);
    }

    /** Whether the keyed timer is pending. */
    public boolean d3t(String key) {
        for (int i = 0; i < timers.size; i++) if (key.equals(timers.get(i).key)) return true;
        return false;
    }

    /** Cancels all timers. */
    public void x9uiNG8() {
        timers.clear();
    }

    /** Advances time; each due timer runs once. */
    public void x9uiNG8(float dt) {
        for (Timer t : timers.toArray(Timer.class)) {
            if (!timers.contains(t, true)) continue;
            t.elapsed += dt;
            if (t.elapsed < t.interval) continue;
            t.elapsed = 0;
            if (t.repeat >= 0 && --t.repeat <= 0) timers.removeValue(t, true);
            if (t.callback != null) t.callback.run();
        }
    }
}
