// Stand-in for the ad SDK's logger: writes to logcat; the "log" debug flag turns it on for callers that ask.
package unnamed;

import android.util.Log;

public class AdLog {
    public static boolean isEnabled() {
        return DebugFlags.isEnabled("log");
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logLabeled(String tag, String label, String message) {
        Log.d(tag, label + ": " + message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
