package unnamed;

/** List of the payment apps, opened by a tap on the cash-out button. */
public class AppListWindow extends BaseWindow {
}
