package unnamed;

import com.badlogic.gdx.utils.IntMap;
import com.draranex.game.AdPointId;
import com.draranex.game.GameContext;
import com.draranex.game.Player;

public class EventReporter extends EventLogger {
    protected Player dataSource;

    public EventReporter(GameContext value) {
        super(value);
    }

    public void sendLanguage() {
        String str;
        int i;
        String lang = platform.getLanguage();
        switch (lang.hashCode()) {
            case 3201:
                if (lang.equals("de")) {
                    i = 2;
                    break;
                }
            case 3276:
                 if (lang.equals("fr")) {
                     i = 1;
                     break;
                 }
            case 3383:
                if (lang.equals("ja")) {
                    i = 7;
                    break;
                }
            case 3246:
                if (lang.equals("es")) {
                    i = 3;
                    break;
                }
            case 3588:
                if (lang.equals("pt")) {
                    i = 4;
                    break;
                }
            case 3651:
                if (lang.equals("ru")) {
                    i = 5;
                    break;
                }
            case 3241:
                if (lang.equals("en")) {
                    i = 0;
                    break;
                }
            case 3371:
                if (lang.equals("it")) {
                    i = 6;
                    break;
                }
            default:
                i = -1;
                break;
        }
        switch (i) {
            case 0:
                str = "s_language";
                i = 1;
                break;
            case 1:
                str = "s_language";
                i = 2;
                break;
            case 2:
                str = "s_language";
                i = 3;
                break;
            case 3:
                str = "s_language";
                i = 4;
                break;
            case 4:
                str = "s_language";
                i = 5;
                break;
            case 5:
                str = "s_language";
                i = 6;
                break;
            case 6:
                str = "s_language";
                i = 7;
                break;
            case 7:
                str = "s_language";
                i = 8;
                break;
            default:
                str = "s_language";
                i = 1;
                break;
        }
        logEvent(str, i);
    }

    public void ignoreReport(int value1, int value2) {
    }

    public void reportCashIndex(int value) {
        logEvent("c_index", value);
    }

    public void reportShareIcon(int value) {
        logEvent("s_share_icon", value);
    }

    public void reportDerivative(int value) {
        logEvent("s_derivative", value);
    }

    public void reportBuyBallSus(int value) {
        logEvent("buy_ball_sus", value);
    }

    public void reportLoad() {
        logEvent("s_load");
    }

    public void reportContact() {
        logEvent("c_contact");
    }

    public void reportCloseActiveReward() {
        logEvent("close_active_reward");
    }

    public void reportSharePage(int value) {
        logEvent("s_share_page", value);
    }

    public void reportIndex() {
        logEvent("s_index");
    }

    public void reportRedeemRecord() {
        logEvent("s_redeem_record");
    }

    public void reportRateClose(int value1, int value2) {
        logEvent("rate_close", value1, value2);
    }

    public void reportRedeem(int value1, int value2) {
        logEvent("c_redeem", value1, value2);
    }

    public void reportAlphabets(int value) {
        logEvent("s_alphabets", value);
    }

    public void reportTips(int value) {
        logEvent("s_tips", value);
    }

    public void reportNotAcceptTerms(int value) {
        logEvent("not_accept_terms", value);
    }

    public void reportSpinWheelReward(int reward,int type) {
        String key = "spin_wheel_reward";
        int i;
        switch (reward) {
            case 1:
                i = 1;
                break;
            case 2:
                i = 2;
                break;
            case 3:
                i = 6;
                break;
            case 4:
                i = 7;
                break;
            case 5:
                i = 7;
                break;
            case 6:
                i = 3;
                break;
            case 7:
                i = 3;
                break;
            case 8:
                i = 4;
                break;
            case 9:
                i = 4;
                break;
            case 10:
                i = 5;
                break;
            case 11:
                i = 8;
                if (type >= 2000) {
                    i = 9;
                    break;
                }
                break;
            default:
                i = 0;
                break;
        }
        logEvent(key, i);
    }

    public void reportSharePopupOpen() {
        logEvent("s_share_popup");
    }

    public void reportCloseSharePopup() {
        logEvent("close_share_popup");
    }

    public void setDataSource(Player value) {
        this.dataSource = value;
    }

    public void reportGuide(int value) {
        logEvent("s_guide", value);
    }

    public void reportRateRate(int value1, int value2) {
        logEvent("rate_rate", value1, value2);
    }

    public void reportAlphabet() {
        logEvent("get_alphabet", this.dataSource.items.getDistinctAbcCount());
    }

    public void reportShareNotify() {
        logEvent("s_share_notify");
    }

    public void reportDerivativeReward() {
        logEvent("s_derivative_reward");
    }

    public void reportAmazon() {
        logEvent("get_amazon", this.dataSource.luckyWheel.getAmazonGold());
    }

    public void reportRateShow(int value) {
        logEvent("rate_show", value);
    }

    public void reportRateFeedback(int value) {
        logEvent("rate_feedback", value);
    }

    public void reportCloseDerivative(int value) {
        logEvent("close_derivative", value);
    }

    public void reportActiveReward() {
        logEvent("s_active_reward");
    }

    public void reportInstructions(int value) {
        logEvent("s_instructions", value);
    }

    public void reportSpinWheel(int value) {
        logEvent("spin_wheel", this.dataSource.luckyWheel.getTodayLuckyWheelSpinCount(), value);
    }

    public void reportShareCashout(int value) {
        logEvent("c_share_cashout", value);
    }

    public void reportCShareIcon(int value) {
        logEvent("c_share_icon", value);
    }

    public void reportBuyBallShow() {
        logEvent("buy_ball_show");
    }

    public void reportRedeemStart() {
        logEvent("s_redeem");
    }

    // Reports each step of 10000 (up to 100 steps) only once.
    public void reportDollarMilestone() {
        double amount = this.dataSource.luckyWheel.getCashCoin();
        int level = (int) Math.floor(amount / 10000.0d);
        if (level > 0 && level <= 100 && this.rewardedDollars.get(level) == null) {
            logEvent("get_dollar", level);
            this.rewardedDollars.put(level, level);
        }
    }

    public IntMap<Integer> rewardedDollars = new IntMap<>();

    public void reportCInviteReward(int value) {
        logEvent("c_invite_friends_reward", value);
    }

    public void reportInviteReward(int value) {
        logEvent("s_invite_friends_reward", value);
    }

    public void reportCloseInviteReward(int value) {
        logEvent("close_invite_friends_reward", value);
    }

    public void trackAdPoint(AdPointId point) {
        adPoints.track(point);
    }

    public void reportRedeemSus() {
        logEvent("s_redeem_sus");
    }

    public void reportItems(String value) {
        logEvent("get_items", value);
    }

    public void reportRateEvaluation(int value) {
        logEvent("rate_evaluation", value);
    }

    public void reportCActiveReward() {
        logEvent("c_active_reward");
    }

    public void reportSharePopup() {
        logEvent("c_share_popup");
    }

    public void reportCloseDerivativeReward() {
        logEvent("close_derivative_reward");
    }

    public void reportClickDerivative(int value) {
        logEvent("click_derivative", value);
    }

    public void reportCShareNotify() {
        logEvent("c_share_notify");
    }

    public void reportRedeemMethod(String value) {
        logEvent("c_redeem_method", value, Currency.getCountryCode());
    }

    public void reportClickDerivativeReward() {
        logEvent("click_derivative_reward");
    }

    public void reportCShareButton(int value) {
        logEvent("c_share_button", value);
    }

    public void reportAdPoint(AdPointId point) {
        adPoints.report(point);
    }
}
