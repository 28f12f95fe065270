/*
 * Enumerates ad placements, each pairing a short tag with a numeric position id.
 */
package com.draranex.game;

/**
 * 广告点
 */

public enum AdPointId {
    /** 清除障碍 */
    Video_Clear_Obstructions("ji_1"),
    /** 视频领取球 */
    Video_Get_Ball("ji_2"),
    /** 视频领取离线获利 */
    Video_OfflineRevenue("ji_3"),
    /** 乐透转盘抽奖再来一次 */
    Video_Spin_TurnAgain("ji_5"),
    Video_Lighting("ji_6"),
    FullAd_LuckyWheel("fl_5", 2001),
    /** 神秘类型的全屏广告。 */
    FullAd_Mystery("fl_7", 2002),
    /** 开机广告位点 */
    OPEN_AD("fl_0", 1001)
    ;
    
    public static final int COM_VIDEO_POSITION_ID = 1010;

    public String tag;
    public int positionId;
    /**
     * Placements built with a tag alone get COM_VIDEO_POSITION_ID, so every Video_ constant shares
     * position id 1010 while the others carry their own.
     */
    AdPointId(String tag) {
        this.tag = tag;
        this.positionId = COM_VIDEO_POSITION_ID;
    }
    
    AdPointId(String tag, int positionId) {
        this.tag = tag;
        this.positionId = positionId;
    }
}
