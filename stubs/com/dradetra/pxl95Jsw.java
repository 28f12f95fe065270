// Stand-in for the UI engine: a button (title, click listeners, pressed state).
package com.dradetra;

import com.badlogic.gdx.utils.Array;

public class pxl95Jsw extends pa1G4 {
    /** A click listener, called with the button. */
    public interface x9uiNG8 extends m538.z10M9042 {
    }

    boolean pressed;
    private final Array<Click> clicks = new Array<>();

    private static class Click {
        final x9uiNG8 listener;
        final long gapMillis;
        long last = Long.MIN_VALUE / 2;

        Click(x9uiNG8 listener, float gap) {
            this.listener = listener;
            gapMillis = (long) (gap * 1000);
        }
    }

    public void x9uiNG8(x9uiNG8 listener) {
        x9uiNG8(listener, 0);
    }

    /** A listener that ignores clicks within the given seconds of its last one. */
    public void x9uiNG8(x9uiNG8 listener, float gap) {
        clicks.add(new Click(listener, gap));
    }

    @Override
    public boolean x9uiNG8(R5.Nzwm click, boolean rightButton) {
        if (clicks.size == 0) return false;
        long now = System.currentTimeMillis();
        for (Click c : clicks.toArray(Click.class)) {
            if (now - c.last < c.gapMillis) continue;
            c.last = now;
            c.listener.x9uiNG8(this);
        }
        return true;
    }
}
