package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named preferences file of the SDK.
 */
public class SharedPrefsHelper {
    private final SharedPreferences prefs;

    private SharedPrefsHelper(String name) {
        prefs = AppContext.get().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPrefsHelper getInstance(String name) {
        return new SharedPrefsHelper(name);
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
