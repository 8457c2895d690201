/*
 * Reads system-bar sizes and navigation-bar state from framework resources, display metrics and
 * global settings. Heights come from dimension resources looked up by name in the android package.
 * Whether a navigation bar exists comes from a framework boolean that the qemu.hw.mainkeys system
 * property can override. isNavigationBarShowing also checks a brand-specific global setting that
 * marks the bar as hidden.
 */
package evvitra.cn.game.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Method;

public class NavBarUtils {

  public static int getStatusBarHeight(Context context) {
    Resources resources = context.getResources();
    return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
  }

  /**
   * 获取屏幕真实高度
   */
  public static int getScreenHeight(Context context) {
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Display display = windowManager.getDefaultDisplay();
    DisplayMetrics dm = new DisplayMetrics();
    // getRealMetrics includes system decoration such as the navigation bar; older releases fall
    // back to getMetrics, which reports the usable area.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
      display.getRealMetrics(dm);
    else
      display.getMetrics(dm);
    return dm.heightPixels;
  }


  /**
   * 获取虚拟按键的高度
   */
  public static int getNavigationBarHeight(Context context) {
    int navigationBarHeight = 0;
    Resources rs = context.getResources();
    int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
    // An id of 0 means the resource is absent, so the height stays 0.
    if (id > 0) {
      navigationBarHeight = rs.getDimensionPixelSize(id);
    }
    return navigationBarHeight;
  }


  /**
   * 存在虚拟导航栏时返回其高度，否则返回0
   */
  public static int getNavigationBarHeightIfShown(Context context) {
    if (hasNavigationBar(context)) {
      return getNavigationBarHeight(context);
    } else {
      return 0;
    }
  }

  public static boolean hasNavigationBar(Context context) {
    boolean hasNavigationBar = false;
    Resources rs = context.getResources();
    int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
    if (id > 0) {
      hasNavigationBar = rs.getBoolean(id);
    }
    try {
      // SystemProperties is a hidden platform class, so it is reached by reflection; invoke
      // receives the class object, which is ignored for the static get.
      Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
      Method m = systemPropertiesClass.getMethod("get", String.class);
      String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
      // Value 1 forces no bar and 0 forces one; any other result keeps the resource answer.
      if ("1".equals(navBarOverride)) {
        hasNavigationBar = false;
      } else if ("0".equals(navBarOverride)) {
        hasNavigationBar = true;
      }
    } catch (Exception e) {
      // 读取系统属性失败时沿用资源配置
    }
    return hasNavigationBar;

  }

  /**
   * Settings.Global exists from API 17, hence the annotation on this method and its helper.
   */
  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
  public static boolean isNavigationBarShowing(Context context) {
    //判断是否有虚拟按键，并且判断是否显示着。
    return hasNavigationBar(context) && !isNavigationBarHidden(context);
  }

  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
  private static boolean isNavigationBarHidden(Context context) {
    // With a default of 0, an unset key counts as shown; any nonzero value counts as hidden.
    int hide = Settings.Global.getInt(context.getContentResolver(), getNavigationBarSettingKey(), 0);
    return hide != 0;
  }

  /**
   * 返回各个品牌虚拟导航显示键
   */
  private static String getNavigationBarSettingKey() {
    final String brand = android.os.Build.BRAND;
    // A missing brand and any unlisted brand get the same key as the first group; the two brands
    // in the middle branches share one key.
    if (TextUtils.isEmpty(brand)) {
      return "navigationbar_is_min";
    }
    if (brand.equalsIgnoreCase("HUAWEI") || "HONOR".equals(brand)) {
      return "navigationbar_is_min";
    } else if (brand.equalsIgnoreCase("XIAOMI")) {
      return "force_fsg_nav_bar";
    } else if (brand.equalsIgnoreCase("VIVO")) {
      return "navigation_gesture_on";
    } else if (brand.equalsIgnoreCase("OPPO")) {
      return "navigation_gesture_on";
    } else if (brand.equalsIgnoreCase("samsung")) {
      return "navigationbar_hide_bar_enabled";
    } else {
      return "navigationbar_is_min";
    }
  }
}
