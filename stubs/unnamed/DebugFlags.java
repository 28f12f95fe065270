// Stand-in for the SDK's debug switches: a flag is on while a file of its name is in "debug/" on external storage.
package unnamed;

import android.os.Environment;

import java.io.File;

public class DebugFlags {
    public static boolean isEnabled(String name) {
        return new File(Environment.getExternalStorageDirectory(), "debug/" + name).exists();
    }
}
