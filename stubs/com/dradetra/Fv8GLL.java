// Stand-in for the UI engine: a touch listener of a component.
package com.dradetra;

public interface Fv8GLL {
    /** Touch down on the component; true takes the touch (its moves and its end come here). */
    boolean x9uiNG8(Ec4 event);

    /** The taken touch moves. */
    void i3nqm61a(Ec4 event);

    /** The taken touch ends. */
    void z10M9042(Ec4 event);

    /** The taken touch is lost (the application pauses). */
    void d3t(Ec4 event);
}
