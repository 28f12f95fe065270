package unnamed;

/** Rate-prompt popup; its arguments are the prompt type and, for type 2, the stage. */
public class RewardPopup extends BaseWindow {
}
