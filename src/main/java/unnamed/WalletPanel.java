/*
 * Top wallet bar showing the player's gold, cash, an item-count title and spin info. Its buttons
 * open dialogs, and reward popups appear as cash crosses thresholds. setup must run after
 * construction: it looks up the buttons by name, fills their texts, subscribes to player events
 * and installs an update listener. Qbk creates the navigator and the WalletPresenter, O189
 * disposes the presenter and removes the update listener, and g9m2K drops the player listeners.
 * Nzwm forwards frame deltas to the presenter.
 */
package unnamed;

import com.draranex.game.GameContext;
import com.draranex.game.Player;
import com.draranex.game.PlayerEventType;
import com.draranex.prexxp.LuckyWheelModel;
import com.ixsatro.RedeemConfig;

public class WalletPanel extends com.dradetra.m538 {
    private com.dradetra.pxl95Jsw amazonButton;
    private com.dradetra.pxl95Jsw goldButton;
    private com.dradetra.pxl95Jsw cashButton;
    private com.dradetra.pxl95Jsw settingButton;
    private com.dradetra.pxl95Jsw spinInfoButton;
    
    private com.dradetra.m538.z10M9042 updateListener;
    
    private WalletPresenter presenter;
    
    private Navigator navigator;
    /**
     * Both are read once at construction from the shared Nzwm context, so the panel keeps that
     * player for its lifetime.
     */
    private GameContext game = (GameContext) Nzwm;
    private Player player = game.player;
    
    public WalletPanel() {
        LuckyWheelModel wheel = player.luckyWheel;
        
        sh3();
    }
    
    private void bindEvents() {
        // Every handler is registered with this panel as owner, which lets g9m2K remove them
        // together via removeListeners(this).
        player.registerRunnable(this, PlayerEventType.OnCashChanged, () -> {
            refreshCashText();
            
            // Reward popups are considered only when checkEvaluate(2) reports ok.
            if (player.luckyWheel.checkEvaluate(2).isOk()) {
                // Cash coin is divided by 10000 and floored, e.g. 35000 coins give 3 units. The
                // tiny epsilon keeps a quotient just under a whole number from losing a unit.
                int cashUnits = (int) Math.floor(player.luckyWheel.getCashCoin() / 10000.0 + 0.00000001);
                RedeemConfig.ItemMeta spin = player.cashOutManager.getItemMeta(2);
                // With ascending thresholds, collectVal 20 and thresholds 0.5, 0.75 and 1.0 give
                // bounds 10, 15 and 20. Then 12 units opens the popup with 3, 16 with 4, 20 or
                // more with 5, and fewer than 10 opens nothing.
                float[] wheelPercentage = player.luckyWheel.getEvaluateThresholds();
                // lower bounds are compared against the truncated threshold
                if (cashUnits>=(long)(spin.collectVal*wheelPercentage[0])&& cashUnits<spin.collectVal*wheelPercentage[1]){
                    navigator.x9uiNG8(RewardPopup.class, new Object[]{2, 3});
                }else if (cashUnits>=(long)(spin.collectVal*wheelPercentage[1])&& cashUnits<spin.collectVal*wheelPercentage[2]){
                    navigator.x9uiNG8(RewardPopup.class, new Object[]{2, 4});
                }else if (cashUnits>=(long)(spin.collectVal*wheelPercentage[2])){
                    navigator.x9uiNG8(RewardPopup.class, new Object[]{2, 5});
                }
            }
        });
        
        // Each of these events refreshes only its own widget; two different events share
        // refreshTitle.
        player.registerRunnable(this, PlayerEventType.OnRealMoneyChanged, () -> refreshRealMoney());
        player.registerRunnable(this, PlayerEventType.OnGoldChanged, () -> refreshGoldText());
        player.registerRunnable(this, PlayerEventType.OnAbcCountChanged, () -> refreshTitle());
        player.registerRunnable(this, PlayerEventType.OnWithdrawShowSwitchChanged, ()-> refreshTitle());
    }
    
    private void refreshGoldText() {
        goldButton.tEU36aZ(player.luckyWheel.getGoldText());
    }
    
    private void bindButtons() {
        // The Amazon, gold and cash buttons behave alike: they open WithdrawDialog only when real
        // money is enabled, but always report their cash index (5, 3, 4).
        amazonButton.x9uiNG8(b -> {
            com.dradetra.vW6kVM6a.x9uiNG8("m_btnAmazon");
            if (player.luckyWheel.isRealMoneyEnabled()) {
                navigator.x9uiNG8(WithdrawDialog.class, new Object[0]);
            }
            game.eventReporter.reportCashIndex(5);
        });
        
        goldButton.x9uiNG8(b -> {
            com.dradetra.vW6kVM6a.x9uiNG8("m_btnGold");
            if (player.luckyWheel.isRealMoneyEnabled()) {
                navigator.x9uiNG8(WithdrawDialog.class, new Object[0]);
            }
            game.eventReporter.reportCashIndex(3);
        });
        
        cashButton.x9uiNG8(b -> {
            com.dradetra.vW6kVM6a.x9uiNG8("m_btnCash");
            if (player.luckyWheel.isRealMoneyEnabled()) {
                navigator.x9uiNG8(WithdrawDialog.class, new Object[0]);
            }
            game.eventReporter.reportCashIndex(4);
        });
        
        settingButton.x9uiNG8(b -> {
            com.dradetra.vW6kVM6a.x9uiNG8("m_btnSetting");
            navigator.x9uiNG8(SettingDialog.class, new Object[0]);
            game.eventReporter.reportCashIndex(1);
        });
        
        // Reports index 2 before asking the navigator's guide to show entry 1001.
        spinInfoButton.x9uiNG8(b -> {
            com.dradetra.vW6kVM6a.x9uiNG8("m_btnSpinInfo");
            game.eventReporter.reportCashIndex(2);
            navigator.getGuide().show(1001, 0.f, true);
        });
    }
    
    private void refreshCashText() {
        cashButton.tEU36aZ(player.luckyWheel.getCashCoinText());
    }
    
    private void refreshAmazonText() {
        amazonButton.tEU36aZ(player.luckyWheel.getAmazonGold() + "");
    }
    
    /**
     * Logs show_money as show or hide on every call, including the initial one from setup, and
     * toggles spinInfoButton with the same flag.
     */
    private void refreshRealMoney() {
        boolean realMoneyEnabled = player.luckyWheel.isRealMoneyEnabled();
        game.eventReporter.logEvent("show_money", realMoneyEnabled ? "show" : "hide");
        spinInfoButton.i3nqm61a(realMoneyEnabled);
    }
    
    private void refreshTitle() {
        // The cast needs the child named title2 to be a D377r5; the title reads as the distinct
        // count out of a fixed 26, e.g. 7/26.
        com.dradetra.D377r5 text = (com.dradetra.D377r5)amazonButton.x9uiNG8("title2");
        text.JwJEXOiu(player.items.getDistinctAbcCount() + "/" + 26);
    }
    
    @Override
    public void Nzwm(float delta) {
        super.Nzwm(delta);
        // The presenter exists only from Qbk until O189, so frames outside that window skip the
        // update.
        if (presenter != null){
            presenter.update(delta);
        }
    }
    
    @Override
    protected void O189() {
        super.O189();
        
        // Removes the listener installed by setup; it is null when setup never ran.
        if (updateListener != null) {
            Nzwm.d3t(updateListener);
        }
        if (presenter != null) {
            presenter.dispose();
            presenter = null;
        }
        
    }
    
    @Override
    protected void Qbk() {
        super.Qbk();
        
        // Replaces any navigator given to setup with the one from Nzwm.nwX(), and the presenter is
        // built with it.
        navigator = (Navigator) Nzwm.nwX();
        presenter = new WalletPresenter(navigator, this);
    }
    
    @Override
    protected void g9m2K() {
        // Player handlers from bindEvents are dropped before the superclass teardown runs.
        player.removeListeners(this);
        super.g9m2K();
    }
    
    public void setup(Navigator navigator) {
        this.navigator = navigator;
        // init
        amazonButton = (com.dradetra.pxl95Jsw)x9uiNG8("m_btnAmazon");
        goldButton = (com.dradetra.pxl95Jsw)x9uiNG8("m_btnGold");
        cashButton = (com.dradetra.pxl95Jsw)x9uiNG8("m_btnCash");
        settingButton = (com.dradetra.pxl95Jsw)x9uiNG8("m_btnSetting");
        spinInfoButton = (com.dradetra.pxl95Jsw)x9uiNG8("m_btnSpinInfo");
        
        // x9uiNG8(0f, 70f) is called only when the ad provider reports a notch height above zero.
        if (game.adProvider.getNotchHeight() > 0) {
            x9uiNG8(0f, 70f);
        }
        
        // init
        Nzwm(Nzwm.KvH9X(), CH());
        
        // bind
        refreshGoldText();
        // Texts are filled from the current state before handlers are bound, so they are correct
        // before the first change event.
        refreshCashText();
        refreshAmazonText();
        refreshRealMoney();
        refreshTitle();
        
        // Handlers are attached only after the buttons are looked up, because the callbacks use
        // them.
        bindEvents();
        bindButtons();
        
        // hook
        com.dradetra.m538.z10M9042 listener = (c) -> n3qI6y0(c.KvH9X());
        // The listener passes c.KvH9X() to n3qI6y0, and it is kept in updateListener so O189 can
        // remove it.
        Nzwm.x9uiNG8(listener);
        updateListener = listener;
    }
    
    
    /**
     * Delegates to the presenter, and taps arriving while no presenter exists are ignored.
     */
    public void handleButton(final com.dradetra.pxl95Jsw button) {
        if (presenter != null) {
            presenter.handleButton(button);
        }
    }

}
