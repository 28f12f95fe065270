package unnamed;

/** Settings dialog, opened from the wallet's setting button. */
public class SettingDialog extends BaseWindow {
}
