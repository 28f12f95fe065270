package unnamed;

/** Component for the main scene's top layer (extension "TopLayer"). */
public class TopLayer extends com.dradetra.m538 {
}
