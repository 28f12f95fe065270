package unnamed;

/** Component for a board block (extension "Block"). */
public class Block extends com.dradetra.m538 {
}
