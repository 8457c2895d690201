package com.pelridex.sdk.ad.tracker;

import android.util.Log;

import com.pelridex.sdk.ad.model.AdData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The ad's events ("adId event [message]"): the show (no code), 0 the impression, 1 a click,
 * 60009 a play error. Kept in order and logged.
 */
public class AdTracker {
    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    public static void trackEvent(AdData ad) {
        track(ad.adId + " show");
    }

    public static void trackEvent(AdData ad, int event) {
        track(ad.adId + " " + event);
    }

    public static void trackEvent(AdData ad, int event, String message) {
        track(ad.adId + " " + event + " " + message);
    }

    private static void track(String line) {
        events.add(line);
        Log.d("WNAdTracker", line);
    }
}
