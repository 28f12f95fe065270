// Stand-in for the UI engine: render counts of the last drawn frame (R5.Gc8QhR3).
package com.dradetra;

public class b463C3eJ {
    /** Rectangles drawn, one clear each. */
    public int z10M9042;
    /** Their corners, four each. */
    public int d3t;
}
