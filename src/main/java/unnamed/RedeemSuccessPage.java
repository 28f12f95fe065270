/*
 * Shows the redeem-success window from its resource package in show mode 1 and reports the event
 * once it appears. Both buttons and the back key close it, and dispose detaches its player
 * listeners before the base cleanup.
 */
package unnamed;

public class RedeemSuccessPage extends BaseWindow {
    public RedeemSuccessPage() {
        Nzwm.i3nqm61a("res/splinko_redeem_simplify.fui");

        setShowMode(1);
        setContent("redeem_simplify/兑换2-成功页面");

        com.draranex.prexxp.CashOutManager cashoutMgr = ((com.draranex.game.GameContext) Nzwm).player.cashOutManager;
    }

    @Override
    protected void onShown() {
        Navigator navi = (Navigator) Nzwm.nwX();
        ((com.draranex.game.GameContext) Nzwm).eventReporter.reportRedeemSus();
    }

    @Override
    protected void initViews() {
        com.dradetra.pxl95Jsw btn;
        btn = (com.dradetra.pxl95Jsw) findChild(new String[]{"m_btnOk"});
        btn.x9uiNG8(jsw -> close());
        btn = (com.dradetra.pxl95Jsw) findChild(new String[]{"m_btnClose"});
        btn.x9uiNG8(jsw -> close());
    }

    @Override
    public boolean onBackPressed() {
        close();
        // Returning true tells the caller the back press was handled here.
        return true;
    }

    @Override
    public void dispose() {
        ((com.draranex.game.GameContext) Nzwm).player.removeListeners(this);
        super.dispose();
    }
}
