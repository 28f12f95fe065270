package com.ixsatro;

import com.badlogic.gdx.utils.Array;

/**
 * Mystery draw counters: letters (1-26) and amazon balls won.
 */
public class MysteryData {
    public int winCount;
    public int dayWinCount;
    public int winGiftCount;
    public int winAmazonCount;
    public int excludeVal;
    public boolean isBigAbcInit;
    public Array<Integer> winAbcList = new Array<>();
    public Array<Integer> dayWinAbcList = new Array<>();
}
