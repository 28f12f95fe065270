/*
 * Runs the daily ball counters and the timers of two props, clear and light, stored in the
 * GameData from dataManager.gameData. activateProp extends a prop's duration and sets its cooldown
 * from luckyWheel's real-money state. onTick then counts each timer down by one per call, stopping
 * at 0. addBallGet feeds the two daily counters that getRemainingBalls subtracts from the day's
 * limit, and onNewDay zeroes them.
 */
package com.draranex.prexxp;

import com.draranex.game.ManagerBase;
import com.draranex.game.PlayerEventType;
import com.draranex.game.SceneSpec;
import com.ixsatro.GameData;

public class DailyTaskSystem extends ManagerBase{
    private SceneSpec spec;
    private GameData data;

    @Override
    protected void onInit() {
        spec = dataManager.gameData;
        data = spec.getValue();
    }

    public boolean isClearTimeOver(){
        return data.endClearTime <= 0;
    }

    public boolean isClearCoolOver() {
        return data.endClearCoolTime <= 0;
    }
    public int getEndClearCoolTime() {
        return data.endClearCoolTime;
    }
    /** 抽奖获得的球累计 */
    public int getDayGetBallCount() {
        return data.dayGetBallCount;
    }

    public boolean isLightCoolOver() {
        return data.endLightCoolTime <= 0;
    }

    public int getRemainingBalls() {
        // Example: ballLimit 100 and ballBonus 20 give max 120; with video count 30 and draw count
        // 50 rem is 40, while counts of 70 and 60 give -10, which is clamped to 0.
        int fullLimit = player.luckyWheel.getRealMoneyState().ballLimit;
        int max = fullLimit + player.luckyWheel.getRealMoneyState().ballBonus;
        int rem = max - getDayVideoGetBallCount() - getDayGetBallCount();
        return rem < 0 ? 0 : rem;
    }


    
    @Override
    public void onNewDay() {
        data.dayVideoGetBallCount = 0;
        data.dayGetBallCount = 0;
        spec.restart(true);
    }

    /**
     * 递减道具持续时间与冷却时间，有变化时标记数据待保存
     */
    @Override
    public void onTick() {
        // needSave lets one markDirty call cover any number of timers changed in this tick, and
        // skips it when no timer moved.
        boolean needSave = false;
        // Clear timers run down only while stateVersion is above 0; light timers always run down.
        if(data.endClearTime > 0 && player.luckyWheel.stateVersion > 0){
            data.endClearTime --;
            needSave = true;
        }
        int realDt = 1;
        if(data.endLightTime > 0 ){
            data.endLightTime -= realDt;
            needSave = true;
        }
        if(data.endClearCoolTime > 0 && player.luckyWheel.stateVersion > 0){
            data.endClearCoolTime--;
            needSave = true;
        }
        if(data.endLightCoolTime > 0 ){
            data.endLightCoolTime -= realDt;
            needSave = true;
        }
        if(needSave){
            spec.markDirty();
        }
    }

    public int getDayVideoGetBallCount() {
        return data.dayVideoGetBallCount;
    }

    public void addBallGet(int source) {
        // Always grants 50 balls. source only picks the counter: 2 counts as a draw, any other
        // value as a video.
        player.luckyWheel.addBalls(50);
        if(source == 2){
            data.dayGetBallCount ++;
        }else{
            data.dayVideoGetBallCount ++;
        }
        spec.restart(true);
    }

    public void activateProp(int propId) {
        if(propId == 1){
            // The duration is added to what is left, so 30 remaining becomes 90, while the
            // cooldown is overwritten rather than added. A propId other than 1 or 2 changes
            // nothing but still restarts spec.
            data.endClearTime += 60;
            data.endClearCoolTime = player.luckyWheel.getRealMoneyState().clearCoolTime;
        }
        else if(propId == 2){
            data.endLightTime += 10;
            data.endLightCoolTime = player.luckyWheel.getRealMoneyState().lightCoolTime;
            player.dispatchEvent(PlayerEventType.OnPropsLightsReward);
        }
        spec.restart(true);
    }

    public int getEndLightCoolTime() {
        return data.endLightCoolTime;
    }
}
