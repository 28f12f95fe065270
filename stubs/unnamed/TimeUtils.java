// Stand-in for the support SDK's time helper: days since the app was installed, the install day being day 1.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class TimeUtils {
    public static int getDayCount(Context context, long now) {
        try {
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return (int) ((now - installed) / 86_400_000L) + 1;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
