// Stand-in for the Baidu ad SDK (Baidu Mobads), which can't be had: its landing page's colour setting.
package com.baidu.mobads;

public class AppActivity {
    public static void setActionBarColorTheme(ActionBarColorTheme theme) {
    }

    public static class ActionBarColorTheme {
        public static final ActionBarColorTheme ACTION_BAR_BLUE_THEME = new ActionBarColorTheme();
    }
}
