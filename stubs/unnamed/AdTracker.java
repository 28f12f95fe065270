// Stand-in for the mediation SDK's ad tracking: reports ad entries, triggers, shows, rewards and closes as events.
package unnamed;

import android.os.Bundle;

import java.util.Map;

public class AdTracker {
    public static Bundle toShowOptions(AdExtra extra) {
        Bundle options = new Bundle();
        for (Map.Entry<String, String> entry : extra.values.entrySet()) {
            options.putString(entry.getKey(), entry.getValue());
        }
        return options;
    }

    public static void trackEntry(int positionId, AdExtra extra) {
        report("ad_entry", positionId, extra.values.get("tag"));
    }

    public static void trackTrigger(int positionId, AdExtra extra) {
        report("ad_trigger", positionId, extra.values.get("tag"));
    }

    static void report(String name, int positionId, String tag) {
        EventTracker.getInstance().createSystemEvent(name).putNumber("position", positionId).putString("tag", tag).send();
    }
}
