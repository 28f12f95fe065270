package com.draranex.game;

/**
 * Results of game checks; the name keys the tip text in res/splinko_tips.json.
 */
public enum ResultCode {
    Ok,
    No,
    Evaluate_Ab_Close,
    Evaluate_Time,
    noUnderReview,
    ;

    public boolean isOk() {
        return this == Ok;
    }

    public boolean isFailed() {
        return this != Ok;
    }
}
