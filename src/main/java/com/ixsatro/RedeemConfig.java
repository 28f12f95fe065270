package com.ixsatro;

import com.badlogic.gdx.utils.ObjectMap;

/**
 * Cash-out items per numerical version, keyed by item id as a decimal string.
 */
public class RedeemConfig {
    public ObjectMap<String, ItemMeta> config;
    public ObjectMap<String, ItemMeta> config150;
    public ObjectMap<String, ItemMeta> config300;
    public ObjectMap<String, ItemMeta> confignew150;

    public static class ItemMeta {
        public int id;
        public String title;
        public String cardStr;
        public int rewardType;
        public int rewardVal;
        /** 1 gold, 2 cash, 3 amazon balls, 4 none, 5 letters. */
        public int collectType;
        public int collectVal;
        /** Balance a confirmed order takes: 1 gold, 2 cash, 3 amazon balls. */
        public int collectValueType;
    }
}
