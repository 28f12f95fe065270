// Stand-in for the UI engine: a component's controllers and their selected pages.
package com.dradetra;

import com.badlogic.gdx.utils.ObjectMap;

public class LtJ20 {
    final ObjectMap<String, String> pages = new ObjectMap<>();

    public void x9uiNG8(String controller, String page) {
        pages.put(controller, page);
    }

    /** The selected page, or null while none is set. */
    public String x9uiNG8(String controller) {
        return pages.get(controller);
    }
}
