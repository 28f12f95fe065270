package unnamed;

/** Lights-props panel, opened while the lights prop is off cooldown. */
public class PropsLightsPanel extends BaseWindow {
}
