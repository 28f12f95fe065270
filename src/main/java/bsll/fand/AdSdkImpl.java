/*
 * Connects the game's AdProvider calls to the Android activity and to the ad, A/B-test, user, mail
 * and event-tracking singletons. Most methods post their work to the activity's UI thread through
 * runOnUi, which drops the task without notice once the activity is null or finishing. Results go
 * back to the game through gameCallback rather than through return values. The expected order is:
 * the constructor sets language and debug flags, setGameCallback, then initAds builds the
 * listeners and pushes the first RemoteConfig, then onGameStart attaches the user and mail
 * listeners, and the show methods attach ad listeners that removeAdListeners later detaches.
 * remoteConfig, configValues, abCache and adPositionIds are state shared across these calls.
 */
package bsll.fand;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import bsll.fand.multilan.LanguageManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.ObjectMap;
import com.draranex.game.AdPointId;
import com.draranex.sdk.AdProvider;
import com.draranex.sdk.EntranceButtonType;
import com.draranex.sdk.GameCallback;
import com.draranex.sdk.RemoteConfig;
import com.gyf.immersionbar.NotchUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TimeZone;

import org.json.JSONObject;

import unnamed.AbTestListener;
import unnamed.AbTestManager;
import unnamed.AdErrorType;
import unnamed.AdExtra;
import unnamed.AdInstance;
import unnamed.AdListener;
import unnamed.AdListenerDefaults;
import unnamed.AdLog;
import unnamed.AdManager;
import unnamed.AdTracker;
import unnamed.AdUnit;
import unnamed.AppNameResolver;
import unnamed.DebugFlags;
import unnamed.EventLogger;
import unnamed.EventTracker;
import unnamed.MailListener;
import unnamed.NetworkUtil;
import unnamed.ServerTime;
import unnamed.SupportManager;
import unnamed.TrackEvent;
import unnamed.UserListener;
import unnamed.UserManager;
import unnamed.ValueBuilder;

public class AdSdkImpl implements AdProvider {
    /**
     * Holds one experiment's JSON in abCache, so each A/B key is fetched from AbTestManager at
     * most once after it first returns a non-null config.
     */
    public static class AbEntry {
        JSONObject json;
    }
    /**
     * Set to true inside the task posted by onGameStart and set to false directly by onGameEnd.
     * reportGameStart sends its event only while this is true.
     */
    private boolean gameStarted = false;
    /**
     * Mirrors remoteConfig.showRealMoney after each refresh.
     */
    private boolean showRealMoney = false;
    /**
     * The single config object handed to gameCallback.onRemoteConfig. Its current field values are
     * the defaults for the next A/B read, so a value received once stays in place when a later
     * read finds no experiment or no field.
     */
    RemoteConfig remoteConfig = new RemoteConfig();
    /**
     * Counts isLocalTimeCorrect calls made while the server clock is not ready. It only ever
     * increases in this class, so after ten such calls the money experiment is no longer requested
     * again.
     */
    private int timeSyncRetries;
    /**
     * Epoch seconds recorded in initAds. reportGameStart measures from here.
     */
    private long gameStartTime;
    private UserListener userListener;
    private AdListener rewardAdListener;
    private AdListener fullAdListener;
    /**
     * Read once in the constructor. removeAdListeners uses it to detach splashListener.
     */
    private int splashExperimentId;
    private AbTestListener splashListener;
    private AdListener openAdListener;
    private boolean abTestEnabled;
    private MailListener mailListener;
    /**
     * Copied into remoteConfig on every refresh. Set in initAds and updated by userListener when
     * the login state changes.
     */
    private boolean loginState ;
    /**
     * Position of the most recent showVideoAd call, which rewardAdListener reports on reward.
     * Because there is only one field, a second showVideoAd before the reward arrives changes
     * which position is reported.
     */
    private int videoAdPosition;
    /**
     * Filled only in the constructor and read through getBoolFlag.
     */
    private final ObjectMap<String, Boolean> boolFlags = new ObjectMap<>();
    /**
     * Holds isNetworkOK, language and isTimeOk. getConfigValues hands this same map to the game.
     */
    private final ObjectMap<String, Object> configValues = new ObjectMap<>();
    HashMap<String, AbEntry> abCache = new HashMap<String, AbEntry>();
    /**
     * Every position ever passed to showFullAd, without duplicates, so removeAdListeners can
     * detach fullAdListener from each of them.
     */
    private ArrayList<Integer> adPositionIds = new ArrayList();
    public GameCallback gameCallback;
    GameActivity activity;
    /**
     * Gates refreshTimeState and requestServerTime. initAds sets it to true.
     */
    private boolean timeCheckEnabled = true;

    public AdSdkImpl(GameActivity activity) {
        this.activity = activity;
        // A snapshot taken at construction. Later changes to DebugFlags or AdLog are not seen by
        // getBoolFlag.
        this.boolFlags.put("testmode", DebugFlags.isEnabled("testmode"));
        this.boolFlags.put("skipguide", DebugFlags.isEnabled("skipguide"));
        this.boolFlags.put("isLog", AdLog.isEnabled());
        // Seeds the network state, so isNetworkOk has a stored value before the first
        // refreshTimeState.
        this.configValues.put("isNetworkOK", NetworkUtil.isNetworkOk(this.activity));
        String language = LanguageManager.getSystemLanguage(activity);
        LanguageManager.SavedLanguage savedLanguage = LanguageManager.getInstance().getSavedLanguage();
        // A language chosen by the user wins over the system language
        if (savedLanguage != null && !savedLanguage.isFollowSystem()) {
            language = savedLanguage.getLocale().getLanguage();
        }
        // Applies and stores the resolved language. For example, a system language of "en" with a
        // saved, non-following choice of "fr" resolves to "fr".
        LanguageManager.getInstance().setLanguage(this.activity, language);
        this.configValues.put("language", language);
        // The splash experiment is the money experiment.
        this.splashExperimentId = AbTestManager.getInstance().getExperimentId(AppConfig.AbKeys.MONEY);
    }

    /**
     * Sends the system event 513 with the user's active days and the number of seconds since
     * initAds, kept within 1 to 61. It is called only from refreshRemoteConfig, when the money
     * switch turns on.
     */
    private void reportGameStart() {
        if (this.gameStarted) {
            long elapsed = currentTimeSeconds() - this.gameStartTime;
            // Caps the value so all long waits fall into one bucket. For example, 5 s becomes 6,
            // 60 s becomes 61, and 200 s becomes 61.
            if (elapsed > 60L) {
                elapsed = 61L;
            } else {
                ++elapsed;
            }

            // Covers a device clock set back after initAds. For example, -10 s becomes -9 after
            // the increment, and this raises it to 1.
            if (elapsed <= 0L) {
                elapsed = 1L;
            }

            // Event type 513 makes trackEvent build a system event rather than a custom event.
            this.trackEvent(513, "starup_in_game", UserTracker.getInstance().getActiveDays(), (int)elapsed, null);
        }

    }

    /**
     * Integer division truncates, so any time within the same second gives the same value.
     */
    public static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000L;
    }
    @Override
    public void onEntranceButton(EntranceButtonType entranceButtonType) {

    }

    /**
     * Reads every A/B field on the UI thread, using the current remoteConfig value as the
     * fallback, then hands the whole object to the game.
     */
    @Override
    public void refreshRemoteConfig() {
        this.runOnUi(() -> {
            boolean oldShowRealMoney = remoteConfig.showRealMoney;
            showRealMoney = this.getAbBoolean(AppConfig.AbKeys.MONEY,"lucky_gold_switch", oldShowRealMoney);
            this.remoteConfig.showRealMoney = showRealMoney;
            // Only a false-to-true change triggers the report. A later refresh that reads true
            // again does not report a second time, and a switch back to false sends nothing.
            if (!oldShowRealMoney && showRealMoney) {
                this.reportGameStart();
            }
            if (AdLog.isEnabled()) {
                AdLog.log("AndroidSdkImpl", "ABtest > moneyJson m_isShowRealMoney:" + this.showRealMoney);
            }
            // Both frozen times read the same field name "frozen_time", but from two different
            // experiment keys.
            this.remoteConfig.frozenTimeFirst = this.getAbInt(AppConfig.AbKeys.FROZEN_TIME_FIRST, "frozen_time", remoteConfig.frozenTimeFirst);
            this.remoteConfig.frozenTimeSecond = this.getAbInt(AppConfig.AbKeys.FROZEN_TIME_SECOND, "frozen_time", remoteConfig.frozenTimeSecond);
            this.remoteConfig.showTime = this.getAbInt(AppConfig.AbKeys.BALL_SHOP, "show_time", remoteConfig.showTime);
            this.remoteConfig.buyTime = this.getAbInt(AppConfig.AbKeys.BALL_SHOP, "buy_time", remoteConfig.buyTime);
            this.remoteConfig.ballPrice = this.getAbInt(AppConfig.AbKeys.BALL_SHOP, "ball_price", remoteConfig.ballPrice);
            this.remoteConfig.videoRatio = this.getAbDouble(AppConfig.AbKeys.VIDEO_RATIO, "video_ratio", remoteConfig.videoRatio);
            this.remoteConfig.fullRatio = this.getAbDouble(AppConfig.AbKeys.FULL_RATIO, "full_ratio", remoteConfig.fullRatio);
            this.remoteConfig.funRateSwitch = this.getAbInt(AppConfig.AbKeys.FUN_RATE, "fun_rate_switch", remoteConfig.funRateSwitch);
            // These four values do not come from A/B configs. They are copied from UserTracker and
            // from the login state kept by this class.
            this.remoteConfig.userGroup = UserTracker.getInstance().getUserGroup();
            this.remoteConfig.userLevel = UserTracker.getInstance().getUserLevel();
            this.remoteConfig.loginState = this.loginState;
            this.remoteConfig.abTestEnabled = this.abTestEnabled;

            this.remoteConfig.bigAbcSwitch = this.getAbBoolean(AppConfig.AbKeys.BIG_SWITCH, "big_abc_switch", remoteConfig.bigAbcSwitch);
            this.remoteConfig.bigInitialSwitch = this.getAbBoolean(AppConfig.AbKeys.BIG_SWITCH, "big_initial_switch", remoteConfig.bigInitialSwitch);
            this.remoteConfig.withdrawShowSwitch = this.getAbBoolean(AppConfig.AbKeys.BIG_SWITCH, "withdraw_show_switch", remoteConfig.withdrawShowSwitch);
            this.remoteConfig.numericalVersion = this.getAbInt(AppConfig.AbKeys.BIG_SWITCH, "numerical_version", remoteConfig.numericalVersion);
            // Without a callback the refreshed values are stored but the game is not told. A
            // callback set after initAds sees them only on the next refreshRemoteConfig.
            if (this.gameCallback != null) {
                this.gameCallback.onRemoteConfig(this.remoteConfig);
            }
        });
    }

    /**
     * Resolves the label of this app's own package and falls back to an empty string when the
     * package cannot be found.
     */
    public static String getAppName(Context context) {
        String packageName = context.getPackageName();

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * For example, a brand "Acme" with model "X1" gives "Acme-X1".
     */
    public static String getDeviceName() {
        return Build.BRAND + "-" + Build.MODEL;
    }

    /**
     * Posts onUiTick directly through the activity, without the finishing check that runOnUi
     * applies.
     */
    public void scheduleUiTick() {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdSdkImpl.this.onUiTick();
            }
        });
    }

    /**
     * Any exception while reading the package info, or a null result, gives 0.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 1);
            versionCode = packageInfo != null ? packageInfo.versionCode : 0;
        } catch (Exception e) {
        }

        return versionCode;
    }

    /**
     * Combines name and code, for example "1.2.0_12". It falls back to "unknown" on any exception
     * or a null package info.
     */
    public static String getVersionName(Context context) {
        String versionName = "unknown";

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 1);
            if (packageInfo != null) {
                versionName = packageInfo.versionName + "_" + packageInfo.versionCode;
            }
        } catch (Exception e) {
        }

        return versionName;
    }

    /**
     * Builds and sends an event on the UI thread. Only EventLogger.CUSTOM_EVENT and 513 produce an
     * event. Any other type is dropped without logging.
     */
    @Override
    public void trackEvent(int eventType, String eventName, Object value1, Object value2, ObjectMap<String, Object> extras) {
        this.runOnUi(() -> {
            TrackEvent event;
            if (eventType == EventLogger.CUSTOM_EVENT) {
                event = EventTracker.getInstance().createCustomEvent(eventName);
            } else if (eventType == 513) {
                event = EventTracker.getInstance().createSystemEvent(eventName);
            } else {
                event = null;
            }

            if (event != null) {
                // Each value is stored by its runtime type. For example, an Integer 3 goes to
                // putNumber, Boolean true goes to putBoolean, and any other object is stored as
                // its toString text. A null value leaves the key unset.
                if (value1 != null) {
                    if (value1 instanceof Number) {
                        event.putNumber("eb_key1", (Number)value1);
                    } else if (value1 instanceof Boolean) {
                        event.putBoolean("eb_key1", (Boolean)value1);
                    } else if (value1 instanceof Date) {
                        event.putDate("eb_key1", (Date)value1);
                    } else {
                        event.putString("eb_key1", value1.toString());
                    }
                }

                if (value2 != null) {
                    if (value2 instanceof Number) {
                        event.putNumber("eb_key2", (Number)value2);
                    } else if (value2 instanceof Boolean) {
                        event.putBoolean("eb_key2", (Boolean)value2);
                    } else if (value2 instanceof Date) {
                        event.putDate("eb_key2", (Date)value2);
                    } else {
                        event.putString("eb_key2", value2.toString());
                    }
                }

                // A null or empty map is skipped. Each entry key is cast to String, so the game
                // must pass string keys.
                if (extras != null && extras.size > 0) {
                    Iterator iterator = extras.iterator();

                    while(iterator.hasNext()) {
                        ObjectMap.Entry entry = (ObjectMap.Entry)iterator.next();
                        event.getProperties().set((String)entry.key, entry.value);
                    }
                }

                if (AdLog.isEnabled()) {
                    AdLog.log("AndroidSdkImpl", "trackEvent:" + event.toString());
                }

                event.send();
            }

        });
    }

    /**
     * The same condition runOnUi applies. Callers use it to return early before posting anything.
     */
    private boolean isActivityAlive() {
        return this.activity != null && !this.activity.isFinishing();
    }

    /**
     * Decides whether the device clock matches the server clock. With no connection it returns
     * false. When the abtest debug flag is on it returns true without checking. When the server
     * clock is not ready it returns false and asks for the money experiment again, at most ten
     * times. Otherwise it compares the two clocks.
     */
    public boolean isLocalTimeCorrect() {
        boolean connected = NetworkUtil.isConnected(this.activity);
        boolean correct = false;
        if (!connected) {
            AdLog.log("TimeTag", "====无网络状态，无法校验服务器时间");
            return false;
        } else if (this.isAbTestEnabled()) {
            AdLog.logLabeled("TimeTag", "isTimeCorrect", "ab下发不需要校验服务器时间");
            return true;
        } else {
            AdLog.log("TimeTag", "isABTest为空默认校验或者ab下发需要校验服务器时间");
            if (!ServerTime.Clock.isReady()) {
                AdLog.log("TimeTag", "====服务器时间未初始化完成");
                // Counts every not-ready call, but only the first ten trigger a fresh experiment
                // request.
                ++this.timeSyncRetries;
                if (this.timeSyncRetries <= 10) {
                    AbTestManager.getInstance().requestExperiment(AbTestManager.getInstance().getExperimentId(AppConfig.AbKeys.MONEY));
                    AdLog.log("TimeTag", "====临时方案 处理进入无网络再有网络的问题 > 主动请求ab | 次数:" + this.timeSyncRetries);
                }

                return false;
            } else {
                // Both clocks are converted in the same fixed zone, so the device's own time zone
                // setting does not affect the result.
                long localTime = System.currentTimeMillis();
                long serverTime = ServerTime.Clock.getTime();
                // Local and server time count as equal when day of year and hour match in GMT-7
                Calendar localCalendar = Calendar.getInstance();
                localCalendar.setTimeZone(TimeZone.getTimeZone("GMT-7"));
                localCalendar.setTimeInMillis(localTime);
                Calendar serverCalendar = Calendar.getInstance();
                serverCalendar.setTimeZone(TimeZone.getTimeZone("GMT-7"));
                serverCalendar.setTimeInMillis(serverTime);
                long localDay = localCalendar.get(Calendar.DAY_OF_YEAR);
                long serverDay = serverCalendar.get(Calendar.DAY_OF_YEAR);
                long localHour = localCalendar.get(Calendar.HOUR_OF_DAY);
                long serverHour = serverCalendar.get(Calendar.HOUR_OF_DAY);
                // Minutes are ignored, so the comparison is by hour. For example, local 10:59 and
                // server 11:01 on the same day differ by two minutes but fail, while 10:00 and
                // 10:59 pass.
                if (localDay == serverDay && localHour == serverHour) {
                    correct = true;
                }

                AdLog.log("TimeTag", "====本机时间是否正确:" + correct + " ===本机时间:" + localDay + "天" + localHour + "小时，服务器时间:" + serverDay + "天" + serverHour + "小时。");
                return correct;
            }
        }
    }

    /**
     * Reads the abtest debug flag. This is separate from the abTestEnabled field, which comes from
     * UserManager and is reported in remoteConfig.
     */
    public boolean isAbTestEnabled() {
        return DebugFlags.isEnabled("abtest");
    }

    /**
     * Must run before the game relies on callbacks. It enables time checks, records the start
     * time, initialises UserTracker, builds the listener objects, reads login and version data,
     * and finally pushes the first config.
     */
    public void initAds() {
        this.timeCheckEnabled = true;
        // refreshTimeState only posts a task, so isTimeOk may not be stored yet when initAds
        // returns.
        this.refreshTimeState();
        this.gameStartTime = currentTimeSeconds();
        UserTracker.getInstance().init(AbTestManager.getInstance().getExperimentId(AppConfig.AbKeys.MONEY), this.activity);
        // Only onRewarded differs from the defaults. It tells the game that the video at
        // videoAdPosition finished.
        this.rewardAdListener = new AdListener() {
            @Override
            public void onAdShowed(AdInstance ad) {
                AdListenerDefaults.onAdShowed(this, ad);
            }

            @Override
            public void onAdLoadFailed(AdErrorType error) {
                AdListenerDefaults.onAdLoadFailed(this, error);
            }

            @Override
            public void onAdClicked(AdInstance ad) {
                AdListenerDefaults.onAdClicked(this, ad);
            }

            @Override
            public void onRewarded(AdInstance ad, ValueBuilder reward) {
                if (AdSdkImpl.this.gameCallback != null) {
                    if (AdLog.isEnabled()) {
                        Log.d("AndroidSdkImpl", "onRewarded video");
                    }

                    if (AdSdkImpl.this.gameCallback != null) {
                        AdSdkImpl.this.gameCallback.onVideoAdResult(AdSdkImpl.this.videoAdPosition, "finish");
                    }
                }

            }

            @Override
            public void onAdShowFailed(AdInstance ad, AdErrorType error) {
                AdListenerDefaults.onAdShowFailed(this, ad, error);
            }

            @Override
            public void onAdClosed(AdInstance ad) {
                AdListenerDefaults.onAdClosed(this, ad);
            }

            @Override
            public void onAdLoaded(AdInstance ad) {
                AdListenerDefaults.onAdLoaded(this, ad);
            }
        };
        // onAdShowed only logs. Every other event goes to AdListenerDefaults.
        this.fullAdListener = new AdListener() {
            @Override
            public void onAdShowed(AdInstance ad) {
                if (AdLog.isEnabled()) {
                    Log.d("AndroidSdkImpl", "onAdShowed FullAd");
                }

            }

            @Override
            public void onRewarded(AdInstance ad, ValueBuilder reward) {
                AdListenerDefaults.onRewarded(this, ad, reward);
            }

            @Override
            public void onAdClicked(AdInstance ad) {
                AdListenerDefaults.onAdClicked(this, ad);
            }

            @Override
            public void onAdClosed(AdInstance ad) {
                AdListenerDefaults.onAdClosed(this, ad);
            }

            @Override
            public void onAdShowFailed(AdInstance ad, AdErrorType error) {
                AdListenerDefaults.onAdShowFailed(this, ad, error);
            }

            @Override
            public void onAdLoaded(AdInstance ad) {
                AdListenerDefaults.onAdLoaded(this, ad);
            }

            @Override
            public void onAdLoadFailed(AdErrorType error) {
                AdListenerDefaults.onAdLoadFailed(this, error);
            }
        };
        new AdListener() {
            @Override
            public void onAdLoaded(AdInstance ad) {
                if (AdLog.isEnabled()) {
                    Log.d("AndroidSdkImpl", "onAdShowed BannerAd");
                }

            }

            @Override
            public void onRewarded(AdInstance ad, ValueBuilder reward) {
                AdListenerDefaults.onRewarded(this, ad, reward);
            }

            @Override
            public void onAdClicked(AdInstance ad) {
                AdListenerDefaults.onAdClicked(this, ad);
            }

            @Override
            public void onAdClosed(AdInstance ad) {
                AdListenerDefaults.onAdClosed(this, ad);
            }

            @Override
            public void onAdShowFailed(AdInstance ad, AdErrorType error) {
                AdListenerDefaults.onAdShowFailed(this, ad, error);
            }

            @Override
            public void onAdLoadFailed(AdErrorType error) {
                AdListenerDefaults.onAdLoadFailed(this, error);
            }

            @Override
            public void onAdShowed(AdInstance ad) {
                AdListenerDefaults.onAdShowed(this, ad);
            }
        };
        // Attached to the open-ad position by showOpenAd and detached by removeAdListeners.
        this.openAdListener = new AdListener() {
            @Override
            public void onAdShowed(AdInstance ad) {
                if (AdLog.isEnabled()) {
                    Log.d("AndroidSdkImpl", "onAdShowed OpenAd");
                }

            }

            @Override
            public void onRewarded(AdInstance ad, ValueBuilder reward) {
                AdListenerDefaults.onRewarded(this, ad, reward);
            }

            @Override
            public void onAdClicked(AdInstance ad) {
                AdListenerDefaults.onAdClicked(this, ad);
            }

            @Override
            public void onAdClosed(AdInstance ad) {
                AdListenerDefaults.onAdClosed(this, ad);
            }

            @Override
            public void onAdShowFailed(AdInstance ad, AdErrorType error) {
                AdListenerDefaults.onAdShowFailed(this, ad, error);
            }

            @Override
            public void onAdLoaded(AdInstance ad) {
                AdListenerDefaults.onAdLoaded(this, ad);
            }

            @Override
            public void onAdLoadFailed(AdErrorType error) {
                AdListenerDefaults.onAdLoadFailed(this, error);
            }
        };
        // Forwards user results to the game while a callback is set. onResult passes on success
        // and code but not the message.
        this.userListener = new UserListener() {
            @Override
            public void onUserInfo(String info) {
                if (AdSdkImpl.this.gameCallback != null) {
                    AdSdkImpl.this.gameCallback.onUserInfo(info);
                }

            }

            @Override
            public void onResult(boolean success, int code, String message) {
                if (AdSdkImpl.this.gameCallback != null) {
                    AdSdkImpl.this.gameCallback.onResult(success, code);
                }

            }

            @Override
            public void onMessage(String s) {
                if (AdSdkImpl.this.gameCallback != null) {
                    AdSdkImpl.this.gameCallback.onMessage(s);
                }

            }

            // The new state reaches the game only on the next refreshRemoteConfig, which copies
            // both fields into remoteConfig.
            @Override
            public void onLoginStateChanged(boolean state) {
                AdSdkImpl.this.loginState = state;
                AdSdkImpl.this.abTestEnabled = UserManager.getInstance().isAbTestUser();
            }
        };
        // Success is reported to the game as code 1 with a null message.
        this.mailListener = new MailListener() {
            @Override
            public void onFailure(int code, String message) {
                if (AdSdkImpl.this.gameCallback != null) {
                    AdSdkImpl.this.gameCallback.onMailResult(false, code, message);
                }

            }

            @Override
            public void onSuccess() {
                if (AdSdkImpl.this.gameCallback != null) {
                    AdSdkImpl.this.gameCallback.onMailResult(true, 1, (String)null);
                }

            }
        };
        this.loginState = UserManager.getInstance().isLoggedIn();
        this.abTestEnabled = UserManager.getInstance().isAbTestUser();
        this.remoteConfig.versionName = getVersionName(this.activity);
        this.remoteConfig.versionCode = getVersionCode(this.activity);
        this.remoteConfig.appName = AppNameResolver.resolve(this.activity);
        // Runs last, so that the task it posts sees the login state and version fields set just
        // above.
        this.refreshRemoteConfig();
    }

    /**
     * Detaches fullAdListener from every position recorded by showFullAd, openAdListener from the
     * open-ad position, and rewardAdListener from the common video position and position 1011.
     */
    public void removeAdListeners() {
        if (this.adPositionIds.size() > 0) {
            for(int i = 0; i < this.adPositionIds.size(); ++i) {
                AdManager.getInstance().removeListener(this.adPositionIds.get(i), this.fullAdListener);
            }
        }

        AdManager.getInstance().removeListener(AdPointId.OPEN_AD.positionId, this.openAdListener);
        AdManager.getInstance().removeListener(AdPointId.COM_VIDEO_POSITION_ID, this.rewardAdListener);
        AdManager.getInstance().removeListener(1011, this.rewardAdListener);
        // Splash listener removal is skipped when splashExperimentId is zero or negative.
        if (this.splashExperimentId > 0) {
            AbTestManager.getInstance().removeListener(this.splashExperimentId, this.splashListener);
        }

        // Both listeners stay null until initAds runs, so these checks allow this method to be
        // called before initAds.
        if (this.userListener != null) {
            UserManager.getInstance().removeUserListener(this.userListener);
        }

        if (this.mailListener != null) {
            UserManager.getInstance().removeMailListener(this.mailListener);
        }

    }

    /**
     * Returns false in both branches. Whether the video finished is reported later through
     * rewardAdListener and gameCallback.onVideoAdResult.
     */
    @Override
    public boolean showVideoAd(AdPointId pointId) {
        if (!this.isActivityAlive()) {
            return false;
        } else {
            // Set on the caller's thread before posting, so the position is recorded even if
            // runOnUi later drops the task.
            this.videoAdPosition = pointId.positionId;
            String tag = pointId.tag;
            this.runOnUi(() -> {
                if (AdLog.isEnabled()) {
                    AdLog.info("AndroidSdkImpl", "showVideoAd :" + pointId.positionId);
                }

                AdExtra.Builder builder = new AdExtra.Builder(null);
                // String concatenation turns a null tag into the text "null".
                builder.setTag("" + pointId.tag);
                AdExtra extra = builder.build();
                AdUnit adUnit = AdManager.getInstance().getAdUnit(pointId.positionId);
                // Unlike showFullAd, which calls addListener, this uses setListener on the unit.
                adUnit.setListener(this.rewardAdListener);
                adUnit.setActivity(this.activity);
                adUnit.showVideo(AdTracker.toShowOptions(extra));
            });
            return false;
        }
    }

    /**
     * A repeat index of -1 plays the pattern once. This runs on the caller's thread.
     */
    @Override
    public void vibrate(long[] pattern) {
        ((android.os.Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(pattern, -1);
    }

    /**
     * Runs synchronously on the caller's thread, with no activity check.
     */
    @Override
    public void trackAdEntry(AdPointId pointId) {
        AdExtra.Builder builder = new AdExtra.Builder(null);
        builder.setTag("" + pointId.tag);
        AdExtra extra = builder.build();
        AdTracker.trackEntry(pointId.positionId, extra);
    }



    @Override
    public void trackAdTrigger(AdPointId pointId) {
        AdExtra.Builder builder = new AdExtra.Builder(null);
        builder.setTag("" + pointId.tag);
        AdExtra extra = builder.build();
        AdTracker.trackTrigger(pointId.positionId, extra);
    }

    /**
     * Always uses the OPEN_AD position and tag. It needs the activity's splashAdLayout as its
     * container, and without one it only logs.
     */
    @Override
    public void showOpenAd(AdPointId pointId) {
        this.runOnUi(() -> {
            if (AdLog.isEnabled()) {
                AdLog.info("AndroidSdkImpl", "showOpenAd :" + AdPointId.OPEN_AD.positionId);
            }

            if (this.activity.splashAdLayout == null) {
                AdLog.info("AndroidSdkImpl", "showOpenAd :mActivity.mSplashAdLayout == null");
            } else {
                AdExtra.Builder builder = new AdExtra.Builder(null);
                builder.setTag(AdPointId.OPEN_AD.tag);
                AdExtra extra = builder.build();
                // Registers openAdListener on every call. removeAdListeners detaches it by
                // position.
                AdManager.getInstance().addListener(AdPointId.OPEN_AD.positionId, this.openAdListener);
                AdUnit adUnit = AdManager.getInstance().getAdUnit(AdPointId.OPEN_AD.positionId);

                adUnit.setActivity(this.activity);
                adUnit.setContainer(this.activity.splashAdLayout, 0);
                adUnit.show(AdTracker.toShowOptions(extra));
            }

        });
    }

    /**
     * Returns the live map, so the game sees later refreshes, and any change the game makes is
     * visible to this class.
     */
    @Override
    public ObjectMap<String, Object> getConfigValues() {
        return this.configValues;
    }

    /**
     * Any exception from getting or loading the unit is swallowed, so a failed load gives no
     * signal to the game.
     */
    @Override
    public void loadOpenAd(AdPointId pointId) {
        if (this.isActivityAlive()) {
            this.runOnUi(() -> {
                if (AdLog.isEnabled()) {
                    AdLog.info("AndroidSdkImpl", "loadOpenAd :" + AdPointId.OPEN_AD.positionId);
                }

                try {
                    AdManager.getInstance().getAdUnit(AdPointId.OPEN_AD.positionId).load();
                } catch (Exception e) {
                }

            });
        }
    }

    /**
     * Starts a load only. fullAdListener is attached later by showFullAd.
     */
    @Override
    public void loadFullAd(AdPointId pointId) {
        this.runOnUi(() -> {
            if (AdLog.isEnabled()) {
                AdLog.info("AndroidSdkImpl", "loadFullAd :" + pointId.positionId);
            }

            AdManager.getInstance().getAdUnit(pointId.positionId).load();
        });
    }

    /**
     * Set directly on the caller's thread rather than posted to the UI thread.
     */
    @Override
    public void onGameEnd() {
        this.gameStarted = false;
    }

    /**
     * Returns the value stored by the constructor or the last refreshTimeState, not a live network
     * check.
     */
    @Override
    public boolean isNetworkOk() {
        if (this.configValues.containsKey("isNetworkOK")) {
            return (Boolean)this.configValues.get("isNetworkOK");
        } else {
            return false;
        }
    }

    /**
     * The flag is checked again inside the task because it is read a second time when the posted
     * task runs. The network state is refreshed either way.
     */
    @Override
    public void refreshTimeState() {
        if (this.timeCheckEnabled) {
            this.runOnUi(() -> {
                this.configValues.put("isNetworkOK", NetworkUtil.isNetworkOk(this.activity));
                if (this.timeCheckEnabled) {
                    this.configValues.put("isTimeOk", this.isLocalTimeCorrect());
                }

            });
        }

    }

    @Override
    public void onGameStart() {
        // The user and mail listeners are attached here on the UI thread, and removeAdListeners
        // removes them.
        this.runOnUi(() -> {
            this.gameStarted = true;
            // Runs before the listeners are added, on the same UI task as the gameStarted update.
            UserTracker.getInstance().onGameStart(this.activity);
            UserManager.getInstance().addUserListener(this.userListener);
            UserManager.getInstance().addMailListener(this.mailListener);

            // Initialises support with the money experiment id and the email from AppConfig.
            SupportManager.getInstance().init(AbTestManager.getInstance().getExperimentId(AppConfig.AbKeys.MONEY), AppConfig.load(activity).optString(AppConfig.ConfigKeys.EMAIL), activity);
        });
    }

    @Override
    public void refreshAccount() {
        this.runOnUi(() -> {
            UserManager.getInstance().refreshAccount();
        });
    }

    @Override
    public void setNickname(String nickname) {
        this.runOnUi(() -> {
            UserManager.getInstance().setNickname(nickname);
        });
    }

    @Override
    public void loginWithToken(String token) {
        this.runOnUi(() -> {
            UserManager.getInstance().loginWithToken(this.activity,token);
        });
    }

    @Override
    public void requestUserInfo() {
        this.runOnUi(() -> {
            UserManager.getInstance().requestUserInfo();
        });
    }

    /**
     * Calls gameCallback without a null check, so setGameCallback must have run first.
     */
    @Override
    public void requestAccountInfo() {
        this.runOnUi(() -> {
            this.gameCallback.onAccountInfo(UserManager.getInstance().getAccountInfo());
        });
    }

    /**
     * Reports both account state and account info in one callback. This also needs gameCallback to
     * be set.
     */
    @Override
    public void queryAccount(int amount) {
        this.runOnUi(() -> {
            this.gameCallback.onAccountState(UserManager.getInstance().getAccountState(),UserManager.getInstance().getAccountInfo());
        });
    }

    @Override
    public void submitAmount(int amount) {
        this.runOnUi(() -> {
            UserManager.getInstance().submitAmount(amount);
        });
    }

    @Override
    public void confirmAmount(int amount) {
        this.runOnUi(() -> {
            UserManager.getInstance().confirmAmount(amount);
        });
    }

    @Override
    public void openAccount() {
        this.runOnUi(() -> {
            UserManager.getInstance().openAccount();
        });
    }

    public void resumeGame() {
        this.runOnUi(() -> {
            if (this.gameCallback != null) {
                this.gameCallback.onResumeGame();
            }

        });
    }

    /**
     * A plain assignment. Tasks already posted read this field when they run, so they see the
     * newest callback.
     */
    @Override
    public void setGameCallback(GameCallback listener) {
        this.gameCallback = listener;
    }

    /**
     * Loads the common video position ahead of time. rewardAdListener is attached only when
     * showVideoAd runs.
     */
    @Override
    public void preloadRewardAd() {
        this.runOnUi(() -> {
            AdUnit loader = AdManager.getInstance().getAdUnit(AdPointId.COM_VIDEO_POSITION_ID);
            loader.setActivity(this.activity);
            loader.load();
        });
    }

    @Override
    public void showFullAd(AdPointId adPointId) {
        // The position is recorded before the activity check and without duplicates. This lets
        // removeAdListeners detach fullAdListener from every position that was ever requested.
        if (!this.adPositionIds.contains(adPointId.positionId)) {
            this.adPositionIds.add(adPointId.positionId);
        }

        if (this.isActivityAlive()) {
            int positionId = adPointId.positionId;
            String tag = adPointId.tag;
            this.runOnUi(() -> {
                if (AdLog.isEnabled()) {
                    AdLog.info("AndroidSdkImpl", "showFullAd :" + adPointId.positionId);
                }

                AdExtra.Builder builder = new AdExtra.Builder(null);
                builder.setTag("" + adPointId.tag);
                AdExtra extra = builder.build();
                AdUnit adUnit = AdManager.getInstance().getAdUnit(adPointId.positionId);
                // Adds the listener on every call. removeAdListeners detaches it once for each
                // recorded position.
                adUnit.addListener(this.fullAdListener);
                adUnit.setActivity(this.activity);
                adUnit.show(AdTracker.toShowOptions(extra));
            });
        }
    }

    /**
     * Returns the cached JSON for abKey, or fetches it and caches it only when it is non-null. A
     * missing experiment is therefore asked for again on every read, while a found one is reused
     * for as long as this object lives. field and defaultValue are used only in the log line.
     */
    private JSONObject getAbJson(String abKey, String field, Object defaultValue) {
        AbEntry entry = this.abCache.get(abKey);
        JSONObject json;
        if (entry == null) {
            json = AbTestManager.getInstance().getExperimentConfig(abKey);
            if (json != null) {
                entry = new AbEntry();
                entry.json = json;
                this.abCache.put(abKey, entry);
                if (AdLog.isEnabled()) {
                    AdLog.log("AndroidSdkImpl", "ABtest :" + abKey + ", jsonObj:" + json + ", key:" + field + ", defaultValue" + defaultValue);
                }
            }
        } else {
            json = entry.json;
        }

        return json;
    }

    private int getAbInt(String abKey, String field, int defaultValue) {
        JSONObject json = this.getAbJson(abKey, field, defaultValue);
        // For example, {"show_time": 30} gives 30, and a missing field or missing experiment gives
        // defaultValue.
        return json != null ? json.optInt(field, defaultValue) : defaultValue;
    }

    private double getAbDouble(String abKey, String field, double defaultValue) {
        JSONObject json = this.getAbJson(abKey, field, defaultValue);
        return json != null ? json.optDouble(field, defaultValue) : defaultValue;
    }

    // Switches are sent as ints: 1 is on, anything else is off
    private boolean getAbBoolean(String abKey, String field, boolean defaultValue) {
        JSONObject json = this.getAbJson(abKey, field, defaultValue);
        // The fallback is encoded so a missing field keeps the default. A default of true falls
        // back to 1, which gives true. A default of false falls back to 2, which gives false. A
        // field value of 0 gives false.
        return json != null ? json.optInt(field, defaultValue ? 1 : 2) == 1 : defaultValue;
    }

    /**
     * Tries the store app's market URI first, then the web listing. If neither resolves to an
     * activity, nothing opens.
     */
    @Override
    public void openStorePage() {
        this.runOnUi(() -> {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("market://details?id=" + this.activity.getPackageName()));
            if (intent.resolveActivity(this.activity.getPackageManager()) != null) {
                this.activity.startActivity(intent);
            } else {
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName()));
                if (intent.resolveActivity(this.activity.getPackageManager()) != null) {
                    this.activity.startActivity(intent);
                }
            }

        });
    }

    @Override
    public void openContentUrl() {
        this.runOnUi(() -> {
            // The URL comes from AppConfig on each call. Any failure to start the activity is only
            // printed.
            Uri contentUrl = Uri.parse(AppConfig.load(activity).optString(AppConfig.ConfigKeys.CONTENT_URL));
            Intent contentUrlIntent = new Intent();
            contentUrlIntent.setAction("android.intent.action.VIEW");
            contentUrlIntent.setData(contentUrl);

            try {
                activity.startActivity(contentUrlIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void openPageUrl() {
        this.runOnUi(() -> {
            // The same flow as openContentUrl, but using the PAGE_URL key.
            Uri contentUrl = Uri.parse(AppConfig.load(activity).optString(AppConfig.ConfigKeys.PAGE_URL));
            Intent contentUrlIntent = new Intent();
            contentUrlIntent.setAction("android.intent.action.VIEW");
            contentUrlIntent.setData(contentUrl);

            try {
                activity.startActivity(contentUrlIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    @Override
    public void contactUs() {
        // Reads the address on the caller's thread, before posting.
        String adminEmail = AppConfig.load(activity).optString(AppConfig.ConfigKeys.EMAIL);
        runOnUi(() -> {
            try {
                Intent email = new Intent("android.intent.action.SEND");
                email.setType("message/rfc822");
                email.putExtra("android.intent.extra.EMAIL", new String[]{adminEmail});
                // The subject joins app name, "_GP_", device name and "_V" with the version, for
                // example "App_GP_Acme-X1_V1.2.0_12".
                email.putExtra("android.intent.extra.SUBJECT", getAppName(activity) + "_GP_" + getDeviceName() + "_V" + getVersionName(activity));
                email.putExtra("android.intent.extra.TEXT", "");
                // Any Throwable, including the lack of an email app, is swallowed.
                this.activity.startActivity(Intent.createChooser(email, "Select email application."));
            } catch (Throwable e) {
            }
        });
    }

    @Override
    public void sendFeedback() {
        String adminEmail = AppConfig.load(activity).optString(AppConfig.ConfigKeys.EMAIL);
        runOnUi(() -> {
            try {
                Intent email = new Intent("android.intent.action.SEND");
                email.setType("message/rfc822");
                email.putExtra("android.intent.extra.EMAIL", new String[]{adminEmail});
                // Matches contactUs, except that the subject carries a "Feedback_" prefix.
                email.putExtra("android.intent.extra.SUBJECT", "Feedback_" + getAppName(activity) + "_GP_" + getDeviceName() + "_V" + getVersionName(activity));
                email.putExtra("android.intent.extra.TEXT", "");
                this.activity.startActivity(Intent.createChooser(email, "Select email application."));
            } catch (Throwable e) {
            }
        });
    }

    /**
     * Falls back to an empty string when AbTestManager throws. The result is logged either way.
     */
    @Override
    public String getCurrentRegion() {
        String region = "";

        try {
            region = AbTestManager.getInstance().getCurrentRegion();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        AdLog.info("AndroidSdkImpl", "GetCurrentRegion: " + region);
        return region;
    }

    @Override
    public void showMailDialog(int clubId, String url, String customerUrl, String customParam) {
        runOnUi(() -> {
            MailDialog dialog = new MailDialog(this.activity);
            dialog.setup(this, clubId, url, customerUrl);
            dialog.show();
            // Logs entry to the mail dialog as a custom event with active days and 0.
            this.trackEvent(EventLogger.CUSTOM_EVENT, "s_enter_mail", UserTracker.getInstance().getActiveDays(), 0, null);
            // The submit listener is attached after show, with this object, the customer URL, the
            // club id and the dialog.
            dialog.setOnSubmitListener(new MailDialogListener(this, customerUrl, clubId, dialog));
        });
    }

    /**
     * Returns 0 on screens without a notch.
     */
    @Override
    public float getNotchHeight() {
        if (NotchUtils.hasNotchScreen(activity)) {
            return NotchUtils.getNotchHeight(activity);
        }
        return 0.0F;
    }

    /**
     * Always returns 0. The actual time is delivered through gameCallback.onServerTime on the UI
     * thread, or not at all when time checks are disabled.
     */
    @Override
    public long requestServerTime() {
        if (!timeCheckEnabled){
            return 0l;
        }
        runOnUi(() -> {
            // With the abtest debug flag on, device time is sent instead of server time. This
            // branch calls gameCallback without a null check.
            if (isAbTestEnabled()) {
                long currentTimeMillis = System.currentTimeMillis();
                gameCallback.onServerTime(currentTimeMillis);
                AdLog.log("TimeTag", "ABTest测试模式 - 使用系统时间");
            } else {
                // Sends 0 while the server clock is not ready, so the game must treat 0 as
                // "unknown".
                long serverTime = ServerTime.Clock.isReady()
                        ? ServerTime.Clock.getTime()
                        : 0L;
                if (gameCallback != null) {
                    gameCallback.onServerTime(serverTime);
                }
            }
        });
        return 0l;
    }

    @Override
    public void setLanguage(String language) {
        runOnUi(() -> {
            AdLog.log("MultiLanguageAPI", "Game Call Set Language : " +language);
            LanguageManager.getInstance().setLanguage(activity,language);
        });
    }

    /**
     * Only the three keys set in the constructor exist. Any other key returns defaultValue.
     */
    @Override
    public boolean getBoolFlag(String key, boolean defaultValue) {
        return boolFlags.containsKey(key) ? boolFlags.get(key) : defaultValue;
    }

    /**
     * Drops the task without notice when the activity is null or finishing, so posted requests may
     * never run or call back.
     */
    private void runOnUi(Runnable runnable) {
        if (this.activity != null && !this.activity.isFinishing()) {
            this.activity.runOnUiThread(runnable);
        }

    }

    /**
     * The target of scheduleUiTick. It currently does nothing.
     */
    public void onUiTick() {
    }
}
