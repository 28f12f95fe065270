/*
 * Keeps counters and timestamps in preference stores: one main store opened in the constructor,
 * plus one store per index opened on demand by appending the index to a base name. Times come from
 * currentTime, which uses the system clock or the TimeSync clock depending on TimeSync's setting.
 * The constructor calls initTime, so the first-seen time is written on the first construction.
 * setCount writes a per-index count and then adds the same amount to the main counter through
 * addCount.
 */
package unnamed;

import android.content.Context;

import com.invite.share.StringDecoder;

public class PrefCounter {
    public final static String TAG = StringDecoder.decode("");
    protected Context context;
    PrefStore store;

    public PrefCounter(Context context) {
        this.context = context;
        store = Prefs.open(context, StringDecoder.decode(""));
        initTime();
    }

    /**
     * Lazily sets the start time: the first call for an index stores the current time and later
     * calls return that stored value.
     */
    public long getStartTime(int index) {
        PrefStore prefs = Prefs.open(context, StringDecoder.decode("") + index);
        long timestamp = prefs.getLong(StringDecoder.decode(""), 0L);
        if (timestamp == 0L) {
            timestamp = currentTime();
            prefs.putLong(StringDecoder.decode(""), timestamp);
        }
        AdLog.debug(TAG, StringDecoder.decode("") + index + StringDecoder.decode("") + TimeFormat.format(timestamp));
        return timestamp;
    }

    /**
     * Missing counts read as 0.
     */
    public int getCount(int index) {
        PrefStore prefs = Prefs.open(context, StringDecoder.decode("") + index);
        int count = prefs.getInt(StringDecoder.decode(""), 0);
        AdLog.debug(TAG, StringDecoder.decode("") + index + StringDecoder.decode("") + count);
        return count;
    }

    public long currentTime() {
        return TimeSync.getInstance().useSystemTime() ? System.currentTimeMillis() : TimeSync.getInstance().getClock().now();
    }

    /**
     * Writes the current time for this index; getTime(index) reads it back, giving 0 if never
     * marked.
     */
    public void markTime(int index) {
        Prefs.open(context, StringDecoder.decode("") + index).putLong(StringDecoder.decode(""), currentTime());
        // currentTime is called again for the log, so the logged time can differ slightly from the
        // stored one.
        AdLog.debug(TAG, StringDecoder.decode("") + index + StringDecoder.decode("") + TimeFormat.format(currentTime()));
    }

    public double getThreshold() {
        return 10D;
    }

    public void addCount(int inc) {
        // Read-modify-write with no locking, so two concurrent callers could lose an increment.
        int value = getCounter() + inc;
        AdLog.debug(TAG, StringDecoder.decode("") + inc + StringDecoder.decode("") + value);
        store.putInt(StringDecoder.decode(""), value);
    }

    public long getLastTime() {
        return store.getLong(StringDecoder.decode(""), 0L);
    }

    public long getTime(int index) {
        PrefStore prefs = Prefs.open(context, StringDecoder.decode("") + index);
        long timeMs = prefs.getLong(StringDecoder.decode(""), 0L);
        AdLog.debug(TAG, StringDecoder.decode("") + index + StringDecoder.decode("") + TimeFormat.format(timeMs));
        return timeMs;
    }

    public void reset() {
        store.putInt(StringDecoder.decode(""), 0);
        AdLog.debug(TAG, StringDecoder.decode(""));
    }

    /**
     * The default only applies when nothing is stored yet: default 5 with no value stored writes
     * 6.
     */
    public void increment(int defaultValue) {
        int value = getValue(defaultValue);
        value++;
        AdLog.debug(TAG, StringDecoder.decode("") + value);
        store.putInt(StringDecoder.decode(""), value);
    }

    public int getValue(int defaultValue) {
        return store.getInt(StringDecoder.decode(""), defaultValue);
    }

    public void initTime() {
        // Store the first-seen time only once.
        if (getLastTime() <= 0) {
            store.putLong(StringDecoder.decode(""), currentTime());
        }
    }

    public long getTimestamp() {
        long when = store.getLong(StringDecoder.decode(""), 0L);
        AdLog.debug(TAG, StringDecoder.decode("") + TimeFormat.format(when));
        return when;
    }

    public void delayHours(int hours) {
        // The long literal keeps the product in long arithmetic: 2 hours gives now + 7,200,000 ms,
        // and large hour counts do not overflow int.
        long when = currentTime() + hours * 3600000L;
        AdLog.debug(TAG, StringDecoder.decode("") + TimeFormat.format(when));
        store.putLong(StringDecoder.decode(""), when);
    }

    public void setCount(int which, int value) {
        PrefStore prefs = Prefs.open(context, StringDecoder.decode("") + which);
        prefs.putInt(StringDecoder.decode(""), value);
        AdLog.debug(TAG, StringDecoder.decode("") + which + StringDecoder.decode("") + value);

        // The main counter grows by the full value, not by the change from the old per-index
        // count, so setting the same count twice adds it twice.
        addCount(value);
    }

    public void setValue(String value) {
        store.putString(StringDecoder.decode(""), value);
        AdLog.debug(TAG, StringDecoder.decode("") + value);
    }

    public int getCounter() {
        int value = store.getInt(StringDecoder.decode(""), 0);
        AdLog.debug(TAG, StringDecoder.decode("") + value);
        return value;
    }

    // Cycles through 0..size-1 and remembers the position.
    public int nextIndex(int size) {
        // Starting from -1 makes the first call return 0; with size 3 the calls give 0, 1, 2, 0. A
        // size of 0 or less always yields 0.
        int index = store.getInt(StringDecoder.decode(""), -1);
        index++;
        if (index >= size) {
            index = 0;
        }
        AdLog.debug(TAG, StringDecoder.decode("") + index);
        store.putInt(StringDecoder.decode(""), index);
        return index;
    }
}
