// Stand-in for the server-time SDK: the server's clock is the network time the device holds (Android 13+).
package unnamed;

import android.os.Build;
import android.os.SystemClock;

import java.time.DateTimeException;

public class ServerTime {
    public static class Clock {
        public static boolean isReady() {
            try {
                getTime();
                return true;
            } catch (DateTimeException | UnsupportedOperationException e) {
                return false;
            }
        }

        public static long getTime() {
            if (Build.VERSION.SDK_INT < 33) {
                throw new UnsupportedOperationException("no network time before Android 13");
            }
            return SystemClock.currentNetworkTimeClock().millis();
        }
    }
}
