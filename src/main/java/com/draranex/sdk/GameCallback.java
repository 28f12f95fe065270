/*
 * The platform layer calls these to report config, ad, account, mail and time results. AdListener
 * implements them and posts the state-changing ones to the game thread.
 */
package com.draranex.sdk;

/**
 * What the platform layer reports back to the game.
 */
public interface GameCallback {
    void onRemoteConfig(RemoteConfig remoteConfig);
    void onVideoAdResult(int position, String result);
    void onUserInfo(String info);
    void onResult(boolean success, int code);
    void onMessage(String message);
    void onMailResult(boolean success, int code, String message);
    void onAccountInfo(String accountInfo);
    void onAccountState(int state, String accountInfo);
    void onResumeGame();
    void onServerTime(long serverTimeMillis);
}
