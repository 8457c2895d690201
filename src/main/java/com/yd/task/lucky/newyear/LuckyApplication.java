package com.yd.task.lucky.newyear;

import org.greenrobot.eventbus.EventBus;

/**
 * The new-year draw's shared bus: a rewarded video's multiplied prize is posted on it.
 */
public final class LuckyApplication {
    private LuckyApplication() {
    }

    public static EventBus getEventBus() {
        return EventBus.getDefault();
    }
}
