/*
 * Static helpers over the default shared preferences, which every method here reads or writes.
 * setLocale also switches the resources' language and records it.
 */
package id.go.renvetra.project.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * The app's language and its values in the shared preferences.
 */
public class Function {

    /**
     * Applies the language to the context's resources and stores it under "bahasa". "" and "id"
     * give the Indonesian default.
     */
    public static void setLocale(Context context, String lang) {
        // An empty code falls back to "id". The value stored below is still the code as given, so
        // "" is stored as "".
        Locale locale = new Locale(lang.isEmpty() ? "id" : lang);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        // Updates the resources in place, so later string lookups through this context use the new
        // language.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        // apply saves in the background, and the new value can be read back at once.
        preferences(context).edit().putString("bahasa", lang).apply();
    }

    public static String getDataStringFromSP(Context context, String key) {
        // A missing key reads as "".
        return preferences(context).getString(key, "");
    }

    public static void removeDataStringToSP(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }

    public static void setDataBooleanToSP(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getDataBooleanFromSP(Context context, String key) {
        // A missing key reads as false.
        return preferences(context).getBoolean(key, false);
    }

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
