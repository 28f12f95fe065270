/*
 * Turns game actions into analytics calls on the inherited logEvent, mostly one fixed event name
 * per method with zero, one or two values. A few methods first translate inputs into codes
 * (language, spin-wheel reward). Several others read live numbers from the Player passed to
 * setDataSource, so that must be set before they are used. Dollar milestones are deduplicated per
 * instance in rewardedDollars, and the ad-point methods forward to the inherited adPoints.
 */
package unnamed;

import com.badlogic.gdx.utils.IntMap;
import com.draranex.game.AdPointId;
import com.draranex.game.GameContext;
import com.draranex.game.Player;

public class EventReporter extends EventLogger {
    protected Player dataSource;

    public EventReporter(GameContext context) {
        super(context);
    }

    public void sendLanguage() {
        String eventName;
        int languageId;
        String lang = platform.getLanguage();
        // This is a hash-based string switch: a matching hash must still pass equals. A failed
        // equals falls through the following cases, whose checks also fail, so any unlisted
        // language ends at -1.
        switch (lang.hashCode()) {
            case 3201:
                if (lang.equals("de")) {
                    languageId = 2;
                    break;
                }
            case 3276:
                 if (lang.equals("fr")) {
                     languageId = 1;
                     break;
                 }
            case 3383:
                if (lang.equals("ja")) {
                    languageId = 7;
                    break;
                }
            case 3246:
                if (lang.equals("es")) {
                    languageId = 3;
                    break;
                }
            case 3588:
                if (lang.equals("pt")) {
                    languageId = 4;
                    break;
                }
            case 3651:
                if (lang.equals("ru")) {
                    languageId = 5;
                    break;
                }
            case 3241:
                if (lang.equals("en")) {
                    languageId = 0;
                    break;
                }
            case 3371:
                if (lang.equals("it")) {
                    languageId = 6;
                    break;
                }
            default:
                languageId = -1;
                break;
        }
        // Shifts the internal index up by one for the logged value, so "ja" (7) is logged as 8.
        // Unknown languages (-1) are logged as 1, the same value as "en".
        switch (languageId) {
            case 0:
                eventName = "s_language";
                languageId = 1;
                break;
            case 1:
                eventName = "s_language";
                languageId = 2;
                break;
            case 2:
                eventName = "s_language";
                languageId = 3;
                break;
            case 3:
                eventName = "s_language";
                languageId = 4;
                break;
            case 4:
                eventName = "s_language";
                languageId = 5;
                break;
            case 5:
                eventName = "s_language";
                languageId = 6;
                break;
            case 6:
                eventName = "s_language";
                languageId = 7;
                break;
            case 7:
                eventName = "s_language";
                languageId = 8;
                break;
            default:
                eventName = "s_language";
                languageId = 1;
                break;
        }
        logEvent(eventName, languageId);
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
        int rewardCode;
        // Several reward slots share a code: 4 and 5 give 7, 6 and 7 give 3, and 8 and 9 give 4.
        // Any slot outside 1 to 11 logs 0.
        switch (reward) {
            case 1:
                rewardCode = 1;
                break;
            case 2:
                rewardCode = 2;
                break;
            case 3:
                rewardCode = 6;
                break;
            case 4:
                rewardCode = 7;
                break;
            case 5:
                rewardCode = 7;
                break;
            case 6:
                rewardCode = 3;
                break;
            case 7:
                rewardCode = 3;
                break;
            case 8:
                rewardCode = 4;
                break;
            case 9:
                rewardCode = 4;
                break;
            case 10:
                rewardCode = 5;
                break;
            // Slot 11 is split by type: below 2000 it logs 8, and from 2000 up it logs 9.
            case 11:
                rewardCode = 8;
                if (type >= 2000) {
                    rewardCode = 9;
                    break;
                }
                break;
            default:
                rewardCode = 0;
                break;
        }
        logEvent(key, rewardCode);
    }

    public void reportSharePopupOpen() {
        logEvent("s_share_popup");
    }

    public void reportCloseSharePopup() {
        logEvent("close_share_popup");
    }

    /**
     * reportAlphabet, reportAmazon, reportSpinWheel and reportDollarMilestone read this Player.
     * Calling any of them before it is set throws NullPointerException.
     */
    public void setDataSource(Player player) {
        this.dataSource = player;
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
        // Logs today's spin count first and the caller's value second.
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
        // The level is the whole number of 10000 steps: 25,000 gives 2, and 9,999 gives 0, which
        // is skipped. A jump from 5,000 to 35,000 logs only level 3 at that call.
        int level = (int) Math.floor(amount / 10000.0d);
        if (level > 0 && level <= 100 && this.rewardedDollars.get(level) == null) {
            logEvent("get_dollar", level);
            this.rewardedDollars.put(level, level);
        }
    }

    /**
     * Holds the levels already logged, each keyed and valued by the level. It starts empty for
     * each reporter, so a new instance logs reached levels again.
     */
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

    /**
     * Both ad-point methods only forward to adPoints, this one through track and reportAdPoint
     * through report.
     */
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
        // Sends the country code from Currency as a second value after the chosen method.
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
