// Stand-in for the analytics SDK: events are built here and sent to logcat under the tag "EventTracker".
package unnamed;

import android.content.Context;

public class EventTracker {
    private static EventTracker instance;

    public static EventTracker getInstance() {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    public static EventTracker create(Context context) {
        instance = new EventTracker();
        return instance;
    }

    public TrackEvent createCustomEvent(String name) {
        return new TrackEvent("custom", name);
    }

    public TrackEvent createSystemEvent(String name) {
        return new TrackEvent("system", name);
    }

    public TrackEvent event(String name) {
        return new TrackEvent("event", name);
    }
}
