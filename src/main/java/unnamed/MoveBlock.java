package unnamed;

/** Component for a moving board block (extension "MoveBlock"). */
public class MoveBlock extends Block {
}
