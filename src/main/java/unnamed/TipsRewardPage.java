package unnamed;

import com.draranex.game.AdPointId;
import com.draranex.game.ResultCode;

public class TipsRewardPage extends BaseWindow {
    private com.dradetra.OYT iconView;
    private com.dradetra.pa1G4 rewardBar;
    private int rewardId;
    private int rewardIndex;
    private com.draranex.prexxp.RewardCatalog.Entry rewardConfig;

    private ResultCode claimResult = ResultCode.No;

    public TipsRewardPage() {
        GameUi.addPackage("res/splinko_tips_reward.fui");

        setShowMode(1);
        setContent("tips_reward/奖励-字母页面");
    }

    private void onClaimClicked() {
        LevelScene scene = (LevelScene) GameUi.findObject(new String[]{"scene", "main"});
        scene.collect(findChild(new String[]{"m_icon"}));
    }

    private void refreshInfo() {
        com.dradetra.D377r5 label = (com.dradetra.D377r5) findChild(new String[]{"m_info"});
        if(label != null) {
            label.x9uiNG8("value", FormatUtils.formatCurrency((double) FormatUtils.scaleToLong(1000f)));
            label.oQ1749();
        }
    }

    @Override
    protected void onShown() {
        iconView = (com.dradetra.OYT) findChild(new String[]{"m_icon"});
        iconView.i3nqm61a("res/img/adc/" + rewardConfig.id + ".png");

        rewardBar = (com.dradetra.pa1G4) findChild(new String[]{"m_rewardBar"});

        final int count = Services.letters.getCount();
        com.dradetra.D377r5 label = (com.dradetra.D377r5) rewardBar.x9uiNG8(new String[]{"m_title"});
        label.JwJEXOiu(count + "/26");
        rewardBar.X8(count / 26.0F);

        GameUi.sound.play("tips_reward/sound_字母弹窗");

        claimResult = Services.rewards.claim(1);
        if(claimResult.isFailed()) {
            // 获取失败时记录广告点并加载广告
            Services.stats.ads.trackAdPoint(AdPointId.FullAd_Mystery);
            MainApp.ads.preload(AdPointId.FullAd_Mystery);
        }
        Services.stats.events.onCollect(rewardConfig.id);

        applyLayout();

        refreshInfo();
    }

    @Override
    public boolean onEvent(com.dradetra.R5.Nzwm signal, boolean forceUpdate) {
        refreshInfo();
        return true;
    }

    @Override
    public void setArgs(Object[] pArg) {
        super.setArgs(pArg);

        if(pArg != null && pArg.length > 0) {
            rewardId = (int) pArg[0];
        }

        rewardIndex = rewardId - (rewardId / 1000 * 1000);
        Services.letters.select(rewardId);
        rewardConfig = Services.letters.getEntry(rewardIndex);
    }

    @Override
    protected void initViews() {
        com.dradetra.pxl95Jsw btn;

        btn = (com.dradetra.pxl95Jsw) findChild(new String[]{"m_btnClose"});
        btn.x9uiNG8(jsw -> close());

        btn = (com.dradetra.pxl95Jsw) findChild(new String[]{"m_btnClaim"});
        btn.x9uiNG8(jsc -> {
            onClaimClicked();
            close();
        });
    }

    @Override
    protected void onHidden() {
        com.dradetra.o291 navi = (Navigator) GameUi.navigator();
        if(claimResult.isOk()) {
            navi.x9uiNG8(RewardPopup.class, new Object[]{1});
        }
        else {
            MainApp.ads.show(AdPointId.FullAd_Mystery);
        }
        Services.stats.events.onRewardClosed();
        super.onHidden();
    }

    @Override
    public boolean onBackPressed() {
        close();
        return true;
    }

    @Override
    public void dispose() {
        Services.unregister(this);
        detach();
        super.dispose();
    }
}
