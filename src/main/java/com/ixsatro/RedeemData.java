/*
 * Saved cash-out orders, one Data per order in outMap, keyed by its orderKey string.
 */
package com.ixsatro;

import com.badlogic.gdx.utils.ObjectMap;
import com.dradetra.aHLZaM;

/**
 * Cash-out orders keyed by order key.
 */
public class RedeemData {
    public ObjectMap<String, Data> outMap = new ObjectMap<>();

    public static class Data {
        public String orderKey;
        public int id;
        public int type;
        public String payapp;
        public long createTime;
        public long okTime;
        public String centerText;
        public aHLZaM rewardVal;
        public aHLZaM outVal;
        /**
         * Uses the codes of RedeemConfig.ItemMeta.collectValueType: 1 gold, 2 cash, 3 amazon
         * balls.
         */
        public int collectValueType;
    }
}
