// Stand-in for the UI engine: the child that a lookup adds where the missing art would hold one; every widget cast accepts it.
package com.dradetra;

public class Placeholder extends pxl95Jsw {
    public Placeholder() {
        Nzwm(100, 100);
    }
}
