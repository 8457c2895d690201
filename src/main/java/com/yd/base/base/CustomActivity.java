package com.yd.base.base;

import androidx.fragment.app.FragmentActivity;

import com.yd.base.helper.HDBaseDataStorage;
import com.yd.base.util.log.LogUtil;

/**
 * The SDK screens' common activity: a FragmentActivity that reports analytics events.
 */
public abstract class CustomActivity extends FragmentActivity {

    public boolean isTopBarTranslucent() {
        return false;
    }

    public void baiDuAnalyseEvent(String eventId) {
        baiDuAnalyseEvent(eventId, "");
    }

    /**
     * The analytics service is not part of the program: the event is logged when it is switched on.
     */
    public void baiDuAnalyseEvent(String eventId, String eventLabel) {
        if (HDBaseDataStorage.getInstance().isActivateBaiDuAnalyse()) {
            LogUtil.printI("event " + eventId + " " + eventLabel);
        }
    }
}
