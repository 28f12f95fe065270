/*
 * Turns platform callbacks into game-thread work. State-changing callbacks are wrapped in a
 * Runnable and queued with Gdx.app.postRunnable, so these handlers touch the player, adHelper and
 * accountInfo only from the game thread. Each runnable reads the context fields when it runs and
 * skips the call if its target is still null. The result, message and mail callbacks go straight
 * to vW6kVM6a.x9uiNG8 on the calling thread.
 */
package com.draranex.sdk;

import com.badlogic.gdx.Gdx;
import com.dradetra.vW6kVM6a;
import com.draranex.game.GameContext;
import com.draranex.game.Player;

/**
 * The game's GameCallback. Each platform callback is posted to the game thread and handed to the
 * part of the game that owns it.
 */
public class AdListener implements GameCallback {
    private final GameContext context;
    /** Last account info the platform reported; sent with cash-out orders. */
    public String accountInfo;

    public AdListener(GameContext context) {
        this.context = context;
    }

    private void post(Runnable r) {
        Gdx.app.postRunnable(r);
    }

    @Override
    public void onRemoteConfig(RemoteConfig rc) {
        // Values are copied out of rc on the calling thread, before posting. Boolean switches
        // become 1 or 0 as SwitchState expects, funRateSwitch 2 gives false, and the fullRatio
        // cast turns 37.9 into 37.
        SwitchState s = new SwitchState();
        s.realMoney = rc.showRealMoney;
        s.bigAbcSwitch = rc.bigAbcSwitch ? 1 : 0;
        s.bigInitialSwitch = rc.bigInitialSwitch ? 1 : 0;
        s.withdrawShowSwitch = rc.withdrawShowSwitch ? 1 : 0;
        s.numericalVersion = rc.numericalVersion;
        s.rateSwitch = rc.funRateSwitch == 1;
        s.fullAdRatio = (int) rc.fullRatio;
        s.ballLimit = rc.buyTime;
        s.ballBonus = rc.showTime;
        s.clearCoolTime = rc.frozenTimeFirst;
        s.lightCoolTime = rc.frozenTimeSecond;
        s.numberConfigType = rc.userGroup;
        // If the player or its lucky wheel does not exist yet when this runs, the new state is
        // dropped, not kept for later.
        post(() -> {
            Player p = context.player;
            if (p != null && p.luckyWheel != null) p.luckyWheel.setRealMoneyState(s);
        });
    }

    @Override
    public void onVideoAdResult(int position, String result) {
        post(() -> {
            if (context.adHelper != null) context.adHelper.onVideoClosed(position, result);
        });
    }

    @Override
    public void onServerTime(long serverTimeMillis) {
        post(() -> {
            if (context.player != null) context.player.syncTime(serverTimeMillis);
        });
    }

    /**
     * onUserInfo, onAccountInfo and onAccountState all overwrite the same field, so the one posted
     * last wins.
     */
    @Override
    public void onUserInfo(String info) {
        post(() -> accountInfo = info);
    }

    @Override
    public void onAccountInfo(String info) {
        post(() -> accountInfo = info);
    }

    @Override
    public void onAccountState(int state, String info) {
        post(() -> accountInfo = info);
    }

    @Override
    public void onResult(boolean success, int code) {
        vW6kVM6a.x9uiNG8("AdListener", "onResult", success, code);
    }

    @Override
    public void onMessage(String message) {
        vW6kVM6a.x9uiNG8("AdListener", "onMessage", message);
    }

    @Override
    public void onMailResult(boolean success, int code, String message) {
        vW6kVM6a.x9uiNG8("AdListener", "onMailResult", success, code, message);
    }

    @Override
    public void onResumeGame() {
        post(() -> {
            if (context.player != null) context.player.onResume();
        });
    }
}
