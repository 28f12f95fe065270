/*
 * Sets up Fabric with the Crashlytics kit when a class probe succeeds. isFabricAvailable and
 * checkFabricAvailable run the same Class.forName probe on a decoded name. getInstance returns a
 * new object on each call, and init prints any Throwable instead of throwing it.
 */
package unnamed;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class CrashReporter {

    public static boolean isFabricAvailable() {
        try {
            Class.forName(ClassNameStrings.decode(""));
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static synchronized CrashReporter getInstance() {
        return new CrashReporter();
    }

    public void init(Context context) {
        try {
            if (isFabricAvailable()) {
                // Debug mode follows AdLog.isDebug().
                Fabric.with(new Fabric.Builder(context).kits(new Crashlytics()).debuggable(AdLog.isDebug()).build());
            } else {
                // Its boolean result is discarded, so this branch leaves Fabric unset.
                checkFabricAvailable();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static boolean checkFabricAvailable() {
        try {
            Class.forName(ClassNameStrings.decode(""));
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
