// Stand-in for the mediation SDK's extra values of an ad request (its tag among them).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class AdExtra {
    final Map<String, String> values;

    private AdExtra(Map<String, String> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, String> values = new HashMap<>();

        public Builder(Map<String, String> values) {
            if (values != null) {
                this.values.putAll(values);
            }
        }

        public Builder setTag(String tag) {
            values.put("tag", tag);
            return this;
        }

        public AdExtra build() {
            return new AdExtra(new HashMap<>(values));
        }
    }
}
