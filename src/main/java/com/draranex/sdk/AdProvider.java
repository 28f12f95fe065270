/*
 * Lists each call the game makes into its platform layer. Reports that arrive later, such as
 * remote config, video ad results, account info and server time, come back through the
 * GameCallback given to setGameCallback. Only the getters, showVideoAd, isNetworkOk and
 * requestServerTime hand a value back directly.
 */
package com.draranex.sdk;

import com.badlogic.gdx.utils.ObjectMap;
import com.draranex.game.AdPointId;

/**
 * The platform layer the game talks to: ads, tracking, account, time and remote config.
 */
public interface AdProvider {
    void onEntranceButton(EntranceButtonType entranceButtonType);
    void refreshRemoteConfig();
    void trackEvent(int eventType, String eventName, Object value1, Object value2, ObjectMap<String, Object> extras);
    /**
     * The boolean comes back at once. GameCallback.onVideoAdResult is where a video's position and
     * result string are reported.
     */
    boolean showVideoAd(AdPointId pointId);
    void vibrate(long[] pattern);
    void trackAdEntry(AdPointId pointId);
    void trackAdTrigger(AdPointId pointId);
    void showOpenAd(AdPointId pointId);
    ObjectMap<String, Object> getConfigValues();
    void loadOpenAd(AdPointId pointId);
    void loadFullAd(AdPointId pointId);
    void onGameEnd();
    boolean isNetworkOk();
    void refreshTimeState();
    void onGameStart();
    void refreshAccount();
    void setNickname(String nickname);
    void loginWithToken(String token);
    void requestUserInfo();
    void requestAccountInfo();
    void queryAccount(int amount);
    void submitAmount(int amount);
    void confirmAmount(int amount);
    void openAccount();
    /**
     * The listener given here is the GameCallback that the reports above are delivered to.
     */
    void setGameCallback(GameCallback listener);
    void preloadRewardAd();
    void showFullAd(AdPointId adPointId);
    void openStorePage();
    void openContentUrl();
    void openPageUrl();
    void contactUs();
    void sendFeedback();
    String getCurrentRegion();
    void showMailDialog(int clubId, String URL, String customerUrl, String customParam);
    float getNotchHeight();
    long requestServerTime();
    void setLanguage(String language);
    boolean getBoolFlag(String key, boolean defaultValue);
}
