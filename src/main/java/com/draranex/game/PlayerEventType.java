/*
 * Lists the event types carried by EventBus, which sizes its listener table by the number of
 * constants and indexes it by ordinal.
 */
package com.draranex.game;

public enum PlayerEventType {

    OnSecondTick,
    OnNewDayComing,
    /**
     * EventBus gives this type extra handling: listeners that are neither Runnable nor
     * ArgsCallback are called as RewardCallback with args[0] as the AdPointId.
     */
    VideoReward,
    onEnterForeground,
    OnNewGuideFinish,//当新手引导结束
    OnAPPBackKeyEvent,//返回键事件
    ScoreUpdate,
    MoneyCoinChange,//对应金币变化的时候调用
    ShowMoneyFlyEffect,
    RealMoneySwitchChange,
    OnDownloadFaceBookHeadIconFinish,//下载头像完成可以直接使用
    // 玩家状态相关
    OnCashChanged,
    OnCashChangedAni,
    OnGoldChanged,
    OnGoldChangedAni,
    OnAmazonGoldChanged,
    OnAmazonGoldChangedAni,
    OnBallCountChanged,
    OnCashOutOk,
    OnRealMoneyChanged,

    OnNextBallTimeChanged,
    OfflineReward,
    OnPropsLightsReward,
    OnCheckGuideMailButtonState,
    OnCheckGuideFBButtonState,
    OnFanGuideReward,
    OnGuideOk,
    OnShareInviteSwitch,
    OnShareCrossSwitch,
    OnShareNotifyShow,
    OnShareDetailRefresh,
    OnShareRewardChangedAni,
    OnShareRewardResponded,
    OnBigAbcSwitchChanged,
    OnBigInitialSwitchChanged,
    OnWithdrawShowSwitchChanged,
    OnNumericalVersionChanged,
    OnAbcCountChanged,
}
