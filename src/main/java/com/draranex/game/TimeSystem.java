/*
 * Keeps a server-synchronised clock in epoch seconds, persisted in the SoleData preferences. load
 * restores the last known time and the day and week boundaries; requestServerTime asks the ad
 * provider for time with growing retry delays; onTimeResponse feeds answers through
 * applyServerTime into updateTime, which tick also advances one second per call once a time is
 * known. Crossing the next local midnight calls player.handleNewDay; saves are forced on first
 * sync and rollovers, otherwise throttled by a countdown.
 */
package com.draranex.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.dradetra.vW6kVM6a;
import com.dradetra.wh9U;

import java.util.Calendar;

public class TimeSystem {
    private final Player player;
    private final Preferences prefs; //存储,保存到本地
    private SaveData data;
    private boolean dirty;
    /**
     * Calls of tick left before dirty data is written; both save and tick reset it to 10.
     */
    private int saveCountdown = 10;
    private long lastSaveTime;
    private int timeDelta;
    private long serverTime = 0;
    private long secondsUntilNewDay;
    private int requestCount;
    private long nextWeekTime;
    private long nextDayTime;

    class SaveData {
        long lastServerTime=1555100000;//时间标识 
        long firstServerTime=0;
        int tickCount = 0;//秒数tick 
        long sessionStart = 0;

        void save() {
            // Fields are joined in a fixed comma order that load splits back by position, so both
            // must change together.
            String saved = lastServerTime + "," + firstServerTime + "," + tickCount + "," + sessionStart;
            saved = wh9U.z10M9042(saved);
            prefs.putString("data", saved);
        }

        void load() {
            String saved = prefs.getString("data", "1555100000,0,0,0");
            saved = wh9U.x9uiNG8(saved);
            String[] seg = saved.split(",");
            lastServerTime = Long.parseLong(seg[0]);
            firstServerTime = Long.parseLong(seg[1]);
            tickCount = Integer.parseInt(seg[2]);
            sessionStart = Long.parseLong(seg[3]);
        }
    }

    public TimeSystem(Player player) {
        this.player = player;
        prefs = Gdx.app.getPreferences("SoleData");
        data = new SaveData();
    }

    private void updateNextWeekTime() {
        nextWeekTime = weekBoundary(serverTime, 0);
    }

    private void onNewDay() {
        if (vW6kVM6a.x9uiNG8) vW6kVM6a.x9uiNG8("DateManager", new Object[]{"onNewDay"});
        // The next boundary is computed from serverTime, so a gap of several days still calls
        // handleNewDay once.
        nextDayTime = dailyBoundary(serverTime, 0);
        secondsUntilNewDay = nextDayTime - serverTime;

        player.handleNewDay();
    }

    /**
     * Returns the next Monday at dayHour in local time, as epoch seconds. Example: a Wednesday
     * (DAY_OF_WEEK 4) adds 7-4+2=5 days; a Monday already past dayHour gets another 7.
     */
    private long weekBoundary(long forTime, int dayHour) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(forTime * 1000);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.HOUR_OF_DAY, dayHour);

        int weekday = c.get(Calendar.DAY_OF_WEEK);

        long result = c.getTimeInMillis() / 1000;
        // GregorianCalendar in ANDROID has weekday starts from 1 (sunday)
        if (weekday == Calendar.SUNDAY) {
            result += 1 * 24 * 3600;
        } else if (weekday == Calendar.MONDAY) {
            // nothing to do
        } else {
            result += (7 - weekday + 2) * 24 * 3600;
        }

        if (forTime >= result) {
            result += 7 * 24 * 3600;
        }
        return result;
    }

    public void save() {
        lastSaveTime = data.lastServerTime;
        if (vW6kVM6a.x9uiNG8) vW6kVM6a.x9uiNG8("DateManager", new Object[]{"m_lastSaveTime:" + lastSaveTime});
        data.save();
        prefs.flush();
        dirty = false;
        saveCountdown = 10;
    }

    public void tick() {
        if(serverTime != 0){
            data.tickCount++;
            updateTime(serverTime + 1);
        }

        saveCountdown--;
        // With data dirty, the tenth call after a save writes it; if the count ran out while
        // clean, the next dirty call saves at once.
        if (dirty && saveCountdown <= 0) {
            saveCountdown = 10;
            save();
        }
    }

    void requestTime() {
        requestCount++;

        if (vW6kVM6a.x9uiNG8) vW6kVM6a.x9uiNG8("DateManager", new Object[]{"requestTime:" + requestCount + ", interval:" + getRetryDelay()});

        player.context.adProvider.requestServerTime();
    }

    public void load() {
        data.load();
        if(data.firstServerTime==0){
            data.firstServerTime = System.currentTimeMillis()/1000;
        }
        nextDayTime = dailyBoundary(data.lastServerTime, 0);
        nextWeekTime = weekBoundary(data.lastServerTime, 0);
        lastSaveTime = data.lastServerTime;
    }

    public void requestServerTime() {
        requestTime();
        // Retries are only scheduled while no server time is known; the callback passes
        // getRetryDelay() to the named schedule until a time arrives, then 45f.
        if (serverTime == 0) {
            player.uiRoot.x9uiNG8(1.4f, () -> {
                requestTime();
                if (serverTime == 0) {
                    player.uiRoot.x9uiNG8("sendGetTimeRequest", getRetryDelay());
                } else {
                    player.uiRoot.x9uiNG8("sendGetTimeRequest", 45f);
                }
            }, "sendGetTimeRequest", -1);
        }
    }

    public void resetRequest() {
        player.uiRoot.z10M9042("sendGetTimeRequest");
        requestCount = 0;
        requestServerTime();
    }

    public float getRetryDelay() {
        // Example: after 4 requests 1.4+16*0.15=3.8 seconds; from 14 requests on, 30.8 and above
        // is capped to 30.
        float interval = 1.4f + requestCount * requestCount * 0.15f;
        if (interval > 30) {
            interval = 30;
        }
        return interval;
    }
    
    void applyServerTime(long ts) {
        // 早于默认时间标识的时间戳不处理
        if (ts < 1555100000L) {
            return;
        }

        // Accepts the first time and later ones, so an older answer never moves the clock back.
        if (this.serverTime == 0 || this.serverTime <= ts) {
            updateTime(ts);
        }
    }

    void updateTime(long timestamp) {
        if(this.data.lastServerTime==1555100000){ //数据是还没更新到服务器的话，要做补偿 
            // While only the default marker is stored, lastSaveTime jumps to the new time, so the
            // first delta is 0.
            this.lastSaveTime = timestamp;
        }

        boolean forceSave = this.serverTime == 0;
        if (this.data.firstServerTime == 0) {
            this.data.firstServerTime = this.data.lastServerTime;
        }
        this.timeDelta = (int) (timestamp - this.lastSaveTime);
        if (this.timeDelta >= 2) {
            if (vW6kVM6a.x9uiNG8) {
            }
        }
        this.serverTime = timestamp;
        data.lastServerTime = timestamp;

        dirty = true;
        player.setServerTime(timestamp);

        secondsUntilNewDay = nextDayTime - timestamp;
        if (timestamp >= nextDayTime) {
            onNewDay();
            forceSave = true;
        }

        if (timestamp >= nextWeekTime) {
            updateNextWeekTime();
            forceSave = true;
        }

        // Forced on the first time after serverTime was 0 and on day or week rollover; otherwise
        // tick's countdown decides.
        if (forceSave) {
            save();
        }
    }

    private long dailyBoundary(long forTime, int dayHour) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(forTime * 1000);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.HOUR_OF_DAY, dayHour);

        long result = c.getTimeInMillis() / 1000;
        // Example: at 10:00 with dayHour 0, today's midnight is not later, so the next midnight is
        // returned; exactly at midnight also gives the next one.
        if (forTime >= result) {
            result += 24 * 3600;
        }
        return result;
    }

    public int getTimeDelta() {
        return timeDelta;
    }

    public void onTimeResponse(long timestamp) {
        // 0 marks a failed request: the clock resets so tick stops advancing.
        if(timestamp == 0) {
            serverTime = 0;
            player.setServerTime(0);
            if (vW6kVM6a.x9uiNG8) vW6kVM6a.x9uiNG8("DateManager", new Object[]{"requestTime failed"});
            return;
        }
        if (vW6kVM6a.x9uiNG8) vW6kVM6a.x9uiNG8("DateManager", new Object[]{"requestTime ok:" + timestamp});
        // Responses come in milliseconds and are saved right after being applied.
        timestamp /= 1000;
        applyServerTime(timestamp);
        save();
    }

    public long getSecondsUntilNewDay() {
        return secondsUntilNewDay;
    }

    public void dispose() {
    }
}
