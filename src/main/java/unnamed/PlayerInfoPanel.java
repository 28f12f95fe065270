package unnamed;

/** Desktop debug panel opened by key X. */
public class PlayerInfoPanel extends BaseWindow {
}
