package com.cynenix.equchong.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The screens that are open. */
public class ActivityUtil {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        for (Iterator<Activity> it = activities.iterator(); it.hasNext(); ) {
            if (it.next().isFinishing()) {
                it.remove();
            }
        }
        activities.add(activity);
    }
}
