// Stand-in for the UI engine: reads JSON into classes through libGDX's Json; files are under res/.
package com.dradetra;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class N0650S4O {
    private final Json json = new Json();

    public N0650S4O() {
        json.setIgnoreUnknownFields(true);
    }

    public <T> T x9uiNG8(Class<T> type, Class elementType, String file) {
        return json.fromJson(type, elementType, Gdx.files.internal("res/" + file));
    }

    public <T> T x9uiNG8(Class<T> type, Class elementType, JsonValue data) {
        return json.readValue(type, elementType, data);
    }
}
