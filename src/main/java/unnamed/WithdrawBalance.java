/*
 * Holds a minimum withdraw amount, a rewarded balance and a rewarded count, set by the constructor
 * and read through getters. The fields are package-private and not final, so same-package code can
 * still change them.
 */
package unnamed;

public class WithdrawBalance {
    /**
     * These initial values are always replaced, because the only constructor assigns all three
     * fields.
     */
    double minimumWithdrawBalance = 50.0;
    double rewardedBalance = 0.0;
    int rewardedCount = 0;
    public WithdrawBalance(double minimumWithdrawBalance, double rewardedBalance, int rewardedCount){
        this.minimumWithdrawBalance = minimumWithdrawBalance;
        this.rewardedBalance = rewardedBalance;
        this.rewardedCount = rewardedCount;
    }

    public double getMinimumWithdrawBalance() {
        return minimumWithdrawBalance;
    }

    public double getRewardedBalance() {
        return rewardedBalance;
    }

    public int getRewardedCount() {
        return rewardedCount;
    }
}
