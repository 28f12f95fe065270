// Stand-in for an analytics SDK event: typed properties; send() writes the event to logcat.
package unnamed;

import android.util.Log;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class TrackEvent {
    public static class Properties {
        private final Map<String, Object> values = new LinkedHashMap<>();

        public Properties set(String key, Object value) {
            values.put(key, value);
            return this;
        }

        @Override
        public String toString() {
            StringBuilder text = new StringBuilder("{");
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                Object v = entry.getValue();
                if (text.length() > 1) text.append(", ");
                text.append(entry.getKey()).append('=');
                if (v instanceof String) text.append('"').append(v).append('"');
                else if (v instanceof Date) text.append("Date(").append(((Date) v).getTime()).append(')');
                else text.append(v);
            }
            return text.append('}').toString();
        }
    }

    private final String type;
    private final String name;
    private final Properties properties = new Properties();

    TrackEvent(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public TrackEvent putNumber(String key, Number value) {
        properties.set(key, value);
        return this;
    }

    public TrackEvent putBoolean(String key, Boolean value) {
        properties.set(key, value);
        return this;
    }

    public TrackEvent putDate(String key, Date value) {
        properties.set(key, value);
        return this;
    }

    public TrackEvent putString(String key, String value) {
        properties.set(key, value);
        return this;
    }

    public Properties getProperties() {
        return properties;
    }

    public void send() {
        Log.i("EventTracker", toString());
    }

    @Override
    public String toString() {
        return type + " " + name + " " + properties;
    }
}
