/*
 * Holds remote values. AdListener.onRemoteConfig copies part of it into SwitchState, renaming some
 * on the way: buyTime to ballLimit, showTime to ballBonus, userGroup to numberConfigType.
 */
package com.draranex.sdk;

/**
 * Remote switches and values the platform reads from its A/B experiments.
 */
public class RemoteConfig {
    public boolean showRealMoney;
    public int frozenTimeFirst;
    public int frozenTimeSecond;
    public int showTime;
    public int buyTime;
    public int ballPrice;
    public double videoRatio;
    public double fullRatio;
    /**
     * Only the value 1 turns SwitchState.rateSwitch on; 2 leaves it off.
     */
    public int funRateSwitch;
    public int userGroup;
    public int userLevel;
    public boolean loginState;
    public boolean abTestEnabled;
    public boolean bigAbcSwitch;
    public boolean bigInitialSwitch;
    public boolean withdrawShowSwitch;
    public int numericalVersion;
    public String versionName;
    public int versionCode;
    public String appName;
}
