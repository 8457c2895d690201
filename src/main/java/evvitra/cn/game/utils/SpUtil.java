package evvitra.cn.game.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file of the game centre, by name.
 */
public class SpUtil {
    private final SharedPreferences preferences;

    public SpUtil(Context context, String name) {
        preferences = context.getSharedPreferences("evvitra_" + name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
