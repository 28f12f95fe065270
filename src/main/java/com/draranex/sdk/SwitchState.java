package com.draranex.sdk;

/**
 * The game's view of the remote switches and values (built from RemoteConfig by AdListener).
 * Int switches are 1 for on.
 */
public class SwitchState {
    public boolean realMoney;
    public int bigAbcSwitch;
    public int bigInitialSwitch;
    public int withdrawShowSwitch;
    public int numericalVersion;
    public boolean rateSwitch;
    public boolean upgradeUser;
    public boolean primaryPending;
    public boolean secondaryPending;
    /** Percent chance (0-100) that the mystery full ad plays. */
    public int fullAdRatio;
    public int ballLimit;
    public int ballBonus;
    public int clearCoolTime;
    public int lightCoolTime;
    public int numberConfigType;
}
