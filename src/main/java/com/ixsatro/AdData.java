package com.ixsatro;

import com.badlogic.gdx.utils.ObjectMap;

/**
 * Ad statistics: plays per ad point and finished videos, daily and total.
 */
public class AdData {
    public ObjectMap<String, Integer> playCount = new ObjectMap<>();
    public ObjectMap<String, Integer> dailyPlayCount = new ObjectMap<>();
    public int totalVideoFinishCount;
    public int dailyVideoFinishCount;
    public int dailySendBallFallCount;
}
