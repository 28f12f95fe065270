package unnamed;

/** Component for the lucky wheel on the board (extension "LuckyWheel"). */
public class LuckyWheel extends com.dradetra.m538 {
}
