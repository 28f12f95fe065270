package bsll.fand;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's own settings: the A/B experiment keys and the config file shipped in assets.
 */
public class AppConfig {
    private static final String FILE = "app_config.json";

    /** Keys of the A/B experiments that AdSdkImpl reads. */
    public static class AbKeys {
        public static final String MONEY = "money";
        public static final String FROZEN_TIME_FIRST = "frozen_time_first";
        public static final String FROZEN_TIME_SECOND = "frozen_time_second";
        public static final String BALL_SHOP = "ball_shop";
        public static final String VIDEO_RATIO = "video_ratio";
        public static final String FULL_RATIO = "full_ratio";
        public static final String FUN_RATE = "fun_rate";
        public static final String BIG_SWITCH = "big_switch";
    }

    /** Keys of the shipped config file. */
    public static class ConfigKeys {
        public static final String EMAIL = "email";
        public static final String CONTENT_URL = "content_url";
        public static final String PAGE_URL = "page_url";
    }

    /**
     * Reads the config file from the app's assets. The file ships with the app, so a missing or
     * broken one is a packaging fault and is thrown.
     */
    public static JSONObject load(Context context) {
        try (InputStream in = context.getAssets().open(FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read " + FILE, e);
        }
    }
}
