// Stand-in for the ad mediation SDK: one ad unit a position.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private final Map<Integer, AdUnit> units = new HashMap<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public AdUnit getAdUnit(int positionId) {
        AdUnit unit = units.get(positionId);
        if (unit == null) {
            unit = new AdUnit(positionId);
            units.put(positionId, unit);
        }
        return unit;
    }

    public void addListener(int positionId, AdListener listener) {
        getAdUnit(positionId).addListener(listener);
    }

    public void removeListener(int positionId, AdListener listener) {
        getAdUnit(positionId).removeListener(listener);
    }
}
