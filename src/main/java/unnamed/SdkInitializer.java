/*
 * Initializes the context holder, device info, local storage and tracking, in that order, from one
 * context.
 */
package unnamed;

import android.content.Context;

public class SdkInitializer {
    public static void initAll(Context context) {
        ContextHolder.init(context);
        DeviceInfo.getInstance().init(context);
        LocalStorage.getInstance().init(context);
        TrackingSetup.init(context);
    }
}
