// Stand-in for the support SDK: for a user the support service restricts
// (here: the "intercept" debug flag), shows the InterceptDialog with it.
package unnamed;

import android.content.Context;

public class SupportManager {
    private static final SupportManager INSTANCE = new SupportManager();

    public static SupportManager getInstance() {
        return INSTANCE;
    }

    public void init(int experimentId, String email, Context context) {
        if (DebugFlags.isEnabled("intercept")) {
            new InterceptDialog(context, email).show();
        }
    }
}
