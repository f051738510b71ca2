package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app's language: the languages that it ships strings for, the saved choice and applying it.
 */
public class AppSettings {
    /**
     * The languages by number: English (res/values) and Spanish (res/values-es).
     */
    public static final String[] LANGUAGES = {"en", "es"};

    /**
     * The saved language's number; English when none is saved.
     */
    public static int load(Context context) {
        return preferences(context).getInt("language", 0);
    }

    public static void save(Context context, int language) {
        preferences(context).edit().putInt("language", language).apply();
    }

    /**
     * Puts the language's Locale into the context's resources, so its strings come in that language.
     */
    public static void apply(Context context, int language) {
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(new Locale(LANGUAGES[language]));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }
}
