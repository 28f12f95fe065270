// Stand-in for the SDK's app-name helper: the app's label from the package manager.
package unnamed;

import android.content.Context;

public class AppNameResolver {
    public static String resolve(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
