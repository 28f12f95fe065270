package unnamed;

/** Desktop debug panel opened by key 1. */
public class NumOnePanel extends BaseWindow {
}
