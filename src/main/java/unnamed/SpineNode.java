package unnamed;

/** Component for the art's Spine animation nodes (extension "SpineNode"); the animation itself is engine art. */
public class SpineNode extends com.dradetra.m538 {
}
