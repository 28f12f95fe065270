package unnamed;

/** Share notification, shown on OnShareNotifyShow. */
public class ShareNotifyPopup extends BaseWindow {
}
