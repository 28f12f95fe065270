package bsll.fand.multilan;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the game's language to the app and saves the one last chosen for the next start.
 */
public class LanguageManager {
    /** A chosen language; it follows the system when it is the system's own language. */
    public static class SavedLanguage {
        private final Locale locale;
        private final boolean followSystem;

        SavedLanguage(Locale locale, boolean followSystem) {
            this.locale = locale;
            this.followSystem = followSystem;
        }

        public Locale getLocale() {
            return locale;
        }

        public boolean isFollowSystem() {
            return followSystem;
        }
    }

    private static final LanguageManager INSTANCE = new LanguageManager();
    private SavedLanguage savedLanguage;

    public static LanguageManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("language", Context.MODE_PRIVATE);
    }

    /** Reads the language saved at an earlier start, if one was. */
    public void init(Context context) {
        String language = prefs(context).getString("language", null);
        savedLanguage = language == null ? null : new SavedLanguage(new Locale(language), prefs(context).getBoolean("follow_system", true));
    }

    /** The device's language, whatever the app has applied to itself. */
    public static String getSystemLanguage(Context context) {
        return Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
    }

    public SavedLanguage getSavedLanguage() {
        return savedLanguage;
    }

    public void setLanguage(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        apply(context.getResources(), locale);
        apply(context.getApplicationContext().getResources(), locale);
        savedLanguage = new SavedLanguage(locale, language.equals(getSystemLanguage(context)));
        prefs(context).edit().putString("language", language).putBoolean("follow_system", savedLanguage.isFollowSystem()).apply();
    }

    private static void apply(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
