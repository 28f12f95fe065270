// Stand-in for the UI engine: a config that the running R5 holds (R5.FKh9z50).
package com.dradetra;

public interface gp0 {
    void load();

    void dispose();
}
