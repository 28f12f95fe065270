// Stand-in for the UI engine: the content a component receives when it loads its art by URL.
package com.dradetra;

public class Gc8QhR3 {
    /** Collision frames of the art: none, since no art is loaded. */
    public f33FhYw[] m1X = new f33FhYw[0];
}
