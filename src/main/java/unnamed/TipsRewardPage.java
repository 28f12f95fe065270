/*
 * Letter-reward window opened with a reward id that setArgs splits to find the letter entry and
 * record the draw; setArgs must run before onShown, which reads that entry. onShown fills the icon
 * and a progress bar over 26 letters, and stores the result of checkEvaluate(1). onHidden then
 * uses that result to open RewardPopup on success or show the full-screen ad otherwise. The info
 * label is refreshed on show and on every onEvent.
 */
package unnamed;

import com.draranex.game.AdPointId;
import com.draranex.game.GameContext;
import com.draranex.game.ResultCode;

public class TipsRewardPage extends BaseWindow {
    private com.dradetra.OYT iconView;
    private com.dradetra.pa1G4 rewardBar;
    private int rewardId;
    private int rewardIndex;
    private com.draranex.prexxp.ItemSystem.LetterEntry rewardConfig;
    private GameContext game = (GameContext) Nzwm;

    /**
     * Starts as No, so a window hidden before onShown takes the ad path in onHidden.
     */
    private ResultCode claimResult = ResultCode.No;

    public TipsRewardPage() {
        Nzwm.i3nqm61a("res/splinko_tips_reward.fui");

        setShowMode(1);
        setContent("tips_reward/奖励-字母页面");
    }

    private void onClaimClicked() {
        LevelScene scene = (LevelScene) Nzwm.x9uiNG8(new String[]{"scene", "main"});
        scene.collect(findChild(new String[]{"m_icon"}));
    }

    private void refreshInfo() {
        com.dradetra.D377r5 label = (com.dradetra.D377r5) findChild(new String[]{"m_info"});
        // Null-checked because onEvent can call this even when the label lookup finds nothing.
        if(label != null) {
            label.x9uiNG8("value", FormatUtils.formatCurrency(FormatUtils.scaleToLong(1000f)));
            label.oQ1749();
        }
    }

    @Override
    protected void onShown() {
        iconView = (com.dradetra.OYT) findChild(new String[]{"m_icon"});
        iconView.i3nqm61a("res/img/adc/" + rewardConfig.index + ".png");

        rewardBar = (com.dradetra.pa1G4) findChild(new String[]{"m_rewardBar"});

        final int count = game.player.items.getDistinctAbcCount();
        com.dradetra.D377r5 label = (com.dradetra.D377r5) rewardBar.x9uiNG8(new String[]{"m_title"});
        label.JwJEXOiu(count + "/26");
        // Fraction of the 26 letters collected: 13 distinct letters fill the bar to 0.5.
        rewardBar.X8(count / 26.0F);

        Nzwm.tNt8l1T9.x9uiNG8("tips_reward/sound_字母弹窗", 1.0F, 1);

        claimResult = game.player.luckyWheel.checkEvaluate(1);
        // Only failure prepares the ad here; onHidden reads the same claimResult to pick between
        // the popup and the ad.
        if(claimResult.isFailed()) {
            // 获取失败时记录广告点并加载广告
            game.eventReporter.trackAdPoint(AdPointId.FullAd_Mystery);
            game.adHelper.updateFullAdRatio(AdPointId.FullAd_Mystery);
        }
        game.eventReporter.reportAlphabets(rewardConfig.index);

        applyLayout();

        refreshInfo();
    }

    @Override
    public boolean onEvent(com.dradetra.R5.Nzwm signal, boolean forceUpdate) {
        // Returning true marks the event as handled.
        refreshInfo();
        return true;
    }

    @Override
    public void setArgs(Object[] args) {
        super.setArgs(args);

        if(args != null && args.length > 0) {
            // With no arguments rewardId keeps its earlier value, 0 on first use.
            rewardId = (int) args[0];
        }

        // Keeps the last three digits for non-negative ids: 2015 gives 15.
        rewardIndex = rewardId - (rewardId / 1000 * 1000);
        game.player.items.recordDraw(rewardId);
        rewardConfig = game.player.items.getEntry(rewardIndex);
    }

    @Override
    protected void initViews() {
        com.dradetra.pxl95Jsw btn;

        btn = (com.dradetra.pxl95Jsw) findChild(new String[]{"m_btnClose"});
        btn.x9uiNG8(jsw -> close());

        btn = (com.dradetra.pxl95Jsw) findChild(new String[]{"m_btnClaim"});
        // Collects before closing, so the icon is passed to the scene while it is still in the
        // window.
        btn.x9uiNG8(jsc -> {
            onClaimClicked();
            close();
        });
    }

    @Override
    protected void onHidden() {
        com.dradetra.o291 navi = (Navigator) Nzwm.nwX();
        if(claimResult.isOk()) {
            navi.x9uiNG8(RewardPopup.class, new Object[]{1});
        }
        else {
            game.adHelper.showFullAd(AdPointId.FullAd_Mystery);
        }
        game.eventReporter.reportAlphabet();
        super.onHidden();
    }

    @Override
    public boolean onBackPressed() {
        close();
        return true;
    }

    @Override
    public void dispose() {
        // Listeners are removed and the window detached before the base dispose runs.
        game.player.removeListeners(this);
        detach();
        super.dispose();
    }
}
