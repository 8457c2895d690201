package com.yd.base.base;

import androidx.fragment.app.FragmentActivity;

import com.yd.config.utils.LogcatUtil;

/**
 * The task centre's screen base: whether its top bar lies under the status bar, and the event
 * count its screens send (Baidu Mobstat is not part of this build, so events go to the log).
 */
public abstract class CustomActivity extends FragmentActivity {

    public boolean isTopBarTranslucent() {
        return false;
    }

    public void baiDuAnalyseEvent(String eventId) {
        baiDuAnalyseEvent(eventId, "");
    }

    public void baiDuAnalyseEvent(String eventId, String label) {
        LogcatUtil.d("YdSDK-Event", eventId + " " + label);
    }
}
