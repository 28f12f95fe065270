package com.ixsatro;

import com.badlogic.gdx.utils.Array;

/**
 * Share invite marks the player has already seen.
 */
public class ShareInviteData {
    public Array<Integer> seenIds = new Array<>();
}
