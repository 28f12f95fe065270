/*
 * Keeps storage directory paths built at class load from the external storage directory and
 * decoded suffixes. init picks a base, the app OBB directory when available or the external root
 * otherwise, and sets currentDir under it. getCurrentDir falls back to filesRoot when init has not
 * set it. The OBB path is cached after a successful lookup.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.support.ads.StringDecoder;

import java.io.File;

public class StoragePaths
{
    private static final String dataDirName;
    private static final String externalRoot;
    private static String obbDirCache;
    private static final String internalRoot;
    private static final String filesRoot;
    private static final String cacheRoot;
    private static String currentDir;

    private static String obbPath(final Context context) {
        // A failed or null lookup leaves the cache null, and TextUtils.isEmpty(null) is true, so
        // the next call tries again.
        if (TextUtils.isEmpty(StoragePaths.obbDirCache) && Build.VERSION.SDK_INT >= 11) {
            File obbDir = null;
            try {
                // Read from the application context; any Throwable is printed instead of thrown.
                obbDir = context.getApplicationContext().getObbDir();
            }
            catch (Throwable t) {
                t.printStackTrace();
            }
            StoragePaths.obbDirCache = ((obbDir != null) ? obbDir.getAbsolutePath() : null);
        }
        return StoragePaths.obbDirCache;
    }

    /**
     * If init never ran, the first call stores filesRoot, and later calls return that.
     */
    public static String getCurrentDir() {
        if (StoragePaths.currentDir == null) {
            StoragePaths.currentDir = StoragePaths.filesRoot;
        }
        return StoragePaths.currentDir;
    }

    public static void init(final Context context) {
        // On SDK 11 and above the OBB path is preferred, with externalRoot used when it is empty;
        // below 11, currentDir is filesRoot.
        if (Build.VERSION.SDK_INT >= 11) {
            String base = obbPath(context);
            if (TextUtils.isEmpty(base)) {
                base = StoragePaths.externalRoot;
            }
            final String dataDir = base + StoragePaths.dataDirName + StringDecoder.decode("");
            StoragePaths.currentDir = base + StoragePaths.dataDirName + StringDecoder.decode("");
            final String cacheDir = base + StoragePaths.dataDirName + StringDecoder.decode("");
        }
        else {
            StoragePaths.currentDir = StoragePaths.filesRoot;
        }
    }

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        dataDirName = StringDecoder.decode("");
        StringDecoder.decode("");
        // Read once when the class loads; each root below is this path followed by decoded parts.
        externalRoot = Environment.getExternalStorageDirectory().getPath();
        StoragePaths.obbDirCache = null;
        internalRoot = StoragePaths.externalRoot + StringDecoder.decode("") + StringDecoder.decode("");
        filesRoot = StoragePaths.externalRoot + StringDecoder.decode("") + StringDecoder.decode("");
        cacheRoot = StoragePaths.externalRoot + StringDecoder.decode("") + StringDecoder.decode("");
        StoragePaths.currentDir = null;
    }

    /**
     * String keys decoded once in this class's static initializer.
     */
    public final class StorageKeys
    {
        public static final String KEY_ONE = StringDecoder.decode("");
        public static final String KEY_TWO = StringDecoder.decode("");
        public static final String KEY_THREE;

        static {
            StringDecoder.decode("");
            StringDecoder.decode("");
            KEY_THREE = StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }
}
