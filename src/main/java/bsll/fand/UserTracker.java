package bsll.fand;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

/**
 * Keeps the user's group, active days and game starts on the device.
 */
public class UserTracker {
    private static final UserTracker INSTANCE = new UserTracker();
    private SharedPreferences prefs;

    public static UserTracker getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("user_tracker", Context.MODE_PRIVATE);
        return prefs;
    }

    /** The user joins the group of the experiment seen at the first start, and keeps it. */
    public void init(int experimentId, Context context) {
        SharedPreferences p = prefs(context);
        if (!p.contains("group")) {
            p.edit().putInt("group", experimentId).apply();
        }
    }

    /** Counts a start, and one more active day on the first start of a local day. */
    public void onGameStart(Context context) {
        SharedPreferences p = prefs(context);
        Calendar now = Calendar.getInstance();
        int today = now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR);
        SharedPreferences.Editor editor = p.edit().putInt("starts", p.getInt("starts", 0) + 1);
        if (p.getInt("last_day", 0) != today) {
            editor.putInt("last_day", today).putInt("active_days", p.getInt("active_days", 0) + 1);
        }
        editor.apply();
    }

    public int getActiveDays() {
        return prefs == null ? 0 : prefs.getInt("active_days", 0);
    }

    public int getUserGroup() {
        return prefs == null ? 0 : prefs.getInt("group", 0);
    }

    /** The level is the number of game starts. */
    public int getUserLevel() {
        return prefs == null ? 0 : prefs.getInt("starts", 0);
    }
}
