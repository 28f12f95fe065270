package unnamed;

/** Desktop debug panel opened by key A. */
public class HapticTestPanel extends BaseWindow {
}
