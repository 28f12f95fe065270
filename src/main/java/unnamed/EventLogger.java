package unnamed;

import com.draranex.game.AdPointId;
import com.draranex.game.GameContext;
import com.draranex.sdk.AdProvider;

/**
 * Sends analytics events to the platform's trackEvent as custom events (type 512), and ad entry
 * and trigger points to its ad tracking.
 */
public class EventLogger {
    /** Custom event type of the platform's trackEvent. */
    public static final int CUSTOM_EVENT = 512;

    protected final GameContext platform;
    protected final AdPoints adPoints = new AdPoints();

    public EventLogger(GameContext context) {
        this.platform = context;
    }

    private AdProvider provider() {
        return platform.adProvider;
    }

    public void logEvent(String name) {
        provider().trackEvent(CUSTOM_EVENT, name, null, null, null);
    }

    public void logEvent(String name, Object value) {
        provider().trackEvent(CUSTOM_EVENT, name, value, null, null);
    }

    public void logEvent(String name, Object value1, Object value2) {
        provider().trackEvent(CUSTOM_EVENT, name, value1, value2, null);
    }

    public class AdPoints {
        public void track(AdPointId point) {
            provider().trackAdEntry(point);
        }

        public void report(AdPointId point) {
            provider().trackAdTrigger(point);
        }
    }
}
