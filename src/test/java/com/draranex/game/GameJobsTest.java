/*
 * Exercises the running game's jobs one test at a time: startup, debug keys, the FPS report,
 * autosave, server time, queued events, the wallet, ad counts, props, wheel and mystery draws,
 * cash-out, share invite, rewarded video and event tracking. Every test shares the one GameApp
 * that Game.start creates, and most of them run their whole body on its loop thread through
 * Game.run. State carries over between tests, so checks compare against values read at the start
 * rather than against absolutes.
 */
package com.draranex.game;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.utils.Array;
import com.draranex.prexxp.CashOutManager;
import com.draranex.sdk.RemoteConfig;
import com.ixsatro.AdData;
import com.ixsatro.GameData;
import com.ixsatro.MysteryData;
import com.dradetra.vW6kVM6a;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import unnamed.Currency;
import unnamed.FormatUtils;
import unnamed.Navigator;
import unnamed.NumOnePanel;
import unnamed.PlayerInfoPanel;

/** One test a job, through the running game. */
public class GameJobsTest {
    /**
     * Set once per class; Game.start returns the same context if another class already started the
     * game.
     */
    static GameContext ctx;
    static Player p;

    @BeforeClass
    public static void up() throws Exception {
        ctx = Game.start();
        p = ctx.player;
    }

    /**
     * Current GameData held by the player's data manager.
     */
    static GameData gd() { return p.dataManager.gameData.getValue(); }

    /**
     * Collects the argument arrays of each delivery of one event type; the fresh Object key keeps
     * this listener apart from the game's own.
     */
    static List<Object[]> listen(PlayerEventType t) {
        List<Object[]> got = new ArrayList<>();
        p.registerListener(new Object(), t, got::add);
        return got;
    }

    @Test
    public void startsWithPlayerManagersAndServerTime() throws Exception {
        assertNotNull(p.adStats);
        assertNotNull(p.shareInvite);
        // The start's server-time request was answered and applied.
        assertTrue(p.timestamp > 1555100000L);
        // Pause, resume and resize are only expected to run without throwing.
        Game.run(() -> { Game.app.pause(); Game.app.resume(); Game.app.resize(10, 10); });
    }

    @Test
    public void desktopDebugKeysOpenPanelsAndAnswerTime() throws Exception {
        Game.run(() -> {
            Application headless = Gdx.app;
            // Gdx.app reports the Desktop type only for the Qbk call and is restored in finally,
            // so the rest of the game keeps the headless application.
            Gdx.app = mock(Application.class);
            when(Gdx.app.getType()).thenReturn(Application.ApplicationType.Desktop);
            try { ctx.Qbk(); } finally { Gdx.app = headless; }
            Navigator nav = (Navigator) ctx.nwX();
            // Key presses go straight to the context's input handler, and the new panel is
            // expected on top of the navigator's stack.
            ctx.input.keyDown(Input.Keys.NUM_1);
            assertTrue(nav.children.peek() instanceof NumOnePanel);
            ctx.input.keyDown(Input.Keys.X);
            assertTrue(nav.children.peek() instanceof PlayerInfoPanel);
            long now = p.timestamp;
            ctx.input.keyDown(Input.Keys.N);
            // Pressing N must leave the timestamp as it was within this same step.
            assertEquals(now, p.timestamp);
        });
    }

    @Test
    public void fpsMonitorReportsWithTheLogFlagOn() throws Exception {
        List<String> got = new ArrayList<>();
        ApplicationLogger logger = Gdx.app.getApplicationLogger();
        Game.run(() -> {
            Gdx.app.setApplicationLogger(mock(ApplicationLogger.class, inv -> {
                // The mocked logger keeps only messages tagged FpsMonitor and returns null for
                // every other call.
                if ("FpsMonitor".equals(inv.getArgument(0))) got.add(inv.getArgument(1));
                return null;
            }));
            vW6kVM6a.x9uiNG8 = true;
            Game.app.fpsMonitor = new FpsMonitor(ctx);
        });
        // Polls for up to 60 × 50 ms = 3 s, reading the list on the loop thread where the logger
        // fills it.
        for (int i = 0; i < 60 && Game.call(got::isEmpty); i++) Thread.sleep(50);
        // Monitor, flag and logger are put back before the assertion, so a failed match leaves no
        // side effects behind.
        Game.run(() -> { Game.app.fpsMonitor = null; vW6kVM6a.x9uiNG8 = false; Gdx.app.setApplicationLogger(logger); });
        // got.get(0) throws if no report arrived within the wait.
        assertTrue(got.get(0).matches("fps:.*, renderCalls:\\d+, vertexCount:\\d+, t:.*, node:\\d+"));
    }

    @Test
    public void changeIsAutosavedAndLoadedAgain() throws Exception {
        Game.run(() -> {
            p.adSystem.addGold(7);
            long gold = gd().gold.d3t();
            // A 1.1 s frame is expected to trigger the autosave, so the preferences hold the new
            // gold value before it is read back.
            p.update(1.1f);
            // Off the desktop type (headless here) the save is encoded.
            assertFalse(Gdx.app.getPreferences("DraraNex_GameData").getString("data").startsWith("{"));
            // A second manager loads the same preferences from scratch, which shows the save
            // round-trips rather than merely staying in memory.
            GameDataManager again = new GameDataManager();
            again.init(p);
            again.loadAll();
            assertEquals(gold, ((GameData) again.gameData.getValue()).gold.d3t());
            // These values come from the configuration loaded at startup.
            assertEquals(100, p.config.redeemConfig.config.get("2").collectVal);
            assertEquals(12, p.config.luckyWheelConfig.weightsnew150.weight8.length);
        });
    }

    @Test
    public void serverTimeAnswerTickAndNewDay() throws Exception {
        Game.run(() -> {
            TimeSystem ts = p.timeSystem;
            long now = p.timestamp;
            // The answer is in milliseconds and 100 s behind the current time, and it must be
            // ignored: the timestamp stays at now.
            ts.onTimeResponse((now - 100) * 1000);
            assertEquals(now, p.timestamp);
            // Each tick advances the clock by one second.
            ts.tick();
            assertEquals(now + 1, p.timestamp);
            gd().todayLuckyWheelSpinCount = 3;
            // Jumps to one second before the next day, so the following tick crosses midnight and
            // resets the daily spin count from 3 to 0.
            ts.applyServerTime(p.timestamp + ts.getSecondsUntilNewDay() - 1);
            ts.tick();
            assertEquals(0, gd().todayLuckyWheelSpinCount);
            // The SoleData save is read back through com.dradetra.wh9U.x9uiNG8 as comma-separated
            // text whose first field must be the current timestamp.
            long saved = Long.parseLong(com.dradetra.wh9U.x9uiNG8(
                    Gdx.app.getPreferences("SoleData").getString("data")).split(",")[0]);
            assertEquals(p.timestamp, saved);
        });
    }

    @Test
    public void eventsQueuedAreDispatchedOnFrame() throws Exception {
        Game.run(() -> {
            List<Object[]> got = listen(PlayerEventType.ScoreUpdate);
            p.dispatchEvent(PlayerEventType.ScoreUpdate, 1);
            p.dispatchEvent(PlayerEventType.ScoreUpdate, 2);
            // Dispatches are queued, not delivered at once.
            assertEquals(0, got.size());
            p.update(0);
            // The frame delivers only once for two queued dispatches of the same type, carrying
            // the last argument 2.
            assertEquals(1, got.size());
            assertEquals(2, got.get(0)[0]);
        });
    }

    @Test
    public void walletAddSpendCheck() throws Exception {
        Game.run(() -> {
            List<Object[]> gold = listen(PlayerEventType.OnGoldChanged);
            p.adSystem.addGold(100);
            long g = gd().gold.d3t();
            // Spending one more than the balance fails and leaves the balance untouched.
            assertFalse(p.adSystem.spendGold(g + 1));
            assertEquals(g, gd().gold.d3t());
            assertTrue(p.adSystem.spendGold(40));
            assertEquals(g - 40, gd().gold.d3t());
            p.adSystem.addCash(500);
            assertTrue(p.adSystem.hasEnoughCash(500));
            p.update(0);
            // Adding 100 and spending 40 changed the gold twice, yet the frame delivers a single
            // OnGoldChanged.
            assertEquals(1, gold.size());
        });
    }

    @Test
    public void adCountsPerPointDailyAndTotal() throws Exception {
        Game.run(() -> {
            AdData d = p.dataManager.adData.getValue();
            int total = d.totalVideoFinishCount;
            // Only the call with true counts as a finished video; the false call leaves both
            // counters alone.
            p.onAdRewarded(AdPointId.Video_Spin_TurnAgain, true);
            p.onAdRewarded(AdPointId.Video_Spin_TurnAgain, false);
            assertEquals(total + 1, d.totalVideoFinishCount);
            // This expects no earlier Video_Spin_TurnAgain play in the shared game.
            assertEquals(1, (int) d.playCount.get("Video_Spin_TurnAgain"));
            // The new-day reset clears the daily count but keeps the total.
            p.adStats.onNewDay();
            assertEquals(0, d.dailyVideoFinishCount);
            assertEquals(total + 1, d.totalVideoFinishCount);
        });
    }

    @Test
    public void propsRunDownAndBallGets() throws Exception {
        Game.run(() -> {
            GameData d = gd();
            d.endClearTime = d.endLightTime = 0;
            // Prop 1 sets the clear timer to 60 s and prop 2 the light timer to 10 s; one tick
            // takes both down by one, to 59 and 9.
            p.dailyTasks.activateProp(1);
            p.dailyTasks.activateProp(2);
            assertEquals(60, d.endClearTime);
            p.dailyTasks.onTick();
            assertEquals(59, d.endClearTime);
            assertEquals(9, d.endLightTime);
            int balls = p.luckyWheel.getBallCount(), gets = d.dayGetBallCount;
            // Adding a ball get of 2 grants 50 balls and counts as one get for the day.
            p.dailyTasks.addBallGet(2);
            assertEquals(balls + 50, p.luckyWheel.getBallCount());
            assertEquals(gets + 1, d.dayGetBallCount);
        });
    }

    @Test
    public void freeRewardStepsThenForcedId() throws Exception {
        Game.run(() -> {
            // From step 0 the first three free draws follow the fixed order 2, 6, 3.
            gd().freeRewardStep = 0;
            int[] got = new int[3];
            for (int i = 0; i < 3; i++) got[i] = p.luckyWheel.drawLuckyWheelResult(0);
            assertArrayEquals(new int[]{2, 6, 3}, got);
            gd().freeRewardStep = 4;
            // At step 4 a forced id is returned by the next draw.
            p.luckyWheel.setForcedRewardId(5);
            assertEquals(5, p.luckyWheel.drawLuckyWheelResult(0));
        });
    }

    @Test
    public void mysteryDrawAndRecord() throws Exception {
        Game.run(() -> {
            MysteryData d = p.dataManager.mysteryData.getValue();
            int r = p.items.drawMysteryResult();
            // A draw is either 2000 or 1000 plus a letter from 1 to 26, never the letter held in
            // excludeVal.
            assertTrue(r == 2000 || (r > 1000 && r <= 1026 && r - 1000 != d.excludeVal));
            int gifts = d.winGiftCount;
            // Recording 1005 marks letter 5 as won and counts one more gift.
            p.items.recordDraw(1005);
            assertTrue(p.items.hasWinAbc(5));
            assertEquals(gifts + 1, d.winGiftCount);
        });
    }

    @Test
    public void cashOutOrderConfirmAndRecords() throws Exception {
        Game.run(() -> {
            // Version 100 selects the item set that yields four cash-out views.
            gd().curNumericalVersion = 100;
            Array<CashOutManager.CashOutView> views = p.cashOutManager.getItemViews();
            assertEquals(4, views.size);
            List<Object[]> ok = listen(PlayerEventType.OnCashOutOk);
            // 2000000 cash units are added so the balance covers the item.
            p.adSystem.addCash(2000000);
            long cash = p.luckyWheel.getCashCoin();
            p.cashOutManager.cashOut(1, 2);
            // cashOut(1, 2) must pass the amount 100 to the provider.
            verify(Game.provider).submitAmount(100);
            String key = p.cashOutManager.createOrder(1, 2).orderKey;
            p.cashOutManager.confirmCashOut(key, "ok", null);
            // Confirming the order with "ok" takes 1000000 cash units, which is 100 at 10000 units
            // each.
            assertEquals(cash - 1000000, p.luckyWheel.getCashCoin());
            p.update(0);
            // The success event waits for the frame, then arrives with first argument 1, and the
            // newest record is for item 2.
            assertEquals(1, ok.get(0)[0]);
            assertEquals(2, p.cashOutManager.getSortedRecords().peek().itemId);
        });
    }

    @Test
    public void shareInviteFollowsRealMoneyAndSeenMark() throws Exception {
        RemoteConfig rc = new RemoteConfig();
        rc.showRealMoney = true;
        // The remote config is applied in its own step, and the checks run in a later one.
        Game.run(() -> ctx.adListener.onRemoteConfig(rc));
        Game.run(() -> {
            assertTrue(p.shareInvite.isEnabled());
            p.shareInvite.markSeen(1);
            assertFalse(p.shareInvite.hasRedDot());
        });
    }

    @Test
    public void rewardedVideoReachesPlayerOnce() throws Exception {
        AdData d = p.dataManager.adData.getValue();
        // The counter is read on the loop thread, before any video is shown.
        int before = Game.call(() -> d.totalVideoFinishCount);
        clearInvocations(Game.provider);
        // Two requests for the same point within one step reach the provider only once.
        Game.run(() -> {
            ctx.adHelper.showVideo(AdPointId.Video_Get_Ball);
            ctx.adHelper.showVideo(AdPointId.Video_Get_Ball);
        });
        // The reward is checked in a separate step, after the first one has finished, and must
        // count exactly one finished video.
        Game.run(() -> assertEquals(before + 1, d.totalVideoFinishCount));
        verify(Game.provider, times(1)).showVideoAd(AdPointId.Video_Get_Ball);
    }

    @Test
    public void eventsReachTrackEventAndCurrencyFormats() throws Exception {
        Game.run(() -> {
            clearInvocations(Game.provider);
            ctx.eventReporter.reportSpinWheelReward(11, 2000);
            // Switching the test country changes the currency symbol and the conversion rate: 1.0
            // becomes 150.0 for JP.
            ctx.setTestCountry("JP");
            assertEquals("¥", Currency.getSymbol());
            assertEquals(150.0, Currency.convert(1.0), 0.001);
            // Set back to US so later checks and tests see the dollar format.
            ctx.setTestCountry("US");
            assertEquals("1,234", FormatUtils.formatThousands(1234));
            assertEquals("$ 0", FormatUtils.formatCurrencyShort(0));
        });
        // The report of reward 11 with 2000 must reach trackEvent with category 512 and value 9.
        verify(Game.provider).trackEvent(512, "spin_wheel_reward", 9, null, null);
    }
}
