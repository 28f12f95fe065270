// Stand-in for the UI engine: an image loader; it shows in the colour of its image file's first pixel.
package com.dradetra;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;

public class OYT extends D377r5 {
    public String url;
    /** The image's colour, or null when the file is missing. */
    public Color colour;

    public void i3nqm61a(String url) {
        this.url = url;
        colour = null;
        FileHandle file = Gdx.files.internal(url);
        if (file.exists()) {
            Pixmap p = new Pixmap(file);
            colour = new Color(p.getPixel(0, 0));
            p.dispose();
        }
    }
}
