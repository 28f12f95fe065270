/*
 * Builds a line of 100 messages and scrolls it across a title widget. Each message joins a mail
 * config entry with a localized template filled with a random reward and count. Qbk finds the
 * child widgets, builds the text and passes the lucky-wheel withdraw flag to i3nqm61a, re-passing
 * it on each OnWithdrawShowSwitchChanged. Nzwm(delta) advances the scroll; x9uiNG8(item,
 * rightClick) rebuilds the text.
 */
package unnamed;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.draranex.game.GameContext;
import com.draranex.game.Player;
import com.draranex.game.PlayerEventType;
import com.dradetra.D377r5;
import com.dradetra.m538;
import com.ixsatro.RedeemConfig;

public class MailWithdrawPage extends m538{
    private D377r5 progressBar;
    private m538 mailBox;
    private D377r5 titleText;
    private GameContext gameState;
    private Player player;
    public MailWithdrawPage(){
        super();
        // The inherited field Nzwm is cast to GameContext, so the page assumes it holds one;
        // player is read from it once here.
        this.gameState = (GameContext) Nzwm;
        this.player = this.gameState.player;
        sh3();

    }

    private void buildMailText() {
        Array<Integer> indiceArray = new Array<>();

        // Shuffling 1..2000 and taking the first 100 gives 100 distinct mail keys per build.
        for(int i = 0; i < 2000; i++)
            indiceArray.add(i+1);
        indiceArray.shuffle();

        Array<RedeemConfig.ItemMeta> metas = new Array<>();
        metas.add(player.cashOutManager.getItemMeta(1));
        metas.add(player.cashOutManager.getItemMeta(2));
        metas.add(player.cashOutManager.getItemMeta(3));

        String text = "";
        String template = player.getLocalizedText("withdrawal_key");
        // MathUtils.random(int,int) is inclusive, so each message uses one of the three metas
        // (index 0..2) and a count from 1 to 20 for the "___" slot.
        for (int i = 0; i < 100; i++){
            text += player.config.mailConfig.mailMap.get(indiceArray.get(i)+"") +
                    template.replace("---", FormatUtils.formatCurrency(FormatUtils.scaleToLong(
                            metas.get(MathUtils.random(0,2)).rewardVal)).toString())
                            .replace("___",MathUtils.random(1,20) + "") + ".          "
            ;
        }

        titleText.X8(Nzwm.ClJw0());
        titleText.JwJEXOiu(text);

    }

    @Override
    public void Nzwm(float delta) {
        super.Nzwm(delta);
        if(titleText != null && progressBar != null)
           titleText.U2A63(progressBar.sFVKz23b());
       else if(titleText != null) {
            // Moves left by 50 times delta, so delta 0.02 gives dx -1. Once the absolute value
            // from sFVKz23b reaches KvH9X, U2A63(0) restarts the scroll.
            float dx = delta*-50;
            if(Math.abs(titleText.sFVKz23b()) >= titleText.KvH9X()) {
                titleText.U2A63(0.0F);
            }
            else
                titleText.x9uiNG8(dx,0.0F);
        }
    }

    @Override
    protected void O189() {
        // i3nqm61a runs before the superclass O189.
        i3nqm61a();
        super.O189();
    }

    @Override
    protected void Qbk() {
        super.Qbk();
        mailBox = x9uiNG8(new String[]{"m_mailBox"});
        titleText = (D377r5) mailBox.x9uiNG8(new String[]{"m_title"});
        z10M9042();
        buildMailText();
        i3nqm61a(player.luckyWheel.isWithdrawShowEnabled());
        player.registerRunnable(this, PlayerEventType.OnWithdrawShowSwitchChanged, ()->{
            if(player.luckyWheel.isWithdrawShowEnabled()) {
                i3nqm61a(true);
            }
            else
                i3nqm61a(false);
        });
    }

    @Override
    public boolean x9uiNG8(com.dradetra.R5.Nzwm item, boolean rightClick) {
        buildMailText();
        return true;
    }
}
