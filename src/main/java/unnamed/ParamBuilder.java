/*
 * Builds one analytics event as a chain of put calls into an EventParams map, seeded with the
 * event's name and code, and decides whether it should be sent. Every typed put helper goes
 * through put, which drops keys matching KEY_PATTERN while the enabled flag is set and logs a
 * warning instead. shouldReport applies the flagged check first, then sampling by device bucket
 * (ratio) or by random roll (probability). report passes the builder itself to the reporter of the
 * shared AnalyticsClient.
 */
package unnamed;

import java.util.Date;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Each setter returns this cast to E, so subclasses keep their own type through a chain of calls.
 */
public abstract class ParamBuilder<E extends ParamBuilder> {
    public static final String KEY_DATA_A = ClassNameStrings.decode("");
    public static final String KEY_DATA_B = ClassNameStrings.decode("");

    private static final Pattern KEY_PATTERN = Pattern
            .compile(ClassNameStrings.decode(""), 64);
    /**
     * Shared across all builders; rolls are not tied to a device, unlike the bucket used for ratio
     * sampling.
     */
    private static Random random = new Random();

    String name;
    int code;
    private boolean enabled = true;
    private EventParams params = new EventParams();
    private float probability = 0;
    private float ratio = 0;
    private boolean flagged = false;

    /**
     * Name and code are stored through params.put directly, not through put, so the key check
     * never applies to them.
     */
    public ParamBuilder(int code, String name) {
        this.name = name;
        this.code = code;
        this.params.put(ClassNameStrings.decode(""), this.name);
        this.params.put(ClassNameStrings.decode(""), this.code);
    }

    // Passes when the client's bucket lies above the configured ratio.
    private boolean sampleByRatio() {
        if (ratio == 0.0F) {
            return true;
        } else if (ratio == 1.0F) {
            return false;
        }
        AnalyticsClient client = AnalyticsClient.getInstance();
        // With ratio 0.3 a bucket passes when bucket % 100 is over 30, so buckets 31 to 99 pass;
        // the same device always gets the same answer.
        return client.getCore().getDevice().getBucket() % 100 > ratio * 100.0F;
    }

    private boolean matchesKey(String key) {
        return KEY_PATTERN.matcher(key).matches();
    }

    // Passes when a random roll lies above the configured probability.
    private boolean sampleByProbability() {
        if (probability == 0.0F) {
            return true;
        } else if (probability == 1.0F) {
            return false;
        }
        // Rolls run 1 to 100; with probability 0.25, rolls 26 to 100 pass, about 75 in 100.
        return random.nextInt(100) + 1 > probability * 100.0F;
    }

    public E skipReport() {
        // Clears enabled, which only lifts the key check in put; shouldReport does not read this
        // flag.
        enabled = false;
        return (E) this;
    }

    public int getCode() {
        return code;
    }

    protected void report() {
        AnalyticsClient.getInstance().getCore().getReporter().report(this);
    }

    public E putNumberForKeyB(Number number) {
        put(KEY_DATA_B, number);
        return (E) this;
    }

    public E putStringForKeyA(String value) {
        put(KEY_DATA_A, value);
        return (E) this;
    }

    public JSONObject toJson() {
        return params.toJson();
    }

    public String getName() {
        return name;
    }

    public EventParams getParams() {
        return params;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public E putNumberForKeyA(Number value) {
        put(KEY_DATA_A, value);
        return (E) this;
    }

    public E putBoolean(String key, Boolean value) {
        put(key, value);
        return (E) this;
    }

    public E putNumber(String key, Number value) {
        put(key, value);
        return (E) this;
    }

    public E put(String key, Object value) {
        // While enabled, a key matching KEY_PATTERN is logged and its value dropped; after
        // skipReport or skipReportNow every key is stored.
        if (enabled && matchesKey(key)) {
            AdLog.warn(AnalyticsClient.TAG, ClassNameStrings.decode("") + key);
        } else {
            params.put(key, value);
        }
        return (E) this;
    }

    public E putString(String key, String value) {
        put(key, value);
        return (E) this;
    }

    public E putDate(String key, Date value) {
        put(key, value);
        return (E) this;
    }

    public E putAll(Map map) {
        // Each entry goes through put, so the key check applies per entry; a null key would fail
        // at toString.
        for (Object key : map.keySet()) {
            Object value = map.get(key);
            put(key.toString(), value);
        }
        return (E) this;
    }

    public E setFlagged(boolean flagged) {
        this.flagged = flagged;
        return (E) this;
    }

    boolean shouldReport() {
        if (isFlagged()) {
            return false;
        }
        // Ratio is checked before probability, so when both are nonzero only the ratio sampling is
        // used.
        if (ratio != 0.0F) {
            return sampleByRatio();
        } else if (probability != 0.0F) {
            return sampleByProbability();
        } else {
            return true;
        }
    }

    public boolean matchesCodeAndName(int code, String name) {
        // this.name must be non-null; a null argument simply gives false.
        return code == this.code && this.name.equals(name);
    }

    public boolean matchesName(String name) {
        return this.name.equals(name);
    }

    /**
     * Has the same effect as skipReport.
     */
    public E skipReportNow() {
        enabled = false;
        return (E) this;
    }

    public E putStringForKeyB(String value) {
        put(KEY_DATA_B, value);
        return (E) this;
    }
}
