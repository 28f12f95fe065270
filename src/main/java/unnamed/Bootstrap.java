package unnamed;

import com.draranex.game.GameContext;

/**
 * Start-up steps that run once when the game is created: the country is fixed from the platform,
 * and on the first frame, when the player and AdHelper exist, the ads are prepared and loaded and
 * the language is reported.
 */
public class Bootstrap {
    public Bootstrap(GameContext context) {
        context.initCountry();
        context.r41z818.x9uiNG8(0f, () -> {
            if (context.adHelper != null) context.adHelper.loadAds();
            if (context.eventReporter != null) context.eventReporter.sendLanguage();
        });
    }
}
