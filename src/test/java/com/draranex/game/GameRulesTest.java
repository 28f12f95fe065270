/*
 * Covers rules, branches and error paths of the game's jobs, against the shared GameApp that
 * Game.start runs: event bus ordering, server-time retries, ball refills and offline reward, wheel
 * caps and switches, the rate prompt, spin rows, mystery exclusions, cash-out with an unknown
 * order, ad pacing and prop timers. Every test except the event-bus one runs on the game's loop
 * thread through Game.run. Tests overwrite GameData fields directly to reach each branch; the
 * spin-row test restores the config arrays it edits, but other changes persist for later tests.
 */
package com.draranex.game;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.draranex.sdk.SwitchState;
import com.ixsatro.GameData;
import com.ixsatro.MysteryData;
import com.ixsatro.WheelConfig;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Rules, branches and error paths of the game's jobs, grouped. */
public class GameRulesTest {
    static GameContext ctx;
    static Player p;

    @BeforeClass
    public static void up() throws Exception {
        ctx = Game.start();
        p = ctx.player;
    }

    static GameData gd() { return p.dataManager.gameData.getValue(); }

    @Test
    public void eventBusKindsDeferredChangesAndNoNesting() {
        // Runs on a standalone EventBus, so no game state is involved.
        EventBus bus = new EventBus();
        List<String> log = new ArrayList<>();
        Object late = new Object();
        // Three callback kinds are used: RewardCallback receives the ad point id, Runnable gets no
        // arguments and ArgsCallback gets the argument array.
        bus.register("a", PlayerEventType.VideoReward, (Player.RewardCallback) id -> log.add("reward " + id));
        bus.register("b", PlayerEventType.ScoreUpdate, (Runnable) () -> {
            log.add("run");
            // The registration, the unregistration and the nested fire of the same type all happen
            // during a dispatch of ScoreUpdate.
            bus.register(late, PlayerEventType.ScoreUpdate, (Player.ArgsCallback) a -> log.add("late"));
            bus.unregister("b");
            bus.fire(PlayerEventType.ScoreUpdate, null);
        });
        bus.fire(PlayerEventType.VideoReward, new Object[]{AdPointId.Video_Lighting});
        // This first fire logs only "run": late is not called yet, and the nested fire adds no
        // extra "late" entry.
        bus.fire(PlayerEventType.ScoreUpdate, null);
        // The second fire reaches only late, since b's removal has now taken effect.
        bus.fire(PlayerEventType.ScoreUpdate, null);
        bus.register("x", PlayerEventType.OfflineReward, (Runnable) () -> {
            // A nested fire of a different type runs at once, so its entry comes before z's.
            bus.fire(PlayerEventType.VideoReward, new Object[]{AdPointId.Video_Lighting});
            // Removing z during the dispatch still lets z run this time; on the second
            // OfflineReward fire it is gone, which leaves the trailing entry alone.
            bus.unregister("z");
        });
        bus.register("z", PlayerEventType.OfflineReward, (Runnable) () -> log.add("z"));
        bus.fire(PlayerEventType.OfflineReward, null);
        bus.fire(PlayerEventType.OfflineReward, null);
        assertEquals("[reward Video_Lighting, run, late, reward Video_Lighting, z, reward Video_Lighting]", log.toString());
    }

    @Test
    public void timeIgnoresMarkerAndRetriesWithGrowingCappedDelay() throws Exception {
        Game.run(() -> {
            TimeSystem ts = p.timeSystem;
            long now = p.timestamp;
            // A value just below the 1555100000 threshold used by the startup check is ignored.
            ts.applyServerTime(1555099999L);
            assertEquals(now, p.timestamp);
            ts.resetRequest();
            float first = ts.getRetryDelay();
            ts.requestTime();
            assertTrue(ts.getRetryDelay() > first);
            // After 20 more requests the delay stops growing at exactly 30 s.
            for (int i = 0; i < 20; i++) ts.requestTime();
            assertEquals(30f, ts.getRetryDelay(), 0f);
        });
    }

    @Test
    public void ballsUsedRefilledAndOfflineReward() throws Exception {
        List<Object[]> offline = new ArrayList<>();
        Game.run(() -> {
            p.registerListener(offline, PlayerEventType.OfflineReward, offline::add);
            GameData d = gd();
            d.ballCount = 50;
            // With -1 as the next ball time, no refill timer is running.
            d.nextBallTime = -1;
            // Using one of 50 balls starts a 300 s refill timer; a 300 s tick brings the count
            // back to 50 and clears the timer.
            p.luckyWheel.consumeBall(1);
            assertEquals(300, d.nextBallTime);
            p.luckyWheel.tickNextBallTime(300);
            assertEquals(50, d.ballCount);
            assertEquals(-1, d.nextBallTime);
            d.ballCount = 40;
            p.timeSystem.save();
            // After a save, a jump of 3600 s would allow 3600 / 300 = 12 refills, but the offline
            // reward reports 10, the gap between 40 balls and the 50 limit.
            p.timeSystem.applyServerTime(p.timestamp + 3600);
            p.update(0);
            assertEquals(10, offline.get(0)[1]);
        });
    }

    @Test
    public void wheelCapsGuidesBonusAndSwitches() throws Exception {
        Game.run(() -> {
            GameData d = gd();
            p.luckyWheel.addAmazonGold(100);
            // Whatever the starting value, adding 100 leaves the Amazon gold at 9.
            assertEquals(9, d.amazonGold);
            p.luckyWheel.setGuideStep(1, 3002);
            // Setting step 3002 and then clearing it marks guide 3 as finished.
            p.luckyWheel.setGuideStep(0, 0);
            assertTrue(p.luckyWheel.isGuideFinished(3));
            // Bonus item 1003 is stored as reward id 3, while a plain 3 stays 3 rather than
            // becoming -997.
            p.luckyWheel.setBonusItem(0, 5, 1, 1003);
            assertTrue(p.luckyWheel.getBonusRewardIds().contains(3, false));
            p.luckyWheel.setBonusItem(1, 5, 1, 3);
            assertFalse(p.luckyWheel.getBonusRewardIds().contains(-997, false));
            SwitchState s = new SwitchState();
            s.numericalVersion = 300;
            d.curNumericalVersion = -1;
            // A switch version is taken when the current one is unset (-1), and version 7 does not
            // replace the 300 that is set.
            p.luckyWheel.setRealMoneyState(s);
            assertEquals(300, d.curNumericalVersion);
            s = new SwitchState();
            s.numericalVersion = 7;
            p.luckyWheel.setRealMoneyState(s);
            assertEquals(300, d.curNumericalVersion);
            d.curNumericalVersion = -1;
            d.openCount = 11;
            // With version unset and 11 opens, the user is upgraded to 100 below 999000 cash, else
            // to 150.
            p.luckyWheel.checkUpgradeUser();
            assertEquals(p.luckyWheel.getCashCoin() < 999000 ? 100 : 150, d.curNumericalVersion);
        });
    }

    @Test
    public void ratePromptChecks() throws Exception {
        Game.run(() -> {
            GameData d = gd();
            SwitchState s = new SwitchState();
            p.luckyWheel.setRealMoneyState(s);
            d.evaluateGuide = 1;
            // The checks go in this order: guide already done gives No, rate switch off gives
            // Evaluate_Ab_Close, no time passed gives Evaluate_Time, and 61 s after the evaluate
            // time gives Ok.
            assertEquals(ResultCode.No, p.luckyWheel.checkEvaluate(0));
            d.evaluateGuide = 0;
            assertEquals(ResultCode.Evaluate_Ab_Close, p.luckyWheel.checkEvaluate(0));
            s.rateSwitch = true;
            d.evaluateTime = d.curGameTime = 1000;
            assertEquals(ResultCode.Evaluate_Time, p.luckyWheel.checkEvaluate(0));
            d.curGameTime = 1061;
            assertEquals(ResultCode.Ok, p.luckyWheel.checkEvaluate(0));
        });
    }

    @Test
    public void spinRulesForCashAndRealMoney() throws Exception {
        Game.run(() -> {
            GameData d = gd();
            d.freeRewardStep = 4;
            d.curNumericalVersion = 100;
            p.luckyWheel.setRealMoneyState(new SwitchState());
            d.cashCoin = new com.dradetra.aHLZaM(950000);
            // The fixed seed makes the 300 draws repeatable.
            MathUtils.random.setSeed(1);
            for (int i = 0; i < 300; i++) {
                int id = p.luckyWheel.drawLuckyWheelResult(0);
                // At 950000 cash with real money off, ids 6 to 9 and 11 must never come up.
                assertTrue("id " + id, (id < 6 || id > 9) && id != 11);
            }
            d.freeRewardStep = 3;
            assertNotEquals(11, p.luckyWheel.drawLuckyWheelResult(0));
        });
    }

    @Test
    public void spinRowFollowsCashAndVersionAndBigLetter() throws Exception {
        WheelConfig c = p.config.luckyWheelConfig;
        // Each edited row is given a single nonzero weight, so the drawn id shows which row was
        // chosen; ids read as index + 1.
        int[][] rows = {c.weights2.weight3, c.weights2.weight4, c.weights300.weight1};
        int[][] saved = {rows[0].clone(), rows[1].clone(), rows[2].clone()};
        try {
            Game.run(() -> {
                for (int[] r : rows) Arrays.fill(r, 0);
                // Row weight3 yields id 1, weight4 yields id 11 and weights300.weight1 yields id
                // 2.
                rows[0][0] = rows[1][10] = rows[2][1] = 10;
                GameData d = gd();
                d.freeRewardStep = 4;
                d.isUpdateUsersNew = false;
                d.curNumericalVersion = 100;
                SwitchState s = new SwitchState();
                s.realMoney = true;
                s.bigAbcSwitch = 1;
                p.luckyWheel.setRealMoneyState(s);
                d.cashCoin = new com.dradetra.aHLZaM(800000);
                // At exactly 800000 cash, version 100 picks weight4 and its id 11; with the
                // big-letter switch off, 11 comes back as 12.
                assertEquals(11, p.luckyWheel.drawLuckyWheelResult(0));
                s.bigAbcSwitch = 0;
                assertEquals(12, p.luckyWheel.drawLuckyWheelResult(0));
                // One unit below 800000 falls back to the weight3 row.
                d.cashCoin = new com.dradetra.aHLZaM(799999);
                assertEquals(1, p.luckyWheel.drawLuckyWheelResult(0));
                d.cashCoin = new com.dradetra.aHLZaM(800000);
                d.curNumericalVersion = 300;
                assertEquals(2, p.luckyWheel.drawLuckyWheelResult(0));
            });
        } finally {
            // Each row is restored whether the step passed or failed; 12 entries are copied per
            // row.
            for (int i = 0; i < 3; i++) System.arraycopy(saved[i], 0, rows[i], 0, 12);
        }
    }

    @Test
    public void mysteryExcludesWonLettersByMode() throws Exception {
        Game.run(() -> {
            MysteryData m = p.dataManager.mysteryData.getValue();
            gd().amazonGold = 9;
            gd().isUpdateUsersNew = false;
            m.winCount = m.dayWinCount = 0;
            // keep is chosen to differ from excludeVal, so the only letter left open is never the
            // excluded one.
            int keep = m.excludeVal == 1 ? 2 : 1;
            Array<Integer> most = new Array<>();
            for (int i = 1; i <= 26; i++) if (i != keep) most.add(i);
            // Off big-letter mode only today's letters are excluded, in it all letters ever won.
            m.winAbcList = Array.with(keep);
            m.dayWinAbcList = most;
            p.luckyWheel.setRealMoneyState(new SwitchState());
            assertEquals(1000 + keep, p.items.drawMysteryResult());
            m.winAbcList = most;
            m.dayWinAbcList = Array.with(keep);
            SwitchState s = new SwitchState();
            s.bigAbcSwitch = 1;
            p.luckyWheel.setRealMoneyState(s);
            assertEquals(1000 + keep, p.items.drawMysteryResult());
        });
    }

    @Test
    public void mysteryAmazonTurnsToLetterNearCap() throws Exception {
        Game.run(() -> {
            MysteryData m = p.dataManager.mysteryData.getValue();
            gd().amazonGold = 9;
            // With the Amazon gold at 9, all 50 draws must be letters.
            for (int i = 0; i < 50; i++) assertTrue(p.items.drawMysteryResult() < 2000);
            gd().amazonGold = 0;
            int amazon = m.winAmazonCount;
            // Recording 2000 at 0 Amazon gold adds 1 gold but does not count an Amazon win.
            p.items.recordDraw(2000);
            assertEquals(1, gd().amazonGold);
            assertEquals(amazon, m.winAmazonCount);
        });
    }

    @Test
    public void cashOutUnknownOrderChangesNothing() throws Exception {
        Game.run(() -> {
            long cash = p.luckyWheel.getCashCoin();
            // Confirming an order key that was never created must not change the cash.
            p.cashOutManager.confirmCashOut("none", "", null);
            assertEquals(cash, p.luckyWheel.getCashCoin());
        });
    }

    @Test
    public void fullAdsPacedAndDelayedLoads() throws Exception {
        Game.run(() -> {
            clearInvocations(Game.provider);
            gd().totalLuckyWheelRewardCount = 2;
            // With two earlier wheel rewards, five more show the wheel full ad only once.
            for (int i = 0; i < 5; i++) ctx.adHelper.onLuckyWheelReward(4);
            verify(Game.provider, times(1)).showFullAd(AdPointId.FullAd_LuckyWheel);
            // Calling the direct show method adds a second show.
            ctx.adHelper.showLuckyWheelFullAd();
            verify(Game.provider, times(2)).showFullAd(AdPointId.FullAd_LuckyWheel);
            ctx.adHelper.showFullAd(AdPointId.FullAd_Mystery);
            // The mystery full ad is not shown through this path.
            verify(Game.provider, never()).showFullAd(AdPointId.FullAd_Mystery);
            clearInvocations(Game.provider);
            ctx.adHelper.loadAds();
            verify(Game.provider).preloadRewardAd();
            // A 5.1 s frame lets the delayed full-ad load run.
            p.update(5.1f);
            verify(Game.provider, atLeastOnce()).loadFullAd(AdPointId.FullAd_LuckyWheel);
        });
    }

    @Test
    public void clearPropStopsWithoutOpenVersionAndBallsNeverNegative() throws Exception {
        Game.run(() -> {
            GameData d = gd();
            d.endClearTime = 5;
            // With stateVersion 0 the clear timer does not count down; it is set back to 1 before
            // the check, so a failure leaves the shared state usable.
            p.luckyWheel.stateVersion = 0;
            p.dailyTasks.onTick();
            p.luckyWheel.stateVersion = 1;
            assertEquals(5, d.endClearTime);
            d.dayGetBallCount = 1000;
            // With 1000 gets recorded, the remaining balls are reported as 0, not as a negative
            // count.
            assertEquals(0, p.dailyTasks.getRemainingBalls());
        });
    }
}
