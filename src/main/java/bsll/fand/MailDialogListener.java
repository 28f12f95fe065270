package bsll.fand;

import unnamed.UserManager;

/**
 * Sends the submitted mail address to the account SDK, whose mail listener reports the result to
 * the game, then closes the dialog and resumes the game.
 */
public class MailDialogListener implements MailDialog.OnSubmitListener {
    private final AdSdkImpl sdk;
    private final String customerUrl;
    private final int clubId;
    private final MailDialog dialog;

    public MailDialogListener(AdSdkImpl sdk, String customerUrl, int clubId, MailDialog dialog) {
        this.sdk = sdk;
        this.customerUrl = customerUrl;
        this.clubId = clubId;
        this.dialog = dialog;
    }

    @Override
    public void onSubmit(String mail) {
        UserManager.getInstance().submitMail(clubId, mail, customerUrl);
        dialog.dismiss();
        sdk.resumeGame();
    }
}
