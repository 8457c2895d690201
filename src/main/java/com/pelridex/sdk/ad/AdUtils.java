package com.pelridex.sdk.ad;

import com.pelridex.sdk.ad.model.AdData;
import com.pelridex.sdk.ad.model.AdHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * The cache of loaded ads that the ad screens take theirs from (by the index putAdHolder gave),
 * and the checks of an ad.
 */
public class AdUtils {
    private static final Map<String, AdHolder> cache = new HashMap<>();
    private static int next;

    public static synchronized String putAdHolder(AdHolder holder) {
        String index = String.valueOf(++next);
        cache.put(index, holder);
        return index;
    }

    public static synchronized AdHolder getAdHolder(String index) {
        return index == null ? null : cache.get(index);
    }

    /** An ad can be shown when it has a content item with a video. */
    public static boolean isValid(AdData data) {
        return data != null && data.content != null && data.content.items != null && !data.content.items.isEmpty()
                && data.content.items.get(0).videoUrl != null && !data.content.items.get(0).videoUrl.isEmpty();
    }

    /** The star icon of a rating: full from 3 up. */
    public static int getScoreIcon(int rating) {
        return rating >= 3 ? android.R.drawable.star_big_on : android.R.drawable.star_big_off;
    }
}
