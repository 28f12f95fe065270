/*
 * Answers yes/no checks for ad rewards by combining values from a RewardTracker with the
 * RewardConfig held by the ConfigManager singleton. Each check returns true when its condition
 * holds, and most of those paths log through AdLog. checkDailyCount is the only check that changes
 * the tracker: it adds to the daily count when it returns true.
 */
package unnamed;

import com.invite.share.StringCodec;

public class DailyLimitChecker {

    private RewardTracker tracker;

    public DailyLimitChecker(RewardTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Returns true, after logging, only when the first tracker value is strictly below the
     * threshold. Equal values give false.
     */
    public boolean checkBalanceBelowMin() {
        double walletBalance = tracker.getCurrentTime();
        double minimumWithdrawBalance = tracker.getThreshold();

        if (walletBalance < minimumWithdrawBalance) {
            AdLog.log(StringCodec.decode(""), StringCodec.decode(""));
            return true;

        }

        return false;

    }

    /**
     * A missing config and an invalid one both return true, but only the invalid case is logged.
     */
    public boolean checkNotExpired() {

        RewardConfig configuration = ConfigManager.getInstance().getConfig();

        if (configuration == null) {
            return true;
        }

        if (!configuration.isValid()) {
            AdLog.log(StringCodec.decode(""), StringCodec.decode(""));
            return true;

        }

        return false;
    }

    public boolean checkNoData() {

        RewardConfig configuration = ConfigManager.getInstance().getConfig();

        if (configuration == null) {
            AdLog.warn(StringCodec.decode(""), StringCodec.decode(""));
            return true;
        }
        return false;
    }

    public boolean checkCooldown() {

        RewardConfig configuration = ConfigManager.getInstance().getConfig();
        long lastRequestSusTime = tracker.getLastRequestTime();
        long currentTimestamp = tracker.getCurrentTime();
        int cooldownHours = configuration.getCooldownHours();

        // Converts milliseconds to whole hours, truncating. Because of abs, the order of the two
        // timestamps does not matter. For example, 5,400,000 ms gives 1 hour, which is below a
        // 2-hour cooldown, so the method returns true.
        int timeDiffHours = (int) (Math.abs(currentTimestamp - lastRequestSusTime) / 3600000);

        if (timeDiffHours < cooldownHours) {
            AdLog.log(
                    StringCodec.decode(""),
                    StringCodec.decode("") + timeDiffHours+ StringCodec.decode("") + cooldownHours + StringCodec.decode("")
            );
            return true;
        }
        return false;

    }

    public boolean isRewarded(AdPosition position) {
        return tracker.getRewardTime(position.getId()) > 0;
    }

    /**
     * Uses up one slot while under the cap. With a max of 3, a count of 2 logs, adds to the count
     * and returns true; a count of 3 returns false and changes nothing.
     */
    public boolean checkDailyCount() {

        int maxRewardCount = ConfigManager.getInstance().getConfig().getMaxRewardCount();
        int currentRewardCount = tracker.getDailyCount(maxRewardCount);

        if (currentRewardCount < maxRewardCount) {
            AdLog.log(StringCodec.decode(""), StringCodec.decode(""));
            tracker.addDailyCount(maxRewardCount);
            return true;
        }

        return false;
    }

}
