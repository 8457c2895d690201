package evvitra.cn.base.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.telephony.TelephonyManager;

/**
 * Device fields read at request time.
 */
public class DeviceInfoUtil {

    /** 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 unknown. */
    public static String getOperatorType(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = manager == null ? null : manager.getSimOperator();
            if (operator == null) {
                return "0";
            }
            if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007")) {
                return "1";
            }
            if (operator.equals("46001") || operator.equals("46006")) {
                return "2";
            }
            if (operator.equals("46003") || operator.equals("46005") || operator.equals("46011")) {
                return "3";
            }
        } catch (Exception e) {
            AppUtil.log("DeviceInfoUtil", "operator:" + e);
        }
        return "0";
    }

    /** The IMEI can't be read by apps on current Android: always empty. */
    public static String getImei(Context context) {
        return "";
    }

    /** 1 when the screen is landscape, else 0. */
    public static int getLandscapeFlag(Context context) {
        if (context == null) {
            return 0;
        }
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 0;
    }
}
