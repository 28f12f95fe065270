/*
 * Keeps ad counters in the AdData taken from dataManager.adData: play counts per ad point, plus
 * daily and total video-finish counts. Each mutator changes one counter and then calls
 * spec.restart(true). onNewDay resets only the daily counters, so playCount and
 * totalVideoFinishCount carry over across days.
 */
package com.draranex.prexxp;

import com.draranex.game.AdPointId;
import com.draranex.game.ManagerBase;
import com.draranex.game.SceneSpec;
import com.ixsatro.AdData;

public class AdStats extends ManagerBase {
    private SceneSpec spec;
    private AdData data;

    @Override
    protected void onInit() {
        spec = dataManager.adData;
        data = spec.getValue();
    }

    @Override
    public void onNewDay() {
        // This is the only method here that checks data for null; with no data nothing is reset
        // and spec is not restarted.
        if(data == null) return;
        data.dailySendBallFallCount = 0;
        data.dailyPlayCount.clear();
        data.dailyVideoFinishCount = 0;
        spec.restart(true);
    }

    @Override
    public void onTick() {
    }

    public boolean isAdAvailable() {
        return true;
    }

    /** 累加广告点位的播放次数 */
    public void recordPlay(AdPointId pid, int amount) {
        // Counts are keyed by pid.toString(), so two AdPointId values with the same string share
        // one counter.
        String id = pid.toString();
        // A point with no entry starts at 0, and its count grows by amount rather than by 1.
        int plays = data.playCount.containsKey(id)?data.playCount.get(id):0;
        plays += amount;
        data.playCount.put(id, plays);
        spec.restart(true);
    }

    /** 累加广告视频完成总次数 */
    public void addTotalVideoFinish(int count) {
        data.totalVideoFinishCount += count;
        spec.restart(true);
    }
    public void addDailyVideoFinish(int count) {
        data.dailyVideoFinishCount += count;
        spec.restart(true);
    }

}
