// Stand-in for the UI engine: a collision frame of a component's art; with no art there are none.
package com.dradetra;

public class f33FhYw {
}
