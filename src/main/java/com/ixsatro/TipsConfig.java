package com.ixsatro;

import com.badlogic.gdx.utils.ObjectMap;

/**
 * Result tips keyed by ResultCode name.
 */
public class TipsConfig {
    public ObjectMap<String, String> tipsMap;
}
