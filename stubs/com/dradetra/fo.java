// Stand-in for the UI engine: a loader the code casts to; nothing of its own is called.
package com.dradetra;

public class fo extends OYT {
}
