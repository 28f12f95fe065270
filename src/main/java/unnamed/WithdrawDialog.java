package unnamed;

/** Withdraw dialog, opened from the wallet buttons while real money is shown. */
public class WithdrawDialog extends BaseWindow {
}
