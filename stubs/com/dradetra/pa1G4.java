// Stand-in for the UI engine: a progress bar.
package com.dradetra;

public class pa1G4 extends fo {
    public float value;

    public void X8(float value) {
        this.value = value;
    }
}
