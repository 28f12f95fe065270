/*
 * Drives each screen of the shared headless GameApp through its own code: ball physics and sounds,
 * the wallet header, the rate prompt stages, the fans panel, the apps panel, the mail page, redeem
 * records, the tips reward page and guides. up replaces the main scene with a navigator holding a
 * LevelScene and a FansPanel home with its WalletPanel header, and the tests add and remove nodes
 * on that navigator. frames steps the game clock directly, and money applies a switch state and
 * runs one frame, so every test body runs inside run on the loop thread. State persists between
 * tests, so checks compare with values read on the spot.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.*;
import com.draranex.game.*;
import com.draranex.prexxp.CashOutManager;
import com.draranex.sdk.EntranceButtonType;
import com.draranex.sdk.SwitchState;
import com.dradetra.*;
import java.util.concurrent.Callable;
import org.junit.BeforeClass;
import org.junit.Test;

/** Each screen in the running game (the shared headless GameApp), through its own code. */
public class ScreensTest {
    static GameContext g;
    static Player p;
    static Navigator nav;
    static LevelScene scene;
    static FansPanel home;

    static <T> T on(Callable<T> c) throws Exception {
        return Game.call(c);
    }

    static void run(Game.Step s) throws Exception {
        Game.run(s);
    }

    /** Advances the game by frames of 1/60 s. */
    static void frames(int n) {
        // Calls the context's Nzwm with 1/60 each time, on the calling thread.
        for (int i = 0; i < n; i++) g.Nzwm(1 / 60f);
    }

    /**
     * Scans from the top of the navigator's stack, so the most recently added match wins; null if
     * none.
     */
    static <T> T top(Class<T> type) {
        for (int i = nav.children.size - 1; i >= 0; i--) if (type.isInstance(nav.children.get(i))) return type.cast(nav.children.get(i));
        return null;
    }

    /**
     * Looks up a child by name path and casts it; the cast throws if the node is not a pxl95Jsw.
     */
    static pxl95Jsw btn(m538 c, String... path) {
        return (pxl95Jsw) c.x9uiNG8(path);
    }

    static void click(m538 c) {
        // Sends the event built by R5.Nzwm with false as the second argument.
        c.x9uiNG8(new R5.Nzwm(), false);
    }

    /**
     * The clear cool time is always set to 120, and the frame afterwards lets listeners react to
     * the new switches.
     */
    static void money(boolean real, int withdrawShow, boolean rate) {
        SwitchState s = new SwitchState();
        s.realMoney = real;
        s.withdrawShowSwitch = withdrawShow;
        s.rateSwitch = rate;
        s.clearCoolTime = 120;
        p.luckyWheel.setRealMoneyState(s);
        frames(1);
    }

    @BeforeClass
    public static void up() throws Exception {
        g = Game.start();
        p = g.player;
        // The main scene opened again as LoadingScreen opens it, with the board and the home screen its art would hold.
        run(() -> g.x9uiNG8("MainScene", () -> {
            nav = new Navigator();
            scene = new LevelScene();
            scene.name = "main";
            nav.x9uiNG8(scene);
            scene.Nzwm(1080, 1920);
            home = new FansPanel();
            home.name = "m_gameHome";
            WalletPanel header = new WalletPanel();
            header.name = "m_header";
            home.x9uiNG8(header);
            nav.x9uiNG8(home);
            return nav;
        }));
    }

    /**
     * A body with the default type and a 0.3-unit circle at (x, y) in world units; Box2D copies
     * the shape into the fixture, so it can be disposed right away.
     */
    static Body fixed(float x, float y, BodyData data) {
        BodyDef d = new BodyDef();
        d.position.set(x, y);
        Body b = scene.world.box2d.createBody(d);
        CircleShape c = new CircleShape();
        c.setRadius(0.3f);
        b.createFixture(c, 0);
        c.dispose();
        b.setUserData(data);
        return b;
    }

    @Test
    public void ballFallsByItsBodyScalesByHeightAndIsCollectedOnceAtTheStar() throws Exception {
        run(() -> {
            // The star sits at world (5, 8), and the ball starts at pixel (500, 100), which is
            // world (5, 1) at 100 pixels per unit.
            Body star = fixed(5, 8, new BumperData(true, 3));
            Ball ball = new Ball(2);
            ball.JwJEXOiu(500, 100);
            scene.x9uiNG8(ball);
            ball.launch(90);
            frames(10);
            assertTrue(ball.Nv8() > 100);
            // The ball's height follows its body: world y times 100.
            assertEquals(ball.body.getPosition().y * 100, ball.Nv8(), 0.01f);
            // Its scale is 0.75 times the scene's height-based factor.
            assertEquals(0.75f * scene.sampleScale(ball.Nv8()), ball.scaleX, 1e-4f);
            // Up to 120 frames are allowed for the ball to reach the star and be removed; the
            // star's key 3 must be counted exactly once.
            for (int i = 0; i < 120 && ball.parent != null; i++) frames(1);
            assertNull(ball.parent);
            assertEquals(1, scene.collected.get(3, 0));
            scene.world.destroyBody(star);
        });
    }

    @Test
    public void ballOnABumperPlaysTheBumpSound() throws Exception {
        run(() -> {
            Body bumper = fixed(2, 4, new BumperData(false, 0));
            // Clearing the last-played sound means only this contact can set it.
            g.tNt8l1T9.last = null;
            Ball ball = new Ball(1);
            assertFalse(ball.isGreenBall());
            // Ball at world (2, 3.2), directly under the bumper at (2, 4).
            ball.JwJEXOiu(200, 320);
            scene.x9uiNG8(ball);
            ball.launch(90);
            frames(60);
            assertEquals("main/sound/sound_球撞到柱子", g.tNt8l1T9.last);
            // The ball and bumper are removed so later tests start without them.
            ball.n3qI6y0();
            scene.world.destroyBody(bumper);
        });
    }

    @Test
    public void walletShowsBalancesFollowsEventsAndOpensWindows() throws Exception {
        run(() -> {
            // With real money off, the gold button must not open the withdraw dialog; with it on,
            // it does.
            money(false, 0, false);
            WalletPanel w = (WalletPanel) home.x9uiNG8("m_header");
            p.adSystem.addGold(250);
            p.luckyWheel.addAmazonGold(2);
            // Adding gold and Amazon gold and recording letter 7 gives the header new values to
            // show after one frame.
            p.items.recordDraw(1007);
            frames(1);
            assertEquals(p.luckyWheel.getGoldText(), btn(w, "m_btnGold").text);
            assertEquals(p.luckyWheel.getCashCoinText(), btn(w, "m_btnCash").text);
            assertEquals(p.items.getDistinctAbcCount() + "/26", ((D377r5) btn(w, "m_btnAmazon").x9uiNG8("title2")).text);
            click(btn(w, "m_btnGold"));
            assertNull(top(WithdrawDialog.class));
            money(true, 0, false);
            click(btn(w, "m_btnGold"));
            assertNotNull(top(WithdrawDialog.class));
            top(WithdrawDialog.class).close();
            assertNull(top(WithdrawDialog.class));
            click(btn(w, "m_btnSetting"));
            top(SettingDialog.class).close();
            // Each button click sends c_index with its own value; 3 and 1 are among them.
            verify(g.adProvider, atLeastOnce()).trackEvent(512, "c_index", 3, null, null);
            verify(g.adProvider, atLeastOnce()).trackEvent(512, "c_index", 1, null, null);
            click(btn(w, "m_btnSpinInfo"));
            frames(2);
            GuideController guide = top(GuideController.class);
            // The spin info button opens the guide at step1, and its close button removes it.
            assertEquals("step1", guide.x9uiNG8("main/指引/头像-指引节点").no8.x9uiNG8("step"));
            click(btn(guide.x9uiNG8("main/指引/头像-指引节点"), "closeBtn"));
            assertNull(guide.parent);
        });
    }

    @Test
    public void walletRatePromptStagesFollowCash() throws Exception {
        run(() -> {
            money(true, 0, true);
            int cv = p.cashOutManager.getItemMeta(2).collectVal;
            float[] t = p.luckyWheel.getEvaluateThresholds();
            // Adds just enough cash that the balance equals ceil(collectVal × threshold) × 10000;
            // for example collectVal 100 and threshold 0.5 give a balance of 50 × 10000 = 500000.
            p.adSystem.addCash((long) Math.ceil(cv * t[0]) * 10000 - p.luckyWheel.getCashCoin());
            frames(1);
            RewardPopup r = top(RewardPopup.class);
            // Crossing the first threshold opens the prompt with {2, 3}, and crossing the third
            // opens it with {2, 5}.
            assertArrayEquals(new Object[]{2, 3}, r.args);
            r.close();
            p.adSystem.addCash((long) Math.ceil(cv * t[2]) * 10000 - p.luckyWheel.getCashCoin());
            frames(1);
            assertArrayEquals(new Object[]{2, 5}, top(RewardPopup.class).args);
            top(RewardPopup.class).close();
            money(true, 0, false);
            // With the rate switch off, a further cash change opens no prompt.
            p.adSystem.addCash(1);
            frames(1);
            assertNull(top(RewardPopup.class));
        });
    }

    @Test
    public void fansPanelTabsEntrancesCashOutGuideButtonsAndReward() throws Exception {
        run(() -> {
            money(true, 0, false);
            pxl95Jsw clear = btn(home, "m_btnPropsClear");
            // The tab shows "cool" while the clear cooldown runs; the panel is only opened when it
            // has finished.
            assertEquals(p.dailyTasks.isClearCoolOver() ? "default" : "cool", clear.no8.x9uiNG8("tab"));
            if (p.dailyTasks.isClearCoolOver()) {
                click(clear);
                top(PropsClearPanel.class).close();
            }
            p.dailyTasks.activateProp(1);
            // 61 frames after using prop 1 the button is in cooldown and shows the remaining time.
            frames(61);
            assertEquals("cool", clear.no8.x9uiNG8("tab"));
            assertEquals(FormatUtils.formatDuration(p.dailyTasks.getEndClearCoolTime()), clear.text);
            click(btn(home, "m_fansBox", "m_btnMail"));
            verify(g.adProvider).onEntranceButton(EntranceButtonType.GuideMail);
            // The cash-out success event opens the success page; its OK button closes it and
            // reports s_redeem_sus.
            p.fireEvent(PlayerEventType.OnCashOutOk, 2);
            assertNotNull(top(RedeemSuccessPage.class));
            click(btn(top(RedeemSuccessPage.class), "m_btnOk"));
            assertNull(top(RedeemSuccessPage.class));
            verify(g.adProvider).trackEvent(512, "s_redeem_sus", null, null, null);
            // Guide mail state 1 turns the dot on, and -1 turns it off.
            p.fireEvent(PlayerEventType.OnCheckGuideMailButtonState, 1, true);
            assertEquals("on", btn(home, "m_fansBox", "m_btnMail").no8.x9uiNG8("tabDot"));
            assertEquals(p.luckyWheel.isGuideFinished(1) ? "mail" : "default", home.x9uiNG8("m_fansBox").no8.x9uiNG8("tab"));
            p.fireEvent(PlayerEventType.OnCheckGuideMailButtonState, -1, true);
            assertEquals("off", btn(home, "m_fansBox", "m_btnMail").no8.x9uiNG8("tabDot"));
            long gold = p.luckyWheel.getGold().d3t();
            // The fan guide reward of 40 is added to gold directly.
            p.fireEvent(PlayerEventType.OnFanGuideReward, 40L);
            assertEquals(gold + 40, p.luckyWheel.getGold().d3t());
            money(true, 0, false);
            // The share invite button is shown only while real money is on.
            assertTrue(btn(home, "m_btnShareInvite").bWN7Iw7());
            money(false, 0, false);
            assertFalse(btn(home, "m_btnShareInvite").bWN7Iw7());
        });
    }

    @Test
    public void appsPanelCyclesDragsSnapsTapsAndFollowsRealMoney() throws Exception {
        run(() -> {
            money(true, 0, false);
            AppsPanel a = new AppsPanel();
            a.Nzwm(100, 100);
            a.JwJEXOiu(300, 500);
            nav.x9uiNG8((m538) a);
            CurrencyUnit[] u = Currency.getUnits();
            // The panel starts on the first currency unit's name and moves to the next one after
            // 300 frames; the modulo covers a single unit.
            assertEquals(u[0].name, a.no8.x9uiNG8("apps"));
            for (int i = 0; i < 301; i++) frames(1);
            assertEquals(u[1 % u.length].name, a.no8.x9uiNG8("apps"));
            // A touch down and up at the same point counts as a tap and opens the app list.
            assertTrue(a.x9uiNG8(new Ec4(300, 500)));
            a.z10M9042(new Ec4(300, 500));
            assertNotNull(top(AppListWindow.class));
            top(AppListWindow.class).close();
            a.x9uiNG8(new Ec4(300, 500));
            // Dragging far to the left keeps the panel at x 50, half its 100 width, at the new
            // height 900.
            a.i3nqm61a(new Ec4(-400, 900));
            assertTrue(a.isDragging());
            assertEquals(new Vector2(50, 900), a.URzG580());
            frames(30);
            // Releasing after a drag opens no window, and after 30 more frames the panel rests at
            // x 50.
            a.z10M9042(new Ec4(50, 900));
            frames(30);
            assertEquals(50, a.sFVKz23b(), 0.01f);
            assertNull(top(AppListWindow.class));
            a.x9uiNG8(new Ec4(50, 900));
            // A 5-pixel move is still taken as a tap and opens the list.
            a.i3nqm61a(new Ec4(55, 905));
            a.z10M9042(new Ec4(55, 905));
            assertNotNull(top(AppListWindow.class));
            top(AppListWindow.class).close();
            money(false, 0, false);
            // Switching real money off hides the panel.
            assertFalse(a.bWN7Iw7());
            a.n3qI6y0();
        });
    }

    @Test
    public void mailPageBuildsScrollsRebuildsAndFollowsSwitch() throws Exception {
        run(() -> {
            // Withdraw show switch 1 makes the mail page visible.
            money(true, 1, false);
            MailWithdrawPage m = new MailWithdrawPage();
            nav.x9uiNG8(m);
            D377r5 t = (D377r5) m.x9uiNG8(new String[]{"m_mailBox", "m_title"});
            String first = t.text;
            // The title joins 100 entries with a period and ten spaces, and none of them may be
            // null.
            assertTrue(first.split("\\.          ").length == 100 && !first.contains("null"));
            assertTrue(m.bWN7Iw7());
            t.Nzwm(1000, 50);
            // With the text 1000 wide, six frames after U2A63(0) it has scrolled to -5.
            t.U2A63(0);
            frames(6);
            assertEquals(-5, t.sFVKz23b(), 0.01f);
            // A click rebuilds the text with new entries.
            click(m);
            assertNotEquals(first, t.text);
            money(true, 0, false);
            assertFalse(m.bWN7Iw7());
            m.n3qI6y0();
        });
    }

    @Test
    public void redeemRecordShowsAmountAppTimeAccountAndTip() throws Exception {
        run(() -> {
            CashOutManager.CashOutRecord r = new CashOutManager.CashOutRecord();
            r.itemId = 2;
            r.okTime = 1700000000L;
            r.centerText = "a@b.c";
            RedeemRecordPage page = new RedeemRecordPage(r);
            nav.x9uiNG8(page);
            CashOutManager.CashOutView v = p.cashOutManager.buildItemView(2);
            // The amount is the currency symbol plus the formatted reward of item 2.
            assertEquals(Currency.getSymbol() + Currency.format(v.rewardVal), ((D377r5) page.x9uiNG8("m_usd")).text);
            // A record with no pay app set shows PayPal.
            assertEquals("PayPal", page.x9uiNG8("icon").no8.x9uiNG8("payapp"));
            assertEquals(FormatUtils.formatDateTime(r.okTime), ((D377r5) page.x9uiNG8("m_time")).text);
            assertEquals("a@b.c", ((D377r5) page.x9uiNG8("m_account")).text);
            click(page);
            BaseWindow tip = top(BaseWindow.class);
            // Clicking the page opens a tip with noUnderReview that closes on its own within 100
            // frames.
            assertEquals(ResultCode.noUnderReview, tip.args[0]);
            frames(100);
            assertNull(tip.parent);
            page.n3qI6y0();
            // Each row is item id, pay app and expected icon: item 2 follows its pay app, while
            // item 3 shows Amazon whatever the pay app.
            String[][] apps = {{"2", "Cash App", "Cash App"}, {"3", "Cash App", "Amazon"}};
            for (String[] c : apps) {
                r.itemId = Integer.parseInt(c[0]);
                r.payApp = c[1];
                page = new RedeemRecordPage(r);
                nav.x9uiNG8((m538) page);
                assertEquals(c[2], page.x9uiNG8("icon").no8.x9uiNG8("payapp"));
                page.n3qI6y0();
            }
        });
    }

    @Test
    public void tipsRewardShowsLetterClaimsAndOpensRatePromptOrAd() throws Exception {
        run(() -> {
            money(true, 0, true);
            int before = p.items.getWinGiftCount();
            // Showing 1005 records the letter as a gift at once, before any button is pressed.
            nav.showItem(1005);
            TipsRewardPage t = top(TipsRewardPage.class);
            assertEquals(before + 1, p.items.getWinGiftCount());
            OYT icon = (OYT) t.findChild(new String[]{"m_icon"});
            assertEquals("res/img/adc/5.png", icon.url);
            assertNotNull(icon.colour);
            int n = p.items.getDistinctAbcCount();
            assertEquals(n + "/26", ((D377r5) t.findChild(new String[]{"m_rewardBar", "m_title"})).text);
            // The bar shows the distinct letters out of 26, both as text and as a fraction.
            assertEquals(n / 26f, ((pa1G4) t.findChild(new String[]{"m_rewardBar"})).value, 1e-6f);
            assertEquals("tips_reward/sound_字母弹窗", g.tNt8l1T9.last);
            // Read before the claim so that the branch below matches what the claim should
            // trigger.
            boolean ok = p.luckyWheel.checkEvaluate(1).isOk();
            click(t.findChild(new String[]{"m_btnClaim"}));
            assertNull(t.parent);
            // Claiming closes the page and moves the letter icon into the scene.
            assertEquals(icon.parent, scene);
            assertEquals(ok, top(RewardPopup.class) != null);
            // When the rate check passes, the prompt opens with {1}; otherwise the mystery full ad
            // entry is tracked.
            if (ok) assertArrayEquals(new Object[]{1}, top(RewardPopup.class).args);
            else verify(g.adProvider, atLeastOnce()).trackAdEntry(AdPointId.FullAd_Mystery);
            if (ok) top(RewardPopup.class).close();
            nav.showItem(1006);
            // Closing instead of claiming opens no rate prompt but still tracks the ad entry.
            click(top(TipsRewardPage.class).findChild(new String[]{"m_btnClose"}));
            assertNull(top(RewardPopup.class));
            verify(g.adProvider, atLeastOnce()).trackAdEntry(AdPointId.FullAd_Mystery);
        });
    }

    @Test
    public void guideStepsSavedToOkOrSkippedUnsaved() throws Exception {
        run(() -> {
            GuideController guide = nav.getGuide();
            // A guide shown with false saves its step at once.
            guide.show(1001, 0, false);
            frames(1);
            assertEquals(1001, p.luckyWheel.getGuideStep());
            final boolean[] ok = {false};
            p.registerRunnable(guide, PlayerEventType.OnGuideOk, () -> ok[0] = true);
            for (int step = 2; step <= 5; step++) {
                // Each step waits 31 frames before the tap, and the tap advances to the next step;
                // after the tap at step 5, the next frame fires OnGuideOk.
                frames(31);
                guide.x9uiNG8(new Ec4(1, 1));
                if (step < 5) assertEquals("step" + step, guide.x9uiNG8("main/指引/头像-指引节点").no8.x9uiNG8("step"));
            }
            frames(1);
            assertTrue(ok[0]);
            // Finishing clears the saved step, marks guide 1 finished and removes the guide.
            assertEquals(0, p.luckyWheel.getGuideStep());
            assertTrue(p.luckyWheel.isGuideFinished(1));
            assertNull(guide.parent);
            // The listener is removed so later guides do not set the flag.
            p.removeListeners(guide);
            GuideController skip = nav.getGuide();
            // A guide shown with true does not save its step, and its close button is visible and
            // closes it.
            skip.show(1003, 0, true);
            frames(1);
            assertEquals(0, p.luckyWheel.getGuideStep());
            m538 close = skip.x9uiNG8(new String[]{"main/指引/头像-指引节点", "closeBtn"});
            assertTrue(close.bWN7Iw7());
            click(close);
            assertNull(skip.parent);
        });
    }
}
