package evvitra.cn.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The connection type sent with requests: 0 unknown or none, 1 wifi, 2 mobile.
 */
public class NetworkTypeUtil {

    public static String getNetworkType(Context context) {
        if (context == null) {
            return "0";
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "0";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "1" : "2";
    }
}
