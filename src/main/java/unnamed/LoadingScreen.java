package unnamed;

import com.draranex.game.GameContext;
import com.dradetra.o291;

/**
 * Navigator of the start scene ("LoadingScene"): reports the load and, after a short loading
 * moment, hands the stage over to "MainScene" and its Navigator.
 */
public class LoadingScreen extends o291 {
    public static final float LOAD_SECONDS = 1f;

    public LoadingScreen() {
        GameContext game = (GameContext) Nzwm;
        game.eventReporter.reportLoad();
        game.r41z818.x9uiNG8(LOAD_SECONDS, () -> game.x9uiNG8("MainScene", Navigator::new));
    }
}
