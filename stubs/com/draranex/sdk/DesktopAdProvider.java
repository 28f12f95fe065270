// Stand-in for the Android platform SDK (AdSdkImpl) on desktop.
package com.draranex.sdk;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.ObjectMap;
import com.draranex.game.AdPointId;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Properties;

/**
 * Answers through the GameCallback as the platform would: a video ad plays at once and reports
 * "finish", server time comes from the clock, flags and remote config come from a settings file
 * (Java properties named after the RemoteConfig fields, plus isLog/testmode) when one is given.
 * Ads, tracking, account and pages do nothing.
 */
public class DesktopAdProvider implements AdProvider {
    private final Properties settings = new Properties();
    private final ObjectMap<String, Object> configValues = new ObjectMap<>();
    private final RemoteConfig remoteConfig = new RemoteConfig();
    private GameCallback callback;

    public DesktopAdProvider(String settingsFile) {
        if (settingsFile != null) {
            try (InputStream in = new FileInputStream(settingsFile)) {
                settings.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        configValues.put("language", settings.getProperty("language", Locale.getDefault().getLanguage()));
    }

    @Override public void setGameCallback(GameCallback listener) { callback = listener; }

    @Override
    public void refreshRemoteConfig() {
        for (Field f : RemoteConfig.class.getFields()) {
            String v = settings.getProperty(f.getName());
            if (v == null) continue;
            try {
                Class<?> t = f.getType();
                if (t == boolean.class) f.setBoolean(remoteConfig, Boolean.parseBoolean(v) || "1".equals(v));
                else if (t == int.class) f.setInt(remoteConfig, Integer.parseInt(v.trim()));
                else if (t == double.class) f.setDouble(remoteConfig, Double.parseDouble(v.trim()));
                else f.set(remoteConfig, v);
            } catch (IllegalAccessException | NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (callback != null) callback.onRemoteConfig(remoteConfig);
    }

    @Override
    public boolean showVideoAd(AdPointId pointId) {
        if (callback != null) callback.onVideoAdResult(pointId.positionId, "finish");
        return false;
    }

    @Override
    public long requestServerTime() {
        if (callback != null) callback.onServerTime(System.currentTimeMillis());
        return 0L;
    }

    @Override
    public boolean getBoolFlag(String key, boolean defaultValue) {
        String v = settings.getProperty(key);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    @Override public ObjectMap<String, Object> getConfigValues() { return configValues; }
    @Override public boolean isNetworkOk() { return true; }
    @Override public String getCurrentRegion() { return settings.getProperty("region", Locale.getDefault().getCountry()); }
    @Override public void setLanguage(String language) { configValues.put("language", language); }
    @Override public float getNotchHeight() { return 0f; }

    @Override
    public void trackEvent(int eventType, String eventName, Object value1, Object value2, ObjectMap<String, Object> extras) {
        Gdx.app.log("trackEvent", eventType + " " + eventName + " " + value1 + " " + value2);
    }

    @Override public void vibrate(long[] pattern) { }
    @Override public void onEntranceButton(EntranceButtonType entranceButtonType) { }
    @Override public void trackAdEntry(AdPointId pointId) { }
    @Override public void trackAdTrigger(AdPointId pointId) { }
    @Override public void showOpenAd(AdPointId pointId) { }
    @Override public void loadOpenAd(AdPointId pointId) { }
    @Override public void loadFullAd(AdPointId pointId) { }
    @Override public void showFullAd(AdPointId adPointId) { }
    @Override public void preloadRewardAd() { }
    @Override public void onGameEnd() { }
    @Override public void onGameStart() { }
    @Override public void refreshTimeState() { }
    @Override public void refreshAccount() { }
    @Override public void setNickname(String nickname) { }
    @Override public void loginWithToken(String token) { }
    @Override public void requestUserInfo() { }
    @Override public void requestAccountInfo() { }
    @Override public void queryAccount(int amount) { }
    @Override public void submitAmount(int amount) { }
    @Override public void confirmAmount(int amount) { }
    @Override public void openAccount() { }
    @Override public void openStorePage() { }
    @Override public void openContentUrl() { }
    @Override public void openPageUrl() { }
    @Override public void contactUs() { }
    @Override public void sendFeedback() { }
    @Override public void showMailDialog(int clubId, String URL, String customerUrl, String customParam) { }
}
