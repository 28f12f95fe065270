/*
 * Robolectric tests drive GameActivity through its AdSdkImpl with a mocked GameCallback, checking
 * what reaches the game and what is logged. Each test begins from start(), where activity creation
 * is expected to fail in libGDX's GL check after the SDK side is already built, and the tests use
 * that half-started activity. Behaviour is switched by empty flag files under debug/ and by an
 * abtest.json file in external storage. Tracked events are read back as EventTracker log messages,
 * so event assertions rely on start() clearing the log first.
 */
package bsll.fand;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Insets;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.widget.EditText;
import android.widget.TextView;

import com.badlogic.gdx.utils.ObjectMap;
import com.draranex.game.AdPointId;
import com.draranex.game.GameApp;
import com.draranex.sdk.GameCallback;
import com.draranex.sdk.RemoteConfig;
import com.dropping.ball.jungle.two.android.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedConstruction;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import unnamed.InterceptDialog;

/** The Android layer, run from GameActivity and its AdSdkImpl. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkImplTest {
    /**
     * Kept so a test can drive the lifecycle further, as destroyedActivityDetachesListeners does
     * with destroy().
     */
    private ActivityController<GameActivity> controller;
    private GameActivity activity;
    private AdSdkImpl sdk;
    private GameCallback game;

    /**
     * Runs before each test, and some tests call it again to restart; each run replaces activity,
     * sdk and the game mock.
     */
    @Before
    public void start() {
        controller = Robolectric.buildActivity(GameActivity.class);
        // Robolectric has no EGL: libGDX's GL check fails, after the SDK side is set up.
        LinkageError noEgl = assertThrows(LinkageError.class, controller::create);
        // Checks the failure comes from checkGL20, so any earlier error during create fails the
        // test here instead of being swallowed.
        assertTrue(Arrays.stream(noEgl.getStackTrace()).anyMatch(f -> f.getMethodName().equals("checkGL20")));
        activity = controller.get();
        sdk = activity.adSdkImpl;
        game = mock(GameCallback.class);
        // The mock is set only after create, so verifications count only calls made after start.
        sdk.setGameCallback(game);
        // Drops startup events, so events() returns only what the test itself causes.
        ShadowLog.clear();
    }

    /**
     * createNewFile returns false for an existing file, so flagging the same name twice without a
     * restart fails this assertion.
     */
    private static void flag(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "debug/" + name);
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
    }

    /**
     * Files.write with no options creates or truncates, so each call replaces the whole experiment
     * file.
     */
    private static void experiments(String json) throws Exception {
        Files.write(new File(Environment.getExternalStorageDirectory(), "abtest.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private static List<String> events() {
        return ShadowLog.getLogsForTag("EventTracker").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * verify fails when onRemoteConfig was never called; getValue returns the config from the
     * latest call.
     */
    private RemoteConfig lastConfig() {
        ArgumentCaptor<RemoteConfig> config = ArgumentCaptor.forClass(RemoteConfig.class);
        verify(game, atLeastOnce()).onRemoteConfig(config.capture());
        return config.getValue();
    }

    /**
     * Builds a resolvable handler for an intent; for example "browser" yields package browser and
     * activity browser.Main.
     */
    private static ResolveInfo handler(String name) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = info.activityInfo.packageName = name;
        info.activityInfo.name = name + ".Main";
        return info;
    }

    // GameActivity start
    @Test
    public void startCreatesSdkAndTheGameWithIt() {
        List<Object> gameArgs = new ArrayList<>();
        // Every GameApp built inside the try is mocked and its constructor arguments collected
        // while start() rebuilds the activity.
        try (MockedConstruction<GameApp> games = mockConstruction(GameApp.class, (g, c) -> gameArgs.addAll(c.arguments()))) {
            start();
        }
        // The collected list equals [sdk] only if exactly one GameApp was built, with the SDK as
        // its single argument.
        assertEquals(List.of(sdk), gameArgs);
        assertSame(activity, sdk.activity);
        assertNotNull(activity.splashAdLayout.getParent()); // in the window, above the game
        assertEquals(1, activity.splashAdLayout.getChildCount()); // the open ad
        assertEquals("1.0_1", sdk.remoteConfig.versionName); // initAds ran
        assertTrue(sdk.getConfigValues().containsKey("isTimeOk"));
    }

    // Remote config from the A/B experiments
    @Test
    public void experimentsReachTheGame() throws Exception {
        // Each experiment has an id and a config object whose keys feed RemoteConfig fields.
        experiments("{\"money\":{\"id\":7,\"config\":{\"lucky_gold_switch\":1}},"
                + "\"ball_shop\":{\"id\":8,\"config\":{\"show_time\":3,\"ball_price\":50}},"
                + "\"video_ratio\":{\"id\":9,\"config\":{\"video_ratio\":0.5}},"
                + "\"big_switch\":{\"id\":10,\"config\":{\"withdraw_show_switch\":1,\"big_abc_switch\":2}}}");
        sdk.remoteConfig.fullRatio = 0.25;
        sdk.refreshRemoteConfig();
        RemoteConfig config = lastConfig();
        // lucky_gold_switch 1 turns showRealMoney on.
        assertTrue(config.showRealMoney);
        assertEquals(3, config.showTime);
        assertEquals(50, config.ballPrice);
        assertEquals(0.5, config.videoRatio, 0);
        assertTrue(config.withdrawShowSwitch);
        // big_abc_switch 2 leaves bigAbcSwitch false.
        assertFalse(config.bigAbcSwitch);
        assertEquals(0.25, config.fullRatio, 0); // no experiment: the value held stays

        // An experiment read once is kept for the session.
        experiments("{\"ball_shop\":{\"id\":8,\"config\":{\"show_time\":9}}}");
        sdk.refreshRemoteConfig();
        // The rewritten file says 9, yet 3 is still reported.
        assertEquals(3, lastConfig().showTime);
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void regionIsTheDevicesAfterTheAppliedLanguage() {
        // The qualifiers give the German locale, and the region follows it as DE.
        assertEquals("de", activity.getResources().getConfiguration().getLocales().get(0).toLanguageTag());
        assertEquals("DE", sdk.getCurrentRegion());
    }

    @Test
    public void gameStartIsReportedOnceWhenMoneySwitchTurnsOn() throws Exception {
        experiments("{\"money\":{\"id\":7,\"config\":{\"lucky_gold_switch\":1}}}");
        sdk.onGameStart();
        // onGameStart comes first; two refreshes with the money switch on still give one start
        // event.
        sdk.refreshRemoteConfig();
        sdk.refreshRemoteConfig();
        List<String> starts = events().stream().filter(e -> e.startsWith("system starup_in_game")).collect(Collectors.toList());
        assertEquals(1, starts.size());
        // Active days, then the seconds since initAds counted from 1.
        assertTrue(starts.get(0), starts.get(0).matches("system starup_in_game \\{eb_key1=1, eb_key2=([1-9]|[1-5]\\d|6[01])}"));
    }

    // Ads
    @Test
    public void rewardedVideoGivesFinishAtItsPosition() {
        sdk.preloadRewardAd();
        sdk.showVideoAd(AdPointId.Video_Get_Ball);
        // The callback carries the common video position, not the Video_Get_Ball point that was
        // shown.
        verify(game).onVideoAdResult(AdPointId.COM_VIDEO_POSITION_ID, "finish");
        // The log event, by contrast, carries the shown point's own position and tag.
        assertTrue(events().contains("system ad_reward {position=1010, tag=\"ji_2\"}"));
    }

    @Test
    public void fullAdShowsAndClosesWithoutReward() {
        sdk.loadFullAd(AdPointId.FullAd_Mystery);
        sdk.showFullAd(AdPointId.FullAd_Mystery);
        // Exactly these two events: a full ad logs no reward event.
        assertEquals(List.of("system ad_show {position=2002, tag=\"fl_7\"}", "system ad_close {position=2002, tag=\"fl_7\"}"), events());
    }

    @Test
    public void openAdShowsOnlyInTheSplashContainer() {
        android.widget.FrameLayout container = activity.splashAdLayout;
        container.getChildAt(0).performClick(); // the one shown at start closes on a tap
        assertEquals(0, container.getChildCount());
        // The open ad is loaded once; the first show below has no container to use.
        sdk.loadOpenAd(AdPointId.OPEN_AD);
        activity.splashAdLayout = null;
        sdk.showOpenAd(AdPointId.OPEN_AD);
        activity.splashAdLayout = container;
        sdk.showOpenAd(AdPointId.OPEN_AD);
        // Only the tap's close and one show are logged, so the show with a null container logged
        // nothing.
        assertEquals(List.of("system ad_close {position=1001, tag=\"fl_0\"}", "system ad_show {position=1001, tag=\"fl_0\"}"), events());
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void finishingActivityDropsCalls() {
        activity.finish();
        // After finish, showVideoAd returns false; the tracking and time calls below log and call
        // back nothing.
        assertFalse(sdk.showVideoAd(AdPointId.Video_Get_Ball));
        sdk.trackEvent(512, "late", 1, null, null);
        sdk.requestServerTime();
        assertTrue(events().isEmpty());
        verifyNoInteractions(game);
    }

    // Event tracking
    @Test
    public void trackEventSendsTypedValuesAndExtras() {
        ObjectMap<String, Object> extras = new ObjectMap<>();
        extras.put("eb_key1", "x");
        extras.put("lvl", 3);
        // Type 512 logs as "custom" and 513 as "system", while type 7 is dropped.
        sdk.trackEvent(512, "spin", 5, true, extras);
        sdk.trackEvent(513, "sys", new Date(1000), "txt", null);
        sdk.trackEvent(512, "half", null, 2L, null);
        sdk.trackEvent(7, "other", 1, 1, null);
        // The extras' eb_key1 "x" replaces value 5; strings are quoted, dates print as Date(1000),
        // and a null value1 leaves out eb_key1.
        assertEquals(List.of("custom spin {eb_key1=\"x\", eb_key2=true, lvl=3}",
                "system sys {eb_key1=Date(1000), eb_key2=\"txt\"}",
                "custom half {eb_key2=2}"), events());
    }

    @Test
    public void adEntryAndTriggerAreTracked() {
        sdk.trackAdEntry(AdPointId.Video_Clear_Obstructions);
        sdk.trackAdTrigger(AdPointId.FullAd_LuckyWheel);
        // Video_Clear_Obstructions shares position 1010 with Video_Get_Ball but logs tag ji_1
        // instead of ji_2.
        assertEquals(List.of("system ad_entry {position=1010, tag=\"ji_1\"}",
                "system ad_trigger {position=2001, tag=\"fl_5\"}"), events());
    }

    // Time
    @Test
    public void serverTimeReachesTheGame() throws Exception {
        // The result comes back through onServerTime; the return value is 0.
        assertEquals(0L, sdk.requestServerTime());
        verify(game).onServerTime(SystemClock.currentNetworkTimeClock().millis());

        ShadowSystemClock.setNetworkTimeAvailable(false);
        sdk.requestServerTime();
        // Without network time, the game gets 0.
        verify(game).onServerTime(0L);

        flag("abtest");
        long before = System.currentTimeMillis();
        sdk.requestServerTime();
        ArgumentCaptor<Long> time = ArgumentCaptor.forClass(Long.class);
        verify(game, times(3)).onServerTime(time.capture());
        // With the abtest flag, the time sent is at least the local time read just before the
        // request, here the third callback.
        assertTrue(time.getValue() >= before);
    }

    @Test
    public void localTimeIsCheckedAgainstServerDayAndHour() throws Exception {
        assertFalse(sdk.isLocalTimeCorrect()); // network time of 1970
        // Advancing the shadow clock by the gap brings network time up to the wall clock, so day
        // and hour agree.
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis() - SystemClock.currentNetworkTimeClock().millis()));
        assertTrue(sdk.isLocalTimeCorrect());

        // Clock not ready: false, and at most 10 requests for the experiment.
        ShadowSystemClock.setNetworkTimeAvailable(false);
        for (int i = 0; i < 12; i++) assertFalse(sdk.isLocalTimeCorrect());
        assertEquals(10, ShadowLog.getLogsForTag("AbTestManager").size());

        flag("abtest");
        // The abtest flag makes the check pass even without network time.
        assertTrue(sdk.isLocalTimeCorrect());

        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        // Without an active network the check fails despite the flag.
        assertFalse(sdk.isLocalTimeCorrect());
        sdk.refreshTimeState();
        assertFalse(sdk.isNetworkOk());
        // refreshTimeState stores the failed state, so isTimeOk in the config values is false.
        assertEquals(false, sdk.getConfigValues().get("isTimeOk"));
    }

    // Account and cash-out
    @Test
    public void accountCallsAnswerThroughTheCallbacks() {
        sdk.onGameStart();
        sdk.loginWithToken("token");
        // A non-empty token logs in with result code 1.
        verify(game).onResult(true, 1);
        sdk.setNickname("Ann");
        sdk.requestUserInfo();
        verify(game).onUserInfo(contains("\"nickname\":\"Ann\""));
        sdk.openAccount();
        sdk.submitAmount(50);
        sdk.confirmAmount(51);
        // Confirming 51 after submitting 50 fails with code 5.
        verify(game).onResult(false, 5);
        sdk.confirmAmount(50);
        sdk.queryAccount(50);
        // After confirming the matching 50, querying gives state 3 with the amount in the JSON.
        verify(game).onAccountState(eq(3), contains("\"amount\":50"));
        sdk.requestAccountInfo();
        verify(game).onAccountInfo(contains("\"state\":3"));
        sdk.loginWithToken("");
        // An empty token fails with code 3.
        verify(game).onResult(false, 3);
    }

    @Test
    public void destroyedActivityDetachesListeners() {
        sdk.onGameStart();
        controller.destroy();
        // After destroy, neither call reaches the game.
        sdk.loginWithToken("token");
        sdk.requestUserInfo();
        verify(game, never()).onResult(anyBoolean(), anyInt());
        verify(game, never()).onUserInfo(anyString());
    }

    // Store page, URLs, mails, language, notch
    @Test
    public void storePageOpensMarketLinkElseWeb() {
        String market = "market://details?id=" + activity.getPackageName();
        String web = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        sdk.openStorePage();
        // With no handler for either link, nothing is started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), handler("browser"));
        sdk.openStorePage();
        // With only a web handler, the web page opens.
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());

        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(market)), handler("store"));
        sdk.openStorePage();
        // Once a store handler exists, the market link wins over the web one.
        assertEquals(market, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void pagesAndMailsUseTheShippedConfig() {
        sdk.openContentUrl();
        assertEquals("https://example.com/privacy", shadowOf(activity).getNextStartedActivity().getDataString());
        sdk.openPageUrl();
        assertEquals("https://example.com/terms", shadowOf(activity).getNextStartedActivity().getDataString());

        // Subject is brand and model, then version, for example "..._Pixel-5_V1.0_1"; feedback
        // adds the "Feedback_" prefix.
        String subject = "Dropping Ball_GP_" + Build.BRAND + "-" + Build.MODEL + "_V1.0_1";
        for (String prefix : new String[]{"", "Feedback_"}) {
            // The empty prefix checks contactUs, the other sendFeedback; both send through a
            // chooser.
            if (prefix.isEmpty()) sdk.contactUs(); else sdk.sendFeedback();
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals("Select email application.", chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, mail.getAction());
            assertArrayEquals(new String[]{"support@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
            assertEquals(prefix + subject, mail.getStringExtra(Intent.EXTRA_SUBJECT));
        }
    }

    @Test
    public void chosenLanguageIsAppliedAndWinsAtNextStart() {
        sdk.setLanguage("ja");
        // The chosen language is applied to the resources at once.
        assertEquals("ja", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        start();
        // After a restart, the saved choice is still reported as the language.
        assertEquals("ja", sdk.getConfigValues().get("language"));
        sdk.setLanguage("en"); // the system's language: followed again
        assertTrue(bsll.fand.multilan.LanguageManager.getInstance().getSavedLanguage().isFollowSystem());
    }

    @Test
    public void noNotchGivesZeroHeight() {
        // Without a display cutout, the notch height is 0.
        assertEquals(0f, sdk.getNotchHeight(), 0);
    }

    @Test
    public void cutoutGivesItsSafeInsetAsNotchHeight() {
        View decor = activity.getWindow().getDecorView();
        // Attaching the decor view gives it a ViewRootImpl, and idling the main looper lets it
        // finish the attach.
        activity.getWindowManager().addView(decor, activity.getWindow().getAttributes());
        shadowOf(Looper.getMainLooper()).idle();
        DisplayCutout cutout = new DisplayCutout(Insets.of(0, 96, 0, 0), null, new Rect(400, 0, 680, 96), null, null);
        // The cutout has a 96-pixel top safe inset, injected straight into the view root's last
        // insets.
        ReflectionHelpers.setField(decor.getViewRootImpl(), "mLastWindowInsets", new WindowInsets.Builder().setDisplayCutout(cutout).build());
        assertEquals(96f, sdk.getNotchHeight(), 0);
    }

    // Mail dialog
    @Test
    public void mailDialogSubmitReachesTheGame() {
        sdk.onGameStart();
        sdk.showMailDialog(3, "https://example.com/club", "customer", "param");
        MailDialog dialog = (MailDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("https://example.com/club", ((TextView) dialog.findViewById(R.id.tv_url)).getText().toString());
        // eb_key1 is any number; eb_key2 is 0.
        assertTrue(events().get(0), events().get(0).matches("custom s_enter_mail \\{eb_key1=\\d+, eb_key2=0}"));

        ((EditText) dialog.findViewById(R.id.et_mail)).setText("player@example.com");
        dialog.findViewById(R.id.btn_submit).performClick();
        // A valid address reports success with code 1 and no message, resumes the game and closes
        // the dialog.
        verify(game).onMailResult(true, 1, null);
        verify(game).onResumeGame();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void badMailAddressFails() {
        sdk.onGameStart();
        sdk.showMailDialog(3, "", "customer", "param");
        MailDialog dialog = (MailDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_mail)).setText("not a mail");
        dialog.findViewById(R.id.btn_submit).performClick();
        // An invalid address reports failure with code 3 and a message.
        verify(game).onMailResult(eq(false), eq(3), anyString());
    }

    // InterceptDialog
    @Test
    public void interceptDialogShowsAddressMailsSupportAndReports() throws Exception {
        flag("intercept");
        sdk.onGameStart();
        InterceptDialog dialog = (InterceptDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Your account is restricted. Please contact us at support@example.com",
                ((TextView) dialog.findViewById(R.id.tv_email)).getText().toString());
        // This event logs with the "event" prefix, unlike the "custom" and "system" ones above.
        assertTrue(events().contains("event refuse_switch_number {}"));

        dialog.findViewById(R.id.tv_go_setting).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        // The settings button opens a mailto intent to support with a prefilled subject and app
        // details.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@example.com", mail.getDataString());
        assertEquals("Dropping Ball feedback (version 1)", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("App: Dropping Ball\nName: Dropping Ball\nVersion: 1\n"));
        dialog.findViewById(R.id.img_close).performClick();
        assertFalse(dialog.isShowing());
    }
}
