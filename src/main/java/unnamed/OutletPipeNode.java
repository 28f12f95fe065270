package unnamed;

/** Component for the ball outlet pipe (extension "OutletPipeNode"). */
public class OutletPipeNode extends com.dradetra.m538 {
}
