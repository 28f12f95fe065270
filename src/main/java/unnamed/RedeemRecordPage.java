/*
 * Shows one cash-out record. The constructor passes a layout path to d3t, reaches the player's
 * CashOutManager through the GameContext and builds the item view for the record's item id. Qbk
 * then looks up the amount, account and time widgets, fills them from the item and the record, and
 * hands x9uiNG8 a callback that sends ResultCode.noUnderReview to the navigator.
 */
package unnamed;

import com.draranex.game.GameContext;
import com.draranex.game.Player;
import com.draranex.game.ResultCode;
import com.draranex.prexxp.CashOutManager;
import com.dradetra.D377r5;
import com.dradetra.pxl95Jsw;

public class RedeemRecordPage extends pxl95Jsw {
    private int itemId;
    private CashOutManager.CashOutView item;
    private final CashOutManager.CashOutRecord record;
    private CashOutManager dataSource;
    private Player player;
    private D377r5 usdText, accountText, timeText;
    private Navigator navigator;
    private GameContext gameContext;

    public RedeemRecordPage(CashOutManager.CashOutRecord record) {
        this.record = record;
        this.itemId = record.itemId;
        d3t("redeem_simplify/Com_RedeemRecord");
        // Nzwm and nwX are cast to GameContext and Navigator, so the inherited values must already
        // be of those types when the constructor body runs.
        gameContext = (GameContext) this.Nzwm;
        player = gameContext.player;
        dataSource = player.cashOutManager;
        navigator = (Navigator) gameContext.nwX();
        item = dataSource.buildItemView(itemId);
    }

    private void handleNoUnderReview(){
        x9uiNG8(callback -> {
            navigator.onResult(ResultCode.noUnderReview);
        });
    }

    /**
     * Relies on the widget fields that Qbk assigns, so it has to run after those lookups.
     */
    public void refreshView() {
        String usdStr = Currency.getSymbol() + Currency.format(item.rewardVal);
        usdText.tEU36aZ(usdStr);

        String payApp ;
        // Reward type 1 shows the record's own payApp when it is non-empty and a fixed default
        // name otherwise. Every other reward type uses a second fixed name.
        if (item.rewardType == 1) {
            payApp = "PayPal";
            if (record.payApp != null && record.payApp.length() != 0) {
                payApp = record.payApp;
            }
        } else {
            payApp = "Amazon";
        }

        x9uiNG8(new String[]{"icon"}).no8.x9uiNG8("payapp", payApp);
        timeText.JwJEXOiu(FormatUtils.formatDateTime(record.okTime));
        accountText.JwJEXOiu(record.centerText);
    }

    @Override
    protected void Qbk() {
        super.Qbk();

        usdText = (D377r5) x9uiNG8(new String[]{"m_usd"});
        accountText = (D377r5) x9uiNG8(new String[]{"m_account"});
        timeText = (D377r5) x9uiNG8(new String[]{"m_time"});

        refreshView();
        handleNoUnderReview();

    }

}
