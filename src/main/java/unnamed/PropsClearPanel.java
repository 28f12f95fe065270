package unnamed;

/** Clear-props panel, opened while the clear prop is off cooldown. */
public class PropsClearPanel extends BaseWindow {
}
