package unnamed;

/** Desktop debug panel opened by key 3. */
public class NumThreePanel extends BaseWindow {
}
