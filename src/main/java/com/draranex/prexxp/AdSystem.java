/*
 * Manages gold and cash coin held in the GameData from dataManager.gameData. Each change replaces
 * data.gold or data.cashCoin with the value returned by a method on the current value. It then
 * flags spec and dispatches OnGoldChanged or OnCashChanged. The long overloads of addGold and
 * spendGold wrap the amount in aHLZaM and delegate.
 */
package com.draranex.prexxp;

import com.draranex.game.ManagerBase;
import com.draranex.game.PlayerEventType;
import com.draranex.game.SceneSpec;
import com.dradetra.aHLZaM;
import com.dradetra.vW6kVM6a;
import com.ixsatro.GameData;

/**
 * 金币与现金币统一管理
 */
public class AdSystem extends ManagerBase{
    
    public SceneSpec spec;
    public GameData data;

    public AdSystem(){
    }

    @Override
    protected void onInit() {
        spec = dataManager.gameData;
        data = spec.getValue();
    }

    public boolean hasEnoughGold(long amounts) {
        // The answer comes entirely from data.gold.d3t for the wrapped amount; spendGold(aHLZaM)
        // uses the same call as its gate.
        return data.gold.d3t(new aHLZaM(amounts));
    }

    // 是否有足够的现金币
    public boolean hasEnoughCash(long amounts) {
        return data.cashCoin.d3t() >= amounts;
    }
    // 增加现金币
    public void addCash(long amounts) {
        data.cashCoin = data.cashCoin.x9uiNG8(amounts);
        spec.markDirty();
        player.dispatchEvent(PlayerEventType.OnCashChanged);
    }
    public void spendCash(long amounts) {
        data.cashCoin = data.cashCoin.d3t(amounts);
        spec.markDirty();
        player.dispatchEvent(PlayerEventType.OnCashChanged);
    }

    public void addGold(long amounts) {
        addGold(new aHLZaM(amounts));
    }
    /** 扣除金币，成功返回 true，失败返回 false */
    public boolean spendGold(long amounts) {
        return spendGold(new aHLZaM(amounts));
    }
    /** 扣除金币，成功返回 true，失败返回 false */
    public boolean spendGold(aHLZaM amounts) {
        // Gold is changed and OnGoldChanged sent only when d3t accepts the amount; otherwise the
        // amount is passed to vW6kVM6a.x9uiNG8 and false is returned with data left as it was.
        if (data.gold.d3t(amounts)) {
            data.gold = data.gold.z10M9042(amounts);
            spec.restart(true);
            player.dispatchEvent(PlayerEventType.OnGoldChanged);
            return true;
        } else {
            vW6kVM6a.x9uiNG8("扣金币失败：", new Object[]{amounts});
            return false;
        }
    }
    /** 加金币 */
    public void addGold(aHLZaM amounts) {
        data.gold = data.gold.x9uiNG8(amounts);
        spec.markDirty();
        player.dispatchEvent(PlayerEventType.OnGoldChanged);
    }


}
