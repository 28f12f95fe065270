package com.ixsatro;

import com.badlogic.gdx.utils.ObjectMap;

/**
 * Names shown in the withdrawal notification, keyed "1" to "2000".
 */
public class MailConfig {
    public ObjectMap<String, String> mailMap;
}
