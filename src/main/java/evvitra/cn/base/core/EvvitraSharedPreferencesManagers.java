package evvitra.cn.base.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own preferences: the device's OAID once the identifier library reported it.
 */
public class EvvitraSharedPreferencesManagers {
    private final SharedPreferences preferences;

    EvvitraSharedPreferencesManagers(Context context) {
        preferences = context.getSharedPreferences("evvitra_sdk", Context.MODE_PRIVATE);
    }

    public void setOaid(String oaid) {
        preferences.edit().putString("oaid", oaid).apply();
        EvvitraBaseADManager.getDeviceInfo().setOaid(oaid);
    }

    public String getOaid() {
        return preferences.getString("oaid", "");
    }
}
