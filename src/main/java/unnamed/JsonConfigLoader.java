/*
 * Loads JSON objects from raw resources by name and caches them per name in a concurrent map. A
 * name with no direct raw resource is tried again with a suffix, and that content goes through
 * ConfigDecoder before parsing. getResourceInt reads one integer key from a config and keeps it in
 * a single static value for later calls.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfigLoader {
    private static final String fallbackSuffix = StringDecoder.decode("");
    private static final String defaultName = StringDecoder.decode("");
    private static final String valueKey = StringDecoder.decode("");

    /**
     * Only successful parses are stored, so a failed name is loaded again on the next call.
     */
    private static Map<String, JSONObject> cache = new ConcurrentHashMap<>(20);
    private static int cachedValue = 0;

    public static int getDefaultIntValue(Context context) {
        return getResourceInt(context, defaultName);
    }

    public static JSONObject getDefaultConfig(Context context) {
        return loadJson(context, defaultName);
    }

    private static int findResourceId(Context context, String name) {
        return ResourceLookup.getResourceId(context, name, 10);
    }

    public static JSONObject loadJson(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // A cache hit returns without taking the class lock.
        JSONObject jsonObject = cache.get(name);
        if (jsonObject != null) {
            return jsonObject;
        }
        // The lock makes loading one at a time, but a thread that waited here does not check the
        // cache again, so two callers can parse the same name and the later put wins.
        synchronized (JsonConfigLoader.class) {
            int isEncrypted = 0;
            int resId = findResourceId(context, name);
            if (resId == 0) {
                // The suffixed resource holds encoded content
                isEncrypted = 1;
                resId = findResourceId(context, name + fallbackSuffix);
            }
            if (resId != 0) {
                try {
                    String content = ResourceReader.readText(context.getResources().openRawResource(resId), "");
                    // Empty content returns null and is not cached.
                    if (TextUtils.isEmpty(content)) {
                        return null;
                    }
                    if (isEncrypted != 0) {
                        content = ConfigDecoder.decode(content);
                    }
                    jsonObject = new JSONObject(content);
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                    return jsonObject;
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                    return jsonObject;
                }
                cache.put(name, jsonObject);
                return jsonObject;
            }
        }
        return null;
    }

    public static int getResourceInt(Context context, String resName) {
        // One value serves every resName: once a non-zero value is stored, later calls return it
        // whatever name they pass. A result of 0 is never treated as a hit, so it is loaded again
        // next time.
        int cached = cachedValue;
        if (cached != 0) {
            return cached;
        }
        JSONObject config = loadJson(context, resName);
        int value = config != null ? config.optInt(valueKey) : 0;
        if (value != 0) {
            return cachedValue = value;
        }
        cachedValue = value;
        return value;
    }
}
