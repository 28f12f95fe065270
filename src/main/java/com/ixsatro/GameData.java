package com.ixsatro;

import com.dradetra.aHLZaM;

import java.util.ArrayList;

/**
 * The player's main save: wallet, balls, props, lucky wheel, guides and rate prompt.
 */
public class GameData {
    public aHLZaM gold = new aHLZaM(0);
    public aHLZaM cashCoin = new aHLZaM(0);
    public int amazonGold;

    public int ballCount = 50;
    /** Seconds to the next ball; -1 while the count is at 50. */
    public int nextBallTime = -1;
    public int greenBallCount;
    public int ballMul = 1;
    public boolean isInitBallMul;

    public int endClearTime;
    public int endClearCoolTime;
    public int endLightTime;
    public int endLightCoolTime;
    public int dayGetBallCount;
    public int dayVideoGetBallCount;
    public boolean isPropsClearFree = true;
    public boolean isPropsLightsFree = true;

    /** -1 until a numerical version is chosen. */
    public int curNumericalVersion = -1;
    public boolean isUpdateUsersNew;
    public int openCount;
    public int todayOpenCount;
    public int openDayCount;
    public long curGameTime;

    public int todayLuckyWheelSpinCount;
    public int totalLuckyWheelSpinCount;
    public int totalLuckyWheelRewardCount;
    public int freeRewardStep;
    public int[][] bonusItems = new int[3][3];

    public int guideStep;
    public int guideLinkId;
    public ArrayList<Integer> finishGuideIds = new ArrayList<>();

    public int evaluateGuide;
    public long evaluateTime;

    /** Sets the ball multiplier once per save: 2 with the big initial values, else 1. */
    public void initBallMul(int numericalVersion, boolean bigInitial) {
        ballMul = bigInitial ? 2 : 1;
    }
}
