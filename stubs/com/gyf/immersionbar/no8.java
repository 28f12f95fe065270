// Stand-in for ImmersionBar's notch helper: the display cutout of the activity's window (Android 9+).
package com.gyf.immersionbar;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

public class no8 {
    /** Whether the screen has a notch. */
    public static boolean i3nqm61a(Activity activity) {
        return cutout(activity) != null;
    }

    /** The notch height in pixels. */
    public static int d3t(Activity activity) {
        DisplayCutout cutout = cutout(activity);
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    private static DisplayCutout cutout(Activity activity) {
        if (Build.VERSION.SDK_INT < 28) {
            return null;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }
}
