package unnamed;

/** Desktop debug panel opened by key B. */
public class RegisterPanel extends BaseWindow {
}
