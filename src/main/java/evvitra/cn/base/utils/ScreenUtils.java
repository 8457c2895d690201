package evvitra.cn.base.utils;

import android.app.Activity;

/**
 * Screen sizes in dp.
 */
public class ScreenUtils {

    public static int getScreenWidthDip(Activity activity) {
        return (int) (activity.getResources().getDisplayMetrics().widthPixels / activity.getResources().getDisplayMetrics().density);
    }
}
