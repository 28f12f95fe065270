/*
 * Draws mystery-gift results and records them in the MysteryData from dataManager.mysteryData.
 * onStart picks a random excluded letter index once and fills entries with 26 letters of weight 2,
 * or 0 for the excluded one. drawMysteryResult weighs letter against Amazon ball and adjusts
 * per-letter weights from past wins. It encodes the pick as 1000 plus a letter index, or as 2000.
 * recordDraw decodes such a value into the win lists and counters. The letter branch works on
 * copies of entries, so onStart must have run first.
 */
package com.draranex.prexxp;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntMap;
import com.draranex.game.ManagerBase;
import com.draranex.game.PlayerEventType;
import com.draranex.game.SceneSpec;
import com.dradetra.vW6kVM6a;
import com.ixsatro.MysteryData;
import com.ixsatro.RedeemConfig;

public class ItemSystem extends ManagerBase{

    public static class LetterEntry {
        public String letter;
        public int weight;
        public int index;
        public LetterEntry(String letter, int weight) {
            this.letter = letter;
            this.weight = weight;
        }
    }
    private SceneSpec spec;
    private MysteryData data;

    public String[] letters = {
        "a","b","c","d","e","f","g","h","i","j",
        "k","l","m","n","o","p","q","r","s","t",
        "u","v","w","x","y","z"
    };
    /**
     * Keyed by letter index 1–26. It is filled by onStart, so it stays empty until onStart has run.
     */
    IntMap<LetterEntry> entries = new IntMap();

    @Override
    protected void onInit() {
        spec = dataManager.mysteryData;
        data = spec.getValue();
    }

    public int getWinGiftCount() {
        return data.winGiftCount;
    }
    public boolean isBigLetterMode() {
        return player.luckyWheel.isBigLetterEnabled();
    }

    // 全局禁止的字母索引
    public int getExcludeVal() {
        return data. excludeVal;
    }

    /**
     * 单次抽奖：亚马逊球 vs 字母
     * 返回值：1000 + 1-26 字母索引，或 2000 亚马逊球
     */
    public int drawMysteryResult() {
        // Starting weights are 8 for letters and 2 for Amazon; the checks below only lower them.
        Array<WeightItem> pool = new Array<>();
        pool.add(new WeightItem(1, 8)); // 字母
        pool.add(new WeightItem(2, 2)); // 亚马逊
        int winAmazonCount = data.winAmazonCount;
        int abcNum = getDistinctAbcCount();
        RedeemConfig.ItemMeta amazonMeta = player.cashOutManager.getItemMeta(3);
        // Example with collectVal 5: winAmazonCount 2 in big-letter mode with 12 distinct letters
        // sets Amazon to 0, and dayWinCount 6 also drops letters to 2. Once winAmazonCount reaches
        // 5, Amazon is 0 regardless.
        if(winAmazonCount < amazonMeta.collectVal){
            // 区分大字母小字母模式
            if(isBigLetterMode() && abcNum < 20){
                pool.get(1).weight = 0;
                if (vW6kVM6a.x9uiNG8) {
                    vW6kVM6a.x9uiNG8("RandomMystery", new Object[]{"大字母开，亚马逊权重为0"});
                }
            }
            if(data.dayWinCount > 5){
                pool.get(0).weight = 2;
                if (vW6kVM6a.x9uiNG8) {
                    vW6kVM6a.x9uiNG8("RandomMystery", new Object[]{"当亚马逊球＜"+amazonMeta.collectVal+"每天获得5种不同的字母之后，字母权值临时降低为2"});
                }
            }
        }
        else{
            pool.get(1).weight = 0;
            if (vW6kVM6a.x9uiNG8) {
                vW6kVM6a.x9uiNG8("RandomMystery", new Object[]{"亚马逊权值永久降低为0"});
            }
        }
        // The returned item's id steers the branch below: 1 for a letter, 2 for Amazon.
        WeightItem sel = vW6kVM6a.x9uiNG8(pool, w -> w.weight);
        if (vW6kVM6a.x9uiNG8) {
            vW6kVM6a.x9uiNG8("RandomMystery-随机权值", new Object[]{
                pool.get(0).id +":"+pool.get(0).weight,
                pool.get(1).id +":"+pool.get(1).weight
            });
        }

        // 亚马逊球数达到收集数量-1时改中字母
        RedeemConfig.ItemMeta bonusMeta = player.cashOutManager.getItemMeta(3);
        int bonus = bonusMeta.collectVal;
        // Applied after selection: with collectVal 5 and getAmazonGold() at 4, a picked Amazon
        // becomes a letter, and winAmazonCount is then not incremented.
        if(sel.id == 2 && player.luckyWheel.getAmazonGold()>= bonus-1){
            sel.id = 1;
        }

        int result ;
        if (sel.id == 1) {
            // 随机字母
            Array<LetterEntry> letterPool = copyEntries();
            int distinct = getDistinctAbcCount();
            // Excluded indices start from luckyWheel's bonus reward ids and gain every letter won
            // so far in big-letter mode, or only today's letters otherwise.
            Array<Integer> excluded = player.luckyWheel.getBonusRewardIds();
            int letterWeightTotal = 0;
            if(isBigLetterMode()){
                for(Integer val : data.winAbcList){
                    excluded.add(val);
                }
            }else{
                for(Integer val : data.dayWinAbcList){
                    excluded.add(val);
                }
            }
            // Letters already at weight 0, such as the global excludeVal, are skipped and add
            // nothing to letterWeightTotal.
            for (LetterEntry entry : letterPool) {
                if(entry.weight > 0){

                    if (isBigLetterMode()) {
                        // contains with false compares by equals, so the boxed index matches a
                        // stored Integer by value. Won letters are barred in big-letter mode only
                        // until 20 total letter wins, and in normal mode only while dayWinCount is
                        // at most 5.
                        if(data.winCount < 20 && excluded.contains(entry.index, false)){
                            entry.weight = 0;
                            if (vW6kVM6a.x9uiNG8) {
                                vW6kVM6a.x9uiNG8("RandomMystery", new Object[]{"大字母开，更改字母权重钱20不重复:"+entry.index});
                            }
                        }
                    }
                    else{
                        if(data.dayWinCount <= 5 && excluded.contains(entry.index, false)){
                            entry.weight = 0;
                        }
                    }
                    letterWeightTotal += entry.weight;
                }
            }
            // The fresh copy has every letter at 2 except excludeVal, which stays at 0.
            if (letterWeightTotal == 0) letterPool = copyEntries(); // 极端情况全排除，回退
            LetterEntry pickedLetter =vW6kVM6a.x9uiNG8(letterPool, e->e.weight);
            // Example: the entry with index 7 gives 1007, which recordDraw splits back into type 1
            // and value 7.
            result = 1000 + pickedLetter.index;
            if(vW6kVM6a.x9uiNG8){
                String letterText = "";
                String indexText = "";
                String weightText = "";
                for (LetterEntry letterEntry : letterPool) {
                    letterText += letterEntry.letter+",";
                    indexText += letterEntry.index+",";
                    weightText += letterEntry.weight+",";
                }
                vW6kVM6a.x9uiNG8("RandomMystery", new Object[]{"abc:"+letterText});
                vW6kVM6a.x9uiNG8("RandomMystery", new Object[]{"index:"+indexText});
                vW6kVM6a.x9uiNG8("RandomMystery", new Object[]{"权重:"+weightText});
            }
        } else {
            result = 2000;
            // Only the Amazon result is counted here; letter wins reach data through recordDraw.
            data.winAmazonCount++;
        }
        if (vW6kVM6a.x9uiNG8) {
            vW6kVM6a.x9uiNG8("RandomMystery", new Object[]{result});
        }
        spec.restart(true);
        return result;
    }
    public boolean canInitBigAbc(){
        return isBigLetterMode() && !data.isBigAbcInit && player.luckyWheel.getOpenCount() <= 1;
    }
    /** 当前已抽中的不重复字母数（仅a-z） */
    public int getDistinctAbcCount() {
        return getUniqueWinAbcs().size;
    }

    public static class WeightItem {
        public int id, weight;
        public WeightItem(int id, int weight) { this.id = id; this.weight = weight; }
    }

    @Override
    public void onNewDay() {
        // winCount, winAbcList and winAmazonCount persist, so the big-letter rules and the Amazon
        // cap keep counting across days.
        data.dayWinCount = 0;
        data.dayWinAbcList.clear();
        spec.restart(true);
    }

    // 拷贝
    public Array<LetterEntry> copyEntries() {
        // New LetterEntry objects let drawMysteryResult zero weights without altering entries. The
        // index is copied separately because the constructor does not take it.
        Array<LetterEntry> copy = new Array<>();
        for (IntMap.Entry<LetterEntry> entry : entries) {
            LetterEntry e = entry.value;
            LetterEntry entryCopy = new LetterEntry(e.letter, e.weight);
            entryCopy.index = e.index;
            copy.add(entryCopy);
        }
        return copy;
    }

    public void markBigAbcInit(){
        data.isBigAbcInit = true;
        spec.restart(true);
        if (vW6kVM6a.x9uiNG8) {
            vW6kVM6a.x9uiNG8("RandomMystery", new Object[]{"初始化大字母完成"});
        }
    }

    public void recordDraw(int result){
        // 解析结果
        int type = result / 1000;
        // Example: 2000 gives type 2 and val 0. Any type other than 1 counts as an Amazon ball,
        // and winGiftCount rises for both kinds.
        int val = result - type * 1000;
        // 字母球
        if(type == 1){
            data.winCount ++;
            data.dayWinCount ++;
            data.winAbcList.add(val);
            data.dayWinAbcList.add(val);
            player.dispatchEvent(PlayerEventType.OnAbcCountChanged);
        }
        else{
            player.luckyWheel.addAmazonGold(1);
        }
        data.winGiftCount++;
        spec.restart(true);
    }

    public boolean isBigAbcReady(){
        // Counts distinct letters over all days, so onNewDay does not lower it; winAbcList [3, 3,
        // 7] gives 2.
        return isBigLetterMode() && getDistinctAbcCount()>=9;
    }

    public Array<Integer> getUniqueWinAbcs(){
        Array<Integer> unique = new Array<>();
        // Keeps the first occurrence of each value in list order; each check scans the list built
        // so far.
        for(Integer val : data.winAbcList){
            if(!unique.contains(val, false)){
                unique.add(val);
            }
        }
        return unique;
    }

    public LetterEntry getEntry(int entryIndex){
        return entries.get(entryIndex);
    }

    @Override
    public void onStart() {
        // 全局禁止的字母索引
        if(data. excludeVal<=0){
            data.excludeVal = MathUtils.random(1, 26);
            spec.restart(true);
        }
        // 所有字母的权重=2
        for (int i = 0; i < letters.length; i++) {
            int index = i + 1;
            String abc = letters[i];
            LetterEntry entry = new LetterEntry(abc, 2);
            entry.index = index;
            if (data.excludeVal == index) {
                entry.weight = 0; // 全局排除字母
            }
            // put replaces any entry under the same index, so running onStart again rebuilds the
            // entries rather than duplicating them.
            entries.put(index, entry);
        }
    }

    /**
     * Counts repeats: for winAbcList [3, 3, 7], index 3 gives 2.
     */
    public int countWinAbc(int index){
        int count = 0;
        for (int val : data.winAbcList) {
            if(val == index){
                count++;
            }
        }
        return count;
    }

    public boolean hasWinAbc(int index){
        return data.winAbcList.contains(index, false);
    }

}
