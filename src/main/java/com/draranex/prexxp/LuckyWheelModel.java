/*
 * Keeps the player's saved wheel-game state in a GameData object taken from dataManager in onInit,
 * which must run before any other method: balls, cash coin, gold, guide and evaluation progress,
 * bonus items and version tier. The central path is drawLuckyWheelResult. It picks a weight row by
 * comparing the cash coin with a tier table chosen from the switch state and the stored numerical
 * version, then edits that row according to switches and balances. It rolls a reward id from 1 to
 * 12, which adjustRewardId, a one-shot forced id and the scripted free-reward steps may then
 * override. Ball regeneration runs from onTick through tickNextBallTime and consumeBall, which
 * share the nextBallTime timer and the 50-ball cap. setRealMoneyState feeds the switch fields read
 * by the feature checks and raises a player event only for fields that changed.
 */
package com.draranex.prexxp;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;
import com.draranex.game.GameContext;
import com.draranex.game.ManagerBase;
import com.draranex.game.PlayerEventType;
import com.draranex.game.ResultCode;
import com.draranex.game.SceneSpec;
import com.draranex.sdk.SwitchState;
import com.dradetra.aHLZaM;
import com.dradetra.vW6kVM6a;
import com.ixsatro.GameData;
import com.ixsatro.RedeemConfig;
import com.ixsatro.WheelConfig;

import unnamed.FormatUtils;
import unnamed.IntTriple;

// 说明：抽奖轮盘模型逻辑和全局数据管理
public class LuckyWheelModel extends ManagerBase {

    /**
     * Offline reward computed by onServerTime; pending stays true until resetOfflineRewardFlag, so
     * sendOfflineReward can re-dispatch the same values meanwhile.
     */
    public static class OfflineRewardInfo {
        public int offlineTime;
        public int offlineBall;
        public boolean pending;
    }

    // 奖励编号：
    // 1=绿777，2=红777，3=50美球，4=25美球，5=25美球
    // 6=100金球，7=100金球，8=50金球，9=50金球，10=25金球
    // 11=神秘物品，12=无奖励

    private int[][] weights1;
    /**
     * Like weights1 and weights3, these rows are filled from config in onInit; row i pairs with
     * threshold i of the matching table, and column k is the weight of reward id k+1.
     */
    private int[][] weights2;
    private int[][] weights3;

    private int[][] weights150;
    private int[][] weights300;

    private int[][] newVersionWeights;

    /**
     * Ascending cash-coin cut-offs; drawLuckyWheelResult takes the last index whose value the cash
     * coin reaches and uses the weight row with that index, so no table may be longer than its
     * weight table.
     */
    private long[] goldThresholds;
    private long[] cashThresholds;
    private long[] weight3Thresholds;

    private long[] version150Thresholds;
    private long[] version300Thresholds;

    private long[] newVersionThresholds;

    public int stateVersion = 1;
    private GameData gameData;
    private SceneSpec saver;
    private int tickCount = 0;
    /**
     * Latest switch state from setRealMoneyState; drawLuckyWheelResult and the feature checks read
     * it directly.
     */
    private SwitchState realMoneyState = new SwitchState();
    /**
     * Holds the last applied switch values, compared field by field in setRealMoneyState so each
     * change event fires once per change.
     */
    private SwitchState switchState = new SwitchState();
    /**
     * Last seen realMoney flag, kept only to detect changes for OnRealMoneyChanged.
     */
    private boolean realMoneyEnabled = false;
    private OfflineRewardInfo offlineReward = new OfflineRewardInfo();
    /**
     * Reward id to return on the next draw; zero or below means none, and drawLuckyWheelResult
     * resets it to -1 after one use.
     */
    private int forcedRewardId = -1;

    public void resetOfflineRewardFlag() {
        offlineReward.pending = false;
    }

    /**
     * Turns the gold-ball ids 6 to 9 into id 10 once the cash coin reaches 92.5% of item 1's
     * collectVal. With a collectVal of 1000000 the limit is 925000, so a cash coin of 930000 turns
     * a rolled 7 into 10. Every other id passes through unchanged.
     */
    private int adjustRewardId(int rewardId) {
        if(rewardId != 6 && rewardId != 7 && rewardId != 8 && rewardId != 9) {
            return rewardId;
        }
        RedeemConfig.ItemMeta coin = player.cashOutManager.getItemMeta(1);
        float needCooin = coin.collectVal * 0.925F;
        long cashCoin = player.luckyWheel.getCashCoin();
        if (vW6kVM6a.x9uiNG8) vW6kVM6a.x9uiNG8("LuckyWheel", "adjustId--needCooin:" + needCooin + ", cashCoin:" + cashCoin + "--resuleId：" + rewardId);
        if(cashCoin >= needCooin) {
            rewardId = 10;//25金球
        }
        if (vW6kVM6a.x9uiNG8) vW6kVM6a.x9uiNG8("LuckyWheel", "adjustId--later--resuleId:" + rewardId);
        return rewardId;
    }
    @Override
    protected void onInit(){
        // Binds the saved data first; every other member reads gameData, so nothing else may run
        // before onInit.
        saver = this.dataManager.gameData;
        gameData = saver.getValue();
        // The tables for config types 1 and 3 and version 100 have seven tiers; a cash coin of
        // 920000 lands on tier 3 (900000) of goldThresholds.
        goldThresholds = new long[]{0, 300000, 600000, 900000, 930000, 960000, 990000};
        cashThresholds = new long[]{0, 500000, 700000, 800000, 900000, 960000, 990000};
        weight3Thresholds = new long[]{0, 500000, 700000, 800000, 900000, 960000, 990000};
        WheelConfig cfg = this.config.luckyWheelConfig;
        WheelConfig.Weights cfgWeights1 = cfg.weights1;
        // Each weightN array from config becomes one row, in tier order.
        weights1 = new int[][] {
            cfgWeights1.weight1, cfgWeights1.weight2, cfgWeights1.weight3, cfgWeights1.weight4,
            cfgWeights1.weight5, cfgWeights1.weight6, cfgWeights1.weight7,
        };

        WheelConfig.Weights cfgWeights2 = cfg.weights2;
        weights2 = new int[][] {
            cfgWeights2.weight1, cfgWeights2.weight2, cfgWeights2.weight3, cfgWeights2.weight4,
            cfgWeights2.weight5, cfgWeights2.weight6, cfgWeights2.weight7,
        };

        WheelConfig.Weights cfgWeights3 = cfg.weights3;
        weights3 = new int[][] {
            cfgWeights3.weight1, cfgWeights3.weight2, cfgWeights3.weight3, cfgWeights3.weight4,
            cfgWeights3.weight5, cfgWeights3.weight6, cfgWeights3.weight7,
        };

        // Seven tiers for version 150; the last starts at 1485000.
        version150Thresholds = new long[] {0, 750000, 1050000, 1200000, 1350000, 1440000, 1485000};
        WheelConfig.Weights cfgWeights150 = cfg.weights150;
        weights150 = new int[][] {
            cfgWeights150.weight1, cfgWeights150.weight2, cfgWeights150.weight3, cfgWeights150.weight4,
            cfgWeights150.weight5, cfgWeights150.weight6, cfgWeights150.weight7,
        };
        ////////////////////////////////////////////////////////////////////
        newVersionThresholds = new long[]{ 0, 750000, 1050000, 1200000, 1350000, 1440000, 1485000, 1499000};
        // The new-weights table, used for any version other than 100, 150 and 300, has eight tiers
        // and so eight rows.
        WheelConfig.Weights cfgWeightsNew150 = cfg.weightsnew150;
        newVersionWeights = new int[][]{
            cfgWeightsNew150.weight1, cfgWeightsNew150.weight2, cfgWeightsNew150.weight3, cfgWeightsNew150.weight4,
            cfgWeightsNew150.weight5, cfgWeightsNew150.weight6, cfgWeightsNew150.weight7, cfgWeightsNew150.weight8,
        };
        //////////////////////////////////////////////////////////////////////////
        version300Thresholds = new long[]{ 0, 1500000, 2100000, 2400000, 2700000, 2880000, 2940000, 2998000 };

        // 最后一档沿用新权值的第8档
        WheelConfig.Weights cfgWeights300 = cfg.weights300;
        // The eighth row is the same array object as newVersionWeights[7], so both tables see one
        // set of values.
        weights300 = new int[][]{
            cfgWeights300.weight1, cfgWeights300.weight2, cfgWeights300.weight3, cfgWeights300.weight4,
            cfgWeights300.weight5, cfgWeights300.weight6, cfgWeights300.weight7, newVersionWeights[7],
        };
    }

    // -- 说明：用户升级条件、初始化参数
    public void checkUpgradeUser() {
        // Marks a player as an upgrade user only while the stored version is zero or less and
        // either the switch sets upgradeUser or the app has been opened more than 10 times. Such
        // players get version 100 if their cash coin is below 999000 and 150 otherwise, which then
        // decides the tier table in drawLuckyWheelResult.
        boolean isUpdateUsersNew = false;
        // Collapses any positive stored version to 150; only the zero test is used below.
        int curNumericalVersion = gameData.curNumericalVersion > 0 ? 150 : 0;
        if (curNumericalVersion == 0 && (isUpgradeUser() || gameData.openCount > 10)) {
            isUpdateUsersNew = true;
        } else {
            isUpdateUsersNew = false;
        }
        if (isUpdateUsersNew) {
            // Always true on this path, since the stored version was zero or less.
            if (gameData.curNumericalVersion <= 150) {
                if (getCashCoin() < 999000) {
                    gameData.curNumericalVersion = 100;
                } else {
                    gameData.curNumericalVersion = 150;
                }
            }
            gameData.isUpdateUsersNew = true;
        }
        if(vW6kVM6a.x9uiNG8)vW6kVM6a.x9uiNG8("isUpdateUser", "是否是升级用户:" + isUpgradeUser(), "isUpdateUsersNew:" + isUpdateUsersNew, "curNumericalVersion:" + gameData.curNumericalVersion);

        if (isUpdateUsersNew) {
            saver.restart(true);
        }

        if(vW6kVM6a.x9uiNG8) {
            vW6kVM6a.x9uiNG8("initBallMul", "入口:enterMainScene");
            vW6kVM6a.x9uiNG8("initBallMul", "是否初始化:" + gameData.isInitBallMul);
        }
        // Runs only once per save, because isInitBallMul is set and saved right after initBallMul.
        if (!gameData.isInitBallMul) {
            int curVersion = getCurNumericalVersion();
            boolean bigInitialEnabled = isBigInitialEnabled();
            gameData.initBallMul(curVersion, bigInitialEnabled);
            gameData.isInitBallMul = true;
            saver.restart(true);
        }

    }

    /**
     * Fractions of item 2's collectVal that gate evaluation stages 3, 4 and 5 in checkEvaluate.
     */
    public float[] getEvaluateThresholds() {
        boolean bigInitialEnabled = isBigInitialEnabled();
        if(bigInitialEnabled)return new float[]{(float)0.1333, (float)0.3333, (float)0.5333 };
        else return new float[]{(float)0.1333, (float)0.3333, (float)0.5333 };
    }

    /**
     * Adds count with no cap or sign check, then saves and notifies listeners.
     */
    public void addBalls(int count){
        gameData.ballCount += count;
        saver.restart(true);
        player.dispatchEvent(PlayerEventType.OnBallCountChanged);
    }

    // 每5分钟1颗
    private int getOfflineBallCount() {
        // Gives one ball per 300 seconds of time delta, capped so the count reaches at most 50:
        // 3600 seconds gives 12 balls, but with 45 already held only 5. With more than 50 held the
        // cap is negative and so is the result, which the positive check in onServerTime filters
        // out.
        int secondsPerBall = 5 * 60;
        int offlineTime = player.timeSystem.getTimeDelta();
        int offlineBallCount = offlineTime / secondsPerBall;
        //最多生产球数
        int addCount = (50 - this.getBallCount());
        if(offlineBallCount > addCount )return addCount;//最多增加多少个
        else return offlineBallCount;
    }
    /**
     * Flags an offline reward when the delta is at least 900 seconds and at least one ball is due;
     * the balls are only reported in the event and kept in offlineReward, not added here.
     */
    @Override
    public void onServerTime(){
        int offlineTime = player.timeSystem.getTimeDelta();
        int offlineBallCount = this.getOfflineBallCount();
        if(vW6kVM6a.x9uiNG8)vW6kVM6a.x9uiNG8("checkOfflineReward", "offlineTime:" + offlineTime + ", offlineBall:" + offlineBallCount );
        if (offlineTime >= 15 * 60 && offlineBallCount > 0) {
            offlineReward.offlineTime = offlineTime;
            offlineReward.offlineBall = offlineBallCount;
            offlineReward.pending = true;
            player.dispatchEvent(PlayerEventType.OfflineReward, offlineTime, offlineBallCount);
        }
    }

    /**
     * Re-sends the stored reward while it is still pending; does nothing after
     * resetOfflineRewardFlag.
     */
    public void sendOfflineReward() {
        if (!offlineReward.pending) return;
        player.dispatchEvent(PlayerEventType.OfflineReward, offlineReward.offlineTime, offlineReward.offlineBall);
    }

    /**
     * Caps the balance at one below item 3's collectVal: with collectVal 100, holding 95 and
     * adding 10 leaves 99.
     */
    public void addAmazonGold(int count) {
        int exchangeCount = this.player.cashOutManager.getItemMeta(3).collectVal - 1;
        if (gameData.amazonGold + count >= exchangeCount) {
            gameData.amazonGold = exchangeCount;
        } else {
            gameData.amazonGold += count;
        }
        saver.restart(true);
        player.dispatchEvent(PlayerEventType.OnAmazonGoldChanged, new Object[0]);
    }

    /**
     * Does nothing when the balance is short, so this path never drives the balance negative.
     */
    public void spendAmazonGold(int count) {
        if (hasEnoughAmazonGold(count)) {
            gameData.amazonGold -= count;
            saver.restart(true);
            player.dispatchEvent(PlayerEventType.OnAmazonGoldChanged, new Object[0]);
        }
    }

    /**
     * Free props are one-time: once cleared here, nothing in this class sets them back.
     */
    public void consumeLightsFreeProp() {
        gameData.isPropsLightsFree = false;
        saver.restart(true);
    }
    public void consumeClearFreeProp() {
        gameData.isPropsClearFree = false;
        saver.restart(true);
    }

    /**
     * Counts an app open both for today and in total before saving; openCount feeds
     * checkUpgradeUser (more than 10) and isBigInitialEnabled (more than 1).
     */
    @Override
    public void onStart() {
        GameContext context = player.context;
        gameData.todayOpenCount++;
        gameData.openCount++;
        this.onReset();
        player.context.trafficLightController.tick();
        this.saver.restart(true);

    }

    public void onReset() {}

    /**
     * Resets only the per-day spin count; todayOpenCount is left as it is.
     */
    @Override
    public void onNewDay() {
        gameData.openDayCount++;
        gameData.todayLuckyWheelSpinCount = 0;
        saver.restart(true);
    }

    /**
     * Stores the current time for the interval test in checkEvaluate and advances the ball timer
     * by one unit per tick while under 50 balls.
     */
    @Override
    public void onTick() {
        gameData.curGameTime = vW6kVM6a.x9uiNG8();
        tickCount++;
        player.context.trafficLightController.tick();

        if (gameData.ballCount < 50) {
            tickNextBallTime(1);
        }
    }

    public int getBallCount() {
        return gameData.ballCount;
    }

    public int getGreenBallCount() {
        return gameData.greenBallCount;
    }

    public int getAmazonGold() {
        return gameData.amazonGold;
    }

    /**
     * Cash coin in the same units as the tier thresholds; checkEvaluate divides it by 10000 to get
     * whole dollars.
     */
    public long getCashCoin() {
        return gameData.cashCoin.d3t();
    }

    public int getOpenCount() {
        return gameData.openCount;
    }

    public int getGuideStep() {
        return gameData.guideStep;
    }

    public aHLZaM getGold() {
        return gameData.gold;
    }

    public int getTotalLuckyWheelRewardCount() {
        return gameData.totalLuckyWheelRewardCount;
    }

    public int getTodayLuckyWheelSpinCount() {
        return gameData.todayLuckyWheelSpinCount;
    }

    public int getNextBallTime() {
        return gameData.nextBallTime;
    }

    /**
     * True once setGuideStep has returned the step to 0 with this id as the last link id.
     */
    public boolean isGuideFinished(int guideId) {
        return gameData.finishGuideIds.contains(guideId);
    }

    public int getCurNumericalVersion() {
        return gameData.curNumericalVersion;
    }

    public boolean isPropsClearFree() {
        return gameData.isPropsClearFree;
    }

    public boolean isPropsLightsFree() {
        return gameData.isPropsLightsFree;
    }

    public boolean hasEnoughAmazonGold(int cost) {
        return gameData.amazonGold >= cost;
    }

    public String getGoldText() {
        return FormatUtils.formatThousands(getGold().d3t());
    }

    // 奖励物品中编号在 1000~2000 之间的，去掉 1000 后返回
    public Array<Integer> getBonusRewardIds() {
        Array<Integer> ids = new Array<>();
        for (int[] item : gameData.bonusItems) {
            int id = item[2];
            // Keeps entries whose third slot is 1001 to 1999 and subtracts 1000 from each.
            if (id > 1000 && id < 2000) {
                id -= 1000;
                ids.add(id);
            }
        }
        return ids;
    }

    /**
     * Big-initial mode needs a player who is not an upgrade user, has opened the app at most once,
     * and whose switch has bigInitialSwitch equal to 1.
     */
    private boolean isBigInitialEnabled() {
        if (gameData.isUpdateUsersNew) {
            if (vW6kVM6a.x9uiNG8)
                vW6kVM6a.x9uiNG8("isUpdateUsersNew", "升级用户不开放功能-大数值");
            return false;
        }
        if (player.luckyWheel.getOpenCount() > 1) {
            if (vW6kVM6a.x9uiNG8) vW6kVM6a.x9uiNG8("isBigInital", "已初始化过大数值");
            return false;
        }
        return getRealMoneyState().bigInitialSwitch == 1;
    }

    /**
     * Returns a reward id from 1 to 12 and advances freeRewardStep during the scripted draws;
     * leftLuckyWheelSpinChance appears only in logging. The chosen weight row needs at least 12
     * entries, since indices 5 to 11 are edited.
     */
    public int drawLuckyWheelResult(int leftLuckyWheelSpinChance) {
        long cashCoin = getCashCoin();
        int[][] weights = null;
        long[] thresholds = null;
        int[] defaultWeights = null;
        RedeemConfig.ItemMeta coin = null;
        //类型不一样产生的权重不一样
        int numberConfigType = player.luckyWheel.getRealMoneyState().numberConfigType;
        switch(numberConfigType) {
            case 1:
                defaultWeights = this.config.luckyWheelConfig.weights1.weight5;
                thresholds = goldThresholds;
                weights = weights1;
                break;
            case 3:
                defaultWeights = this.config.luckyWheelConfig.weights3.weight5;
                thresholds = weight3Thresholds;
                weights = weights3;
                break;
            default: { //版本区分/////////////////////////
                int curVersion = getCurNumericalVersion();
                if (curVersion == 100) {
                    defaultWeights = this.config.luckyWheelConfig.weights2.weight5;
                    thresholds = cashThresholds;
                    weights = weights2;
                } else if (curVersion == 150) {
                    defaultWeights = this.config.luckyWheelConfig.weights2.weight5;
                    thresholds = version150Thresholds;
                    weights = weights150;
                } else if (curVersion == 300) {
                    defaultWeights = this.config.luckyWheelConfig.weights2.weight5;
                    thresholds = version300Thresholds;
                    weights = weights300;
                } else { //新权值
                    defaultWeights = this.config.luckyWheelConfig.weights2.weight5;
                    thresholds = newVersionThresholds;
                    weights = newVersionWeights;
                }
                break;
            }

        }
        // Scans tiers from the top so the highest threshold reached wins; since each table starts
        // at 0, defaultWeights is kept only for a negative cash coin.
        int[] curWeight = defaultWeights;
        for (int i = thresholds.length - 1; i >= 0; i--) {
            if (cashCoin >= thresholds[i]) {//金额大于等于配置金额时才生效
                curWeight = weights[i];
                break;
            }
        }
        int weightLength = curWeight.length;
        int[] tmpWeight = new int[weightLength];
        int totalWeight = 0;
        // Works on a copy so the config rows stay unchanged; totalWeight is summed before the
        // edits below and not recomputed.
        for (int i = 0; i < curWeight.length; i++) {
            tmpWeight[i] = curWeight[i];
            totalWeight += curWeight[i];
        }

        //未开放大字母时降低神秘物品权重
        if (!isBigLetterEnabled()) {
            tmpWeight[10] = tmpWeight[10] - 10;
            tmpWeight[11] = tmpWeight[11] + 10;
            if(vW6kVM6a.x9uiNG8) {
                vW6kVM6a.x9uiNG8("LuckyWheel", "isBigAbc--关闭:--神秘物品权重" + tmpWeight[10]);
                vW6kVM6a.x9uiNG8("LuckyWheel", "isBigAbc--关闭:--无奖励权重" + tmpWeight[11]);
                vW6kVM6a.x9uiNG8("LuckyWheel", "isBigAbc--关闭:--当前版本" + getCurNumericalVersion());
            }
        }

        coin = player.cashOutManager.getItemMeta(1);
        if(player.adSystem.hasEnoughCash((long)(0.925f * coin.collectVal))) //拥有92.5%更改概率
        {
            // Folds the weights of ids 6 to 9 into id 10, so only the smallest gold prize can be
            // rolled; the total is unchanged. Weights 5,5,8,8,20 at indices 5 to 9 become
            // 0,0,0,0,46.
            tmpWeight[9] = tmpWeight[9] + tmpWeight[5] + tmpWeight[6] + tmpWeight[7] + tmpWeight[8];
            tmpWeight[8] = tmpWeight[7] = tmpWeight[6] = tmpWeight[5] = 0;
            String weightText = "";
            for(int i = 0; i<weightLength; i++) weightText += tmpWeight[i]+",";
            if(vW6kVM6a.x9uiNG8)vW6kVM6a.x9uiNG8("LuckyWheel", "拥有金币≥92.5%时 > 最后的权值:"+ weightText);
        }

        //没开放物品：10
        if (!realMoneyState.realMoney) {
            // Zeroing index 10 drops the real sum below totalWeight, so rolls in that gap match no
            // index and end up as id 12.
            tmpWeight[10] = 0;
            vW6kVM6a.x9uiNG8("LuckyWheel", "wz--关:--神秘物品权重" + tmpWeight[10]);
        }

        // 按权重随机
        int roll = MathUtils.random(1, totalWeight);
        int sum = 0;
        int result = -1;
        for (int i = 0; i < weightLength; i++) {
            sum += tmpWeight[i];
            if (roll <= sum) {
                result = i;
                break;
            }
        }

        // Index i becomes id i+1; no match becomes 12, no reward.
        result = result != -1 ? result + 1 : 12; // 转成 1~12
        // adjustRewardId compares the cash coin with 92.5% of item 1 directly, while the weight
        // edit above goes through adSystem.hasEnoughCash.
        int adjustedResultId = adjustRewardId(result);

        //强制获取
        if (forcedRewardId > 0) {
            int tmpId = forcedRewardId;
            forcedRewardId = -1;
            adjustedResultId = tmpId;
        }

        // The first four draws are scripted: steps 0, 1 and 2 give ids 2, 6 and 3, and step 3
        // gives id 11 only when real money is on, otherwise the drawn id stands. The step advances
        // and is saved in every case, so the script ends after four draws and also overrides a
        // forced id.
        int freeStep = gameData.freeRewardStep;
        if (freeStep < 4) {
            if (freeStep == 0) {
                adjustedResultId = 2;//红777
            } else if (freeStep == 1) {
                adjustedResultId = 6;//100金球
            } else if (freeStep == 2) {
                adjustedResultId = 3;//50美球
            } else if (freeStep == 3 && realMoneyState.realMoney) {
                adjustedResultId = 11; //神秘物品
            }

            setFreeRewardStep(gameData.freeRewardStep + 1);
            if (vW6kVM6a.x9uiNG8) vW6kVM6a.x9uiNG8("LuckyWheel", "freeRewardStep:" + gameData.freeRewardStep + ", resuleId:" + adjustedResultId);
            if (vW6kVM6a.x9uiNG8) vW6kVM6a.x9uiNG8("LuckyWheel", "numberConfigType:" + numberConfigType);
        } else {
            // Only logs; nameArray is indexed by id minus 1, following the reward table.
            if (vW6kVM6a.x9uiNG8) {
                String[] nameArray = new String[]{"绿777","红777","50美球","25美球","25美球","100金球","100金球","50金球","50金球","25金球","神秘物品","无奖励"};
                vW6kVM6a.x9uiNG8("LuckyWheel", "current coin:" + cashCoin + ", try again:" + leftLuckyWheelSpinChance);
                IntArray ar = new IntArray(tmpWeight);

                String weightList = "";
                int i = 0, j = ar.size;
                int value;
                for(i = 0, j = ar.size; i < j; i++) {
                    value = ar.get(i);
                    weightList = weightList + "" + nameArray[i] + "=" +value + (i == ar.size - 1 ? "" : ",");
                }
                vW6kVM6a.x9uiNG8("LuckyWheel", "random bonus weight list:" + weightList);
                vW6kVM6a.x9uiNG8("LuckyWheel", "bonus result id:" + adjustedResultId + ", name:" + nameArray[adjustedResultId - 1]);
                vW6kVM6a.x9uiNG8("LuckyWheel", "numberConfigType:" + numberConfigType);
            }
        }

        return adjustedResultId;
    }
    /**
     * Counts rewards in total and saves through markDirty, as spins and ball use do.
     */
    public void addLuckyWheelReward() {
        gameData.totalLuckyWheelRewardCount++;
        saver.markDirty();
    }
    /**
     * Today's count includes free spins and the lifetime count does not; onNewDay zeroes only
     * today's.
     */
    public void recordLuckyWheelSpin(boolean isFreeSpin) {
        gameData.todayLuckyWheelSpinCount++;
        if (!isFreeSpin) {
            gameData.totalLuckyWheelSpinCount++;
        }
        saver.markDirty();
    }

    /**
     * Takes effect on the next drawLuckyWheelResult only if positive; zero or below means none, so
     * it also cancels a pending id.
     */
    public void setForcedRewardId(int rewardId) {
        forcedRewardId = rewardId;
    }

    /**
     * Writes only on change. A non-zero step sets guideLinkId to its thousands part (3002 gives
     * 3); going back to 0 records the last link id as finished, once, which is what
     * isGuideFinished checks.
     */
    public void setGuideStep(int stepId, int newGuideStep) {
        if (gameData.guideStep != newGuideStep) {
            gameData.guideStep = newGuideStep;
            if (newGuideStep != 0) {
                gameData.guideLinkId = newGuideStep / 1000;
            }
            if (gameData.guideStep == 0) {
                if (!gameData.finishGuideIds.contains(gameData.guideLinkId)) {
                    gameData.finishGuideIds.add(gameData.guideLinkId);
                }
            }
            saver.restart(true);
        }
    }
    public void setFreeRewardStep(int newStep) {
        if (gameData.freeRewardStep != newStep) {
            gameData.freeRewardStep = newStep;
            saver.restart(true);
        }
    }

    /**
     * Ignores out-of-range indices and unchanged entries. usedAll is true only when every entry
     * has a non-zero third slot, and that value is passed to saver.restart.
     */
    public void setBonusItem(int index, int boxItemId, int alcoholCount, int costType) {
        if (index < 0 || index >= gameData.bonusItems.length) {
            return;
        }
        int[] entry = gameData.bonusItems[index];
        if (entry[0] != boxItemId || entry[1] != alcoholCount || entry[2] != costType) {
            boolean usedAll = true;
            entry[0] = boxItemId;
            entry[1] = alcoholCount;
            entry[2] = costType;
            for(int i = 0; i <gameData.bonusItems.length; i++){
                if (gameData.bonusItems[i][2] == 0) {
                    usedAll = false;
                }
            }
            saver.restart(usedAll);
        }
    }
    /**
     * Returns a new IntTriple holding the entry's first three slots, or null for an index out of
     * range, so callers must check for null.
     */
    public IntTriple getBonusItem(int index) {
        if (index >= 0 && index < gameData.bonusItems.length) {
            IntTriple p = new IntTriple();
            int[] entry = gameData.bonusItems[index];
            p.first = entry[0];
            p.second = entry[1];
            p.third = entry[2];
            if (entry.length > 3) {
                int extra = entry[3];
            }
            return p;
        } else {
            return null;
        }
    }

    /**
     * Swaps in the new state at once, then raises one event per switch field that differs from the
     * held value, so repeated identical states dispatch nothing.
     */
    public void setRealMoneyState(SwitchState newState) {
        this.realMoneyState = newState;
        if (realMoneyEnabled != newState.realMoney) {
            realMoneyEnabled = newState.realMoney;
            player.dispatchEvent(PlayerEventType.OnRealMoneyChanged);
        }
        if(switchState.bigAbcSwitch != newState.bigAbcSwitch) {
            switchState.bigAbcSwitch = newState.bigAbcSwitch;
            player.dispatchEvent(PlayerEventType.OnBigAbcSwitchChanged);
        }
        if(switchState.withdrawShowSwitch != newState.withdrawShowSwitch) {
            switchState.withdrawShowSwitch = newState.withdrawShowSwitch;
            player.dispatchEvent(PlayerEventType.OnWithdrawShowSwitchChanged);
        }
        if(switchState.bigInitialSwitch != newState.bigInitialSwitch) {
            switchState.bigInitialSwitch = newState.bigInitialSwitch;
            player.dispatchEvent(PlayerEventType.OnBigInitialSwitchChanged);
        }
        // The switch version is applied only while the stored version is -1; after that, later
        // differences are neither recorded nor dispatched. 100 and 300 are kept, and any other
        // value becomes 151, which drawLuckyWheelResult and getVersionCashLimit handle in their
        // default branches.
        if(switchState.numericalVersion != newState.numericalVersion) {
            if(getCurNumericalVersion() == -1) {
                switchState.numericalVersion = newState.numericalVersion;
                player.dispatchEvent(PlayerEventType.OnNumericalVersionChanged);

                if (newState.numericalVersion == 100) {
                    gameData.curNumericalVersion = 100;
                }else if (newState.numericalVersion == 300) {
                    gameData.curNumericalVersion = 300;
                }else {
                    gameData.curNumericalVersion = 151;
                }
                saver.restart(true);
            }
        }

        // Runs on every call, whether or not anything changed.
        player.shareInvite.update(newState);

    }

    public SwitchState getRealMoneyState() {
        return realMoneyState;
    }

    /**
     * Starts the 60-unit wait that checkEvaluate enforces from this point.
     */
    public void updateEvaluateTime() {
        gameData.evaluateTime = vW6kVM6a.x9uiNG8();
        saver.restart(true);
    }

    public void setEvaluateGuide(int newGuide) {
        if (gameData.evaluateGuide != newGuide) {
            gameData.evaluateGuide = newGuide;
            saver.restart(true);
        }
    }

    /**
     * Unlike most readers here, this one tolerates a null state.
     */
    public boolean isRealMoneyEnabled() {
        return realMoneyState != null && realMoneyState.realMoney;
    }

    /**
     * Upgrade users never get big letters; otherwise bigAbcSwitch must be 1. When this is false,
     * drawLuckyWheelResult lowers the mystery-item weight.
     */
    public boolean isBigLetterEnabled() {
        if(gameData.isUpdateUsersNew) {
            if (vW6kVM6a.x9uiNG8)
                vW6kVM6a.x9uiNG8("isUpdateUsersNew", "升级用户不开放 功能-大字母");
            return false;
        }else
            return realMoneyState.bigAbcSwitch == 1;
    }

    /**
     * Cash limit per version tier: 100 gives 970000, 150 gives 1455000, 300 gives 2980000, and any
     * other version, 151 included, falls back to 1455000.
     */
    public long getVersionCashLimit() {
        int curVersion = getCurNumericalVersion();

        if(curVersion == 100) {
            return 970000;
        }else if (curVersion == 150 ) {
            return 1455000;
        } else if (curVersion == 300) {
            return 2980000;
        } else
            return 1455000;
    }

    /**
     * Follows rateSwitch; checkEvaluate maps false to Evaluate_Ab_Close.
     */
    public boolean isShowEnabled() {
        if(realMoneyState.rateSwitch)return  true;
        else return false;
    }

    public boolean isEvaluateGuideDone() {
        return gameData.evaluateGuide == 1;
    }

    /**
     * Checks run in a fixed order. A finished guide (1), the stage gates for type 2 or the gift
     * count for type 1 return No before the rate switch is consulted. Then a closed switch gives
     * Evaluate_Ab_Close, and a call within 60 of the last updateEvaluateTime gives Evaluate_Time.
     * Other guide types go straight to those last two checks.
     */
    public ResultCode checkEvaluate(int guideType) {

        boolean allowShowEvaluate = this.isShowEnabled();
        if (vW6kVM6a.x9uiNG8) vW6kVM6a.x9uiNG8("fun_rate_switch > allShowEvaluate", allowShowEvaluate);
        if (this.gameData.evaluateGuide == 1) {
            if (vW6kVM6a.x9uiNG8)
                vW6kVM6a.x9uiNG8("allShowEvaluate", "clickEvaluate evaluateGuide:" + this.gameData.evaluateGuide);
            return ResultCode.No;
        } else if (guideType == 2) {
            //新的评价引导：
            long cashCoin = this.player.luckyWheel.getCashCoin();
            if (vW6kVM6a.x9uiNG8) vW6kVM6a.x9uiNG8("allShowEvaluate", "当前现金值:" + cashCoin);
            // Whole dollars from the cash coin: 1234567 gives 123. The 1.0E-8 lifts a quotient
            // that lands a hair below a whole number back onto it before flooring.
            int dollars = (int)Math.floor(this.player.luckyWheel.getCashCoin() / 10000.0 + 1.0E-8D);
            RedeemConfig.ItemMeta item = this.player.cashOutManager.getItemMeta(2);
            // With a collectVal of 100 the limits are 33.33 and 53.33 dollars, so stage 3 passes
            // from 34 dollars and stage 4 from 54.
            float[] thresholds = this.getEvaluateThresholds();
            // Stages 3 and 4 block until dollars reach the next fraction of item 2's collectVal;
            // stage 5 always blocks.
            if (this.gameData.evaluateGuide == 3 && dollars < item.collectVal * thresholds[1]) {
                if (vW6kVM6a.x9uiNG8) vW6kVM6a.x9uiNG8("allShowEvaluate", new Object[]{"已经显示过" + thresholds[0] + "%美元的引导", "现金值:" + (item.collectVal * thresholds[0])});
                return ResultCode.No;
            } else if (this.gameData.evaluateGuide == 4 && dollars < item.collectVal * thresholds[2]) {
                if (vW6kVM6a.x9uiNG8) vW6kVM6a.x9uiNG8("allShowEvaluate", new Object[]{"已经显示过" + thresholds[1] + "%美元的引导", "现金值:" + (item.collectVal * thresholds[1])});
                return ResultCode.No;
            } else if (this.gameData.evaluateGuide == 5) {
                if (vW6kVM6a.x9uiNG8) vW6kVM6a.x9uiNG8("allShowEvaluate", new Object[]{"已经显示过" + thresholds[2] + "%美元的引导", "现金值:" + (item.collectVal * thresholds[2])});
                return ResultCode.No;
            } else {
                if (vW6kVM6a.x9uiNG8) vW6kVM6a.x9uiNG8("allShowEvaluate", "当前引导ID:" + this.gameData.evaluateGuide);
            }
        } else if(guideType == 1) { // 说明：需要直接弹评价的神秘物品
            // Type 1 passes only while the player has won at most one gift.
            if(player.items.getWinGiftCount()>1){
                if (vW6kVM6a.x9uiNG8) vW6kVM6a.x9uiNG8("allShowEvaluate", "神秘物品引导显示过:" + player.items.getWinGiftCount());
                return  ResultCode.No;
            }
        }

        if (!allowShowEvaluate) {
            return  ResultCode.Evaluate_Ab_Close;
        }
        // Both times come from the same source, set in onTick and updateEvaluateTime.
        long diffSeconds = this.gameData.curGameTime - this.gameData.evaluateTime;
        if (diffSeconds <= 60 ) {
            if (vW6kVM6a.x9uiNG8) vW6kVM6a.x9uiNG8("allShowEvaluate", "间隔:" + diffSeconds);
            return ResultCode.Evaluate_Time;
        }
        return  ResultCode.Ok;
    }

    /**
     * Ignored when no balls are held; otherwise subtracts cost and clamps at 0. If the timer was
     * stopped (-1), it restarts at 300 so regeneration resumes below 50 balls.
     */
    public void consumeBall(int cost) {
        if (gameData.ballCount > 0) {
            gameData.ballCount = gameData.ballCount - cost;
            if(gameData.ballCount<0)gameData.ballCount=0;
            if (gameData.ballCount < 50) {
                if (gameData.nextBallTime == -1) {
                    gameData.nextBallTime = 5*60;
                    player.dispatchEvent(PlayerEventType.OnNextBallTimeChanged);
                }
            }
            saver.markDirty();
            player.dispatchEvent(PlayerEventType.OnBallCountChanged);
        }
    }

    /**
     * Never goes below zero; green balls have no timer.
     */
    public void consumeGreenBall() {
        if (gameData.greenBallCount > 0) {
            gameData.greenBallCount--;
            saver.markDirty();
        }
    }

    /**
     * Counts down only a positive timer, so -1 (full) and 0 stay put. On reaching 0 it adds one
     * ball through addBalls, then stops the timer at 50 balls or restarts it at 300; a timer of 1
     * with dt 1 gives a ball and a new 300.
     */
    public void tickNextBallTime(int dt) {
        if (gameData.nextBallTime > 0) {
            gameData.nextBallTime -= dt;
            saver.markDirty();
            if (gameData.nextBallTime <= 0) {
                gameData.nextBallTime = 0;
                addBalls(1);
                if (gameData.ballCount >= 50) {
                    gameData.nextBallTime = -1;
                } else {
                    gameData.nextBallTime = 5*60;
                }
            }
            player.dispatchEvent(PlayerEventType.OnNextBallTimeChanged);
        }
    }

    public String getCashCoinText() {
        return FormatUtils.formatCurrencyLong(this.getCashCoin());
    }

    /**
     * Needs real money enabled and withdrawShowSwitch equal to 1.
     */
    public boolean isWithdrawShowEnabled() {
        if (!this.player.luckyWheel.isRealMoneyEnabled()) return false;
        return realMoneyState.withdrawShowSwitch == 1;
    }

    public boolean isUpgradeUser() {
        return getRealMoneyState().upgradeUser;
    }

    /**
     * False for a null state, true if either pending flag is set.
     */
    public boolean hasPendingRealMoneyFlag() {
        if (realMoneyState != null) {
            return realMoneyState.primaryPending || realMoneyState.secondaryPending;
        }
        return false;
    }

}
