package com.draranex.prexxp;

import com.draranex.game.ManagerBase;
import com.draranex.game.PlayerEventType;
import com.draranex.game.SceneSpec;
import com.draranex.sdk.SwitchState;
import com.ixsatro.ShareInviteData;

/**
 * Share invite state: shown only while real money is on; a red dot until the player has seen it.
 */
public class ShareInvitePresenter extends ManagerBase {
    /** Dollars paid for an invite. */
    public static float inviteReward = 1f;

    private SceneSpec spec;
    private ShareInviteData data;
    private boolean enabled;

    @Override
    protected void onInit() {
        spec = dataManager.shareInviteData;
        data = spec.getValue();
    }

    public void update(SwitchState state) {
        if (enabled != state.realMoney) {
            enabled = state.realMoney;
            player.dispatchEvent(PlayerEventType.OnShareInviteSwitch, enabled);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void markSeen(int id) {
        if (!data.seenIds.contains(id, false)) {
            data.seenIds.add(id);
            spec.restart(true);
            player.dispatchEvent(PlayerEventType.OnShareDetailRefresh);
        }
    }

    public boolean hasRedDot() {
        return enabled && !data.seenIds.contains(1, false);
    }
}
