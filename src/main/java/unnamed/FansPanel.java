/*
 * Builds a panel of buttons for props, lights, leaderboard, share invite, mail and Facebook, set
 * up through init after construction. init reads player and dailyTasks, finds child nodes by name,
 * then refreshes the tabs, registers player events and binds the click handlers. Each second the
 * props and lights buttons refresh their cooldown state and text. Guide events update
 * fbGuideActive and mailGuideActive, which refreshFansTab turns into one tab state of fansBox.
 * g9m2K removes the player listeners registered with this panel as owner.
 */
package unnamed;

import com.draranex.game.GameContext;
import com.draranex.game.PlayerEventType;
import com.draranex.game.Player;
import com.draranex.prexxp.DailyTaskSystem;
import com.draranex.prexxp.ShareInvitePresenter;
import com.draranex.sdk.EntranceButtonType;
import com.dradetra.m538;
import com.dradetra.pxl95Jsw;
import com.dradetra.vW6kVM6a;

public class FansPanel extends m538 {
    private Navigator navigator;
    private WalletPanel header;
    private Player player;
    /**
     * Read from Nzwm when the panel is constructed; init casts Nzwm again to get player.
     */
    private GameContext context = (GameContext) Nzwm;
    private DailyTaskSystem dailyTasks;

    private pxl95Jsw clearPropsButton;
    private pxl95Jsw lightsButton;
    private pxl95Jsw leaderboardButton;
    private pxl95Jsw shareInviteButton;

    private m538 fansBox;
    private pxl95Jsw mailButton;
    private pxl95Jsw facebookButton;

    /**
     * Runs at the end of init and on every OnRealMoneyChanged event, each time calling
     * i3nqm61a(false) on the leaderboard button.
     */
    private void onRealMoneyChanged() {
        refreshFansTab();
        leaderboardButton.i3nqm61a(false);
    }

    private void onSecondTick() {
        refreshTabs();
    }

    /**
     * Called once from init and then on every second tick, so the "default"/"cool" tab states and
     * the duration texts are kept current.
     */
    private void refreshTabs() {
        clearPropsButton.no8.x9uiNG8("tab", dailyTasks.isClearCoolOver() ? "default" : "cool");
        lightsButton.no8.x9uiNG8("tab", dailyTasks.isLightCoolOver() ? "default" : "cool");
        clearPropsButton.tEU36aZ(FormatUtils.formatDuration(dailyTasks.getEndClearCoolTime()));
        lightsButton.tEU36aZ(FormatUtils.formatDuration(dailyTasks.getEndLightCoolTime()));
    }

    private void bindClicks() {
        // The cash index is reported on every click, while the panel opens only when the cooldown
        // is over.
        clearPropsButton.x9uiNG8(button -> {
            if (dailyTasks.isClearCoolOver())
                navigator.x9uiNG8(PropsClearPanel.class, new Object[0]);
            player.context.eventReporter.reportCashIndex(8);
        });
        lightsButton.x9uiNG8(button -> {
            if (dailyTasks.isLightCoolOver())
                navigator.x9uiNG8(PropsLightsPanel.class, new Object[0]);
            player.context.eventReporter.reportCashIndex(9);
        });

        leaderboardButton.x9uiNG8(button -> navigator.openPage("Leaderboard"));

        mailButton.x9uiNG8(button -> {
            player.context.eventReporter.reportCashIndex(16);
            context.adProvider.onEntranceButton(EntranceButtonType.GuideMail);
        });
        facebookButton.x9uiNG8(button -> {
            player.context.eventReporter.reportCashIndex(17);
            context.adProvider.onEntranceButton(EntranceButtonType.GuideFB);
        });
        shareInviteButton.x9uiNG8(button -> {
            player.context.eventReporter.reportCShareIcon(1);
            player.shareInvite.markSeen(1);
            refreshShareInvite();
        }, 1.0F);
    }

    private void refreshShareInvite() {
        // Returns when shareInviteButton is still null, before init has found the button.
        if(shareInviteButton == null) return;

        // 刷新金额、显隐和红点
        String rewardText = "$" + vW6kVM6a.x9uiNG8("#.##", ShareInvitePresenter.inviteReward);
        shareInviteButton.tEU36aZ(rewardText);

        boolean enabled = player.shareInvite.isEnabled();

        // reportShareIcon(1) is sent only when bWN7Iw7() is false before i3nqm61a(enabled) runs
        // and sharing is enabled; init sets i3nqm61a(false) first, so an enabled feature reports
        // once at startup.
        if (!shareInviteButton.bWN7Iw7() && enabled) {
            player.context.eventReporter.reportShareIcon(1);
        }
        shareInviteButton.i3nqm61a(enabled);
        shareInviteButton.no8.x9uiNG8("redDot", player.shareInvite.hasRedDot() ? "yes" : "no");
    }

    private boolean fbGuideActive;
    private boolean mailGuideActive;

    private void refreshFansTab() {
        if (fansBox == null || fansBox.no8 == null) return;

        // Until guide 1 of luckyWheel is finished, the guide flags are ignored and the tab stays
        // "default".
        if (!player.luckyWheel.isGuideFinished(1)) {
            fansBox.no8.x9uiNG8("tab", "default");
            vW6kVM6a.x9uiNG8("updateFansUiState", new Object[]{"不显示粉丝入口"});
            return;
        }
        // Both flags give "all", only Facebook gives "page", only mail gives "mail", and neither
        // gives "default".
        if (fbGuideActive && mailGuideActive) {
            fansBox.no8.x9uiNG8("tab", "all");
        } else if (fbGuideActive) {
            fansBox.no8.x9uiNG8("tab", "page");
        } else if (mailGuideActive) {
            fansBox.no8.x9uiNG8("tab", "mail");
        } else {
            fansBox.no8.x9uiNG8("tab", "default");
        }

    }


    private void registerEvents() {
        player.registerRunnable(this, PlayerEventType.OnSecondTick, () -> onSecondTick());
        player.registerRunnable(this, PlayerEventType.OnGuideOk, () -> refreshFansTab());
        // params[0] must be an Integer red-envelope id, which is passed to the RedeemSuccessPage
        // opened by the navigator.
        player.registerListener(this, PlayerEventType.OnCashOutOk, (params) -> {

            if (params == null || params.length <= 0) return;
            int cashOutRedEnvelopeId = (Integer) params[0];
            navigator.x9uiNG8(RedeemSuccessPage.class, new Object[]{cashOutRedEnvelopeId});

        });

        player.registerListener(this, PlayerEventType.OnCheckGuideMailButtonState, (params) -> {
            if (params == null || params.length <= 0) return;
            int state = (int) params[0];
            boolean changed = (boolean) params[1];
            // A negative state leaves the stored flag and the tab unchanged, but the dot is still
            // updated below.
            if (state >= 0) {
                this.mailGuideActive = state == 1;
                refreshFansTab();
            }
            // The dot is "on" only when state is 1 and params[1] is true; state 1 with false, or
            // any other state, gives "off".
            mailButton.no8.x9uiNG8("tabDot", state == 1 && changed ? "on" : "off");
        });
        player.registerListener(this, PlayerEventType.OnCheckGuideFBButtonState, (params) -> {
            if (params == null || params.length <= 0) return;
            int state = (int) params[0];
            boolean changed = (boolean) params[1];
            if (state >= 0) {
                this.fbGuideActive = state == 1;
                refreshFansTab();
            }
            facebookButton.no8.x9uiNG8("tabDot", state == 1 && changed ? "on" : "off");

        });

        // params[0] must be a long; the animation event is fired before addGold adds the amount.
        player.registerListener(this, PlayerEventType.OnFanGuideReward, (params) -> {
            if (params == null || params.length <= 0) return;
            long reward = (long) params[0];
            player.fireEvent(PlayerEventType.OnGoldChangedAni, reward);
            player.adSystem.addGold(reward);
        });

        // The button is refreshed from player.shareInvite, which is read again inside
        // refreshShareInvite.
        player.registerListener(this, PlayerEventType.OnShareInviteSwitch, (params) -> {
            if(params == null || params.length == 0) return;
            boolean enabled = (boolean) params[0];
            refreshShareInvite();
        });
        player.registerRunnable(this, PlayerEventType.OnShareDetailRefresh, () -> {
            refreshShareInvite();
        });

        // 收到 OnShareNotifyShow 事件时弹出提示
        player.registerRunnable(this, PlayerEventType.OnShareNotifyShow, () -> {
            x9uiNG8(new ShareNotifyPopup());
        });
    }

    @Override
    protected void g9m2K() {
        // Listeners are removed before super.g9m2K runs.
        player.removeListeners(this);
        super.g9m2K();
    }

    public void init(Navigator navigator) {
        this.navigator = navigator;
        this.player = ((GameContext) Nzwm).player;
        // player and dailyTasks must be set before any refresh below reads them.
        this.dailyTasks = player.dailyTasks;

        this.header = (WalletPanel) x9uiNG8(new String[]{"m_header"});
        this.header.setup(navigator);
        clearPropsButton = (pxl95Jsw) x9uiNG8(new String[]{"m_btnPropsClear"});
        lightsButton = (pxl95Jsw) x9uiNG8(new String[]{"m_btnPropsLights"});
        leaderboardButton = (pxl95Jsw) x9uiNG8(new String[]{"m_btnLeaderboard"});
        shareInviteButton = (pxl95Jsw) x9uiNG8(new String[]{"m_btnShareInvite"});

        // 延迟 0.1 秒再把分享邀请按钮交给头部
        this.d3t(com.dradetra.tween.g9m2K.x9uiNG8(0.1f, () -> {
            // Runs 0.1 seconds after init, passing the button already looked up into the header.
            this.header.handleButton(this.shareInviteButton);
        }));
        shareInviteButton.i3nqm61a(false);

        fansBox = x9uiNG8(new String[]{"m_fansBox"});
        mailButton = (pxl95Jsw) fansBox.x9uiNG8(new String[]{"m_btnMail"});
        facebookButton = (pxl95Jsw) fansBox.x9uiNG8(new String[]{"m_btnFacebook"});


        // Registered before the first onRealMoneyChanged call; the other player events are
        // registered in registerEvents.
        player.registerRunnable(this, PlayerEventType.OnRealMoneyChanged, () -> onRealMoneyChanged());
        refreshTabs();
        onRealMoneyChanged();

        registerEvents();
        bindClicks();
        // Runs after registerEvents and bindClicks so the share invite button's reward, visibility
        // and dot are set once at open.
        refreshShareInvite();
    }
}
