/*
 * Creates its single instance on the first getInstance call, from the application context so no
 * activity is held; later calls return that instance and ignore their context.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The one manager of the app's default preferences.
 */
public class PrefsManager {
    private static PrefsManager instance;
    public final SharedPreferences preferences;

    private PrefsManager(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static synchronized PrefsManager getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsManager(context.getApplicationContext());
        }
        return instance;
    }

    public Boolean getBoolean(String key, Boolean defaultValue) {
        // A null defaultValue is unboxed here and throws NullPointerException.
        return preferences.getBoolean(key, defaultValue);
    }
}
