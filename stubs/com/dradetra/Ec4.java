// Stand-in for the UI engine: a touch event, at stage coordinates (origin top left, y down).
package com.dradetra;

public class Ec4 {
    public final float n3qI6y0;
    public final float U2A63;

    public Ec4(float x, float y) {
        n3qI6y0 = x;
        U2A63 = y;
    }
}
