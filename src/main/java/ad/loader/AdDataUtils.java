/*
 * Turns a parsed ad response into click data, indexed ad entries and signed URLs. Static helpers
 * go from event data to its groups, take the click infos of the first group's content, and flatten
 * those into one entry list. Instance methods work on the event data given to the constructor.
 * createTouchView installs the touch listener whose signer appendAdParam reads, so URLs get an
 * "ac" parameter only after a touch view has been created and its listener supplies a signer.
 */
package ad.loader;

import ad.request.data.AdClickInfo;
import ad.request.data.AdEntry;
import ad.request.data.AdEventData;
import ad.request.data.AdGroup;
import ad.security.UrlSigner;
import app.touch.TouchListener;
import app.touch.TouchView;
import app.util.ActivityUtils;
import app.util.DevLogger;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.AccessGuard2;

public class AdDataUtils {

    /**
     * Event data that every instance helper reads; set by the constructor and public, so callers
     * may replace it.
     */
    public AdEventData data;
    /**
     * Stays null until createTouchView runs; while it is null, appendAdParam returns URLs
     * unchanged.
     */
    public TouchListener touchListener;

    public AdDataUtils(AdEventData data) {
        if (this == null) {
            AccessGuard2.trip();
        }
        Exist.started();
        this.data = data;
    }

    /**
     * Null when data or its ad info is null; otherwise the groups list is returned as is, so it
     * may be null or empty.
     */
    public static List<AdGroup> getItems(AdEventData data) {
        if (0 != 0) {
            AccessGuard2.trip();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (data != null && data.getAdInfo() != null) {
            return data.getAdInfo().getGroups();
        }
        return null;
    }

    /**
     * Takes element 0 of the first group's click-info list; getFirstItemList already returns null
     * for an empty list, so the emptiness check here is only a second guard.
     */
    @Nullable
    public static AdClickInfo getFirstItem(AdEventData data) {
        if (0 != 0) {
            AccessGuard2.trip();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        List<AdClickInfo> firstItemList = getFirstItemList(data);
        if (firstItemList != null && !firstItemList.isEmpty()) {
            return firstItemList.get(0);
        }
        return null;
    }

    /**
     * Only group 0 is looked at. The result is null when the groups are null or empty, when that
     * group's content is null, or when its click infos are null or empty, so callers never receive
     * an empty list.
     */
    @Nullable
    public static List<AdClickInfo> getFirstItemList(AdEventData data) {
        if (0 != 0) {
            AccessGuard2.trip();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        List<AdGroup> items = getItems(data);
        if (items == null || items.isEmpty()) {
            return null;
        }
        if (data.getAdInfo().getGroups().get(0).getContent() == null) {
            return null;
        }
        if (data.getAdInfo().getGroups().get(0).getContent().getClickInfos() == null) {
            return null;
        }
        if (data.getAdInfo().getGroups().get(0).getContent().getClickInfos().isEmpty()) {
            return null;
        }
        return data.getAdInfo().getGroups().get(0).getContent().getClickInfos();
    }

    /**
     * Copies the first click info's tags into an array. The result is null when there is no first
     * item or no tag list; an empty tag list gives an empty array.
     */
    public String[] getFirstItemTags() {
        if (this == null) {
            AccessGuard2.trip();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AdClickInfo firstItem = getFirstItem(data);
        if (firstItem != null) {
            List<String> tags = firstItem.getTags();
            if (tags != null) {
                return tags.toArray(new String[0]);
            }
        }
        return null;
    }

    public AdEventData getData() {
        if (this == null) {
            AccessGuard2.trip();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return data;
    }

    /**
     * Same as buildAds with the running index starting at 0.
     */
    public static List<AdEntry> getAds(AdClickInfo clickInfo) {
        if (0 != 0) {
            AccessGuard2.trip();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return buildAds(clickInfo, 0);
    }

    /**
     * A click info with a non-empty source becomes one new entry whose index is startIndex as
     * text, and its own entry list is ignored. Otherwise its own entries are returned as they are,
     * possibly null, and no index is set. Example: source "s" with startIndex 3 gives one entry
     * with index "3".
     */
    public static List<AdEntry> buildAds(AdClickInfo clickInfo, int startIndex) {
        if (0 != 0) {
            AccessGuard2.trip();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (clickInfo != null) {
            String adSource = clickInfo.getSource();
            if (!TextUtils.isEmpty(adSource)) {
                List<AdEntry> arrayList = new ArrayList<>();
                AdEntry adEntry = new AdEntry();
                adEntry.setSource(adSource);
                adEntry.setIndex(String.valueOf(startIndex));
                arrayList.add(adEntry);
                return arrayList;
            }
            List<AdEntry> entries = clickInfo.getEntries();
            return entries;
        }
        return null;
    }

    /**
     * 获取所有可用广告数据集合
     */
    public static List<AdEntry> getAllAds(AdEventData data) {
        if (0 != 0) {
            AccessGuard2.trip();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Null data gives null. Any other data gives a list, which is empty when the first group
        // has no click infos.
        if (data == null) {
            return null;
        }
        List<AdClickInfo> clickInfoList = getFirstItemList(data);
        List<AdEntry> allAds = new ArrayList<>();
        if (clickInfoList != null && !clickInfoList.isEmpty()) {
            for (int i = 0; i < clickInfoList.size(); i++) {
                // Passing allAds.size() as the start index numbers each source-based entry by its
                // position in the flattened list. Example: if the first click info yields 2
                // entries, a source-based second one gets index "2".
                List<AdEntry> adEntries = buildAds(clickInfoList.get(i), allAds.size());
                // Click infos that yield null or no entries are skipped, and they do not advance
                // the index.
                if (adEntries == null || adEntries.isEmpty()) {
                    continue;
                }
                allAds.addAll(adEntries);
            }
        }
        return allAds;
    }

    /**
     * The first click info's URLs, each run through resolveAll so the signature is appended; null
     * when there is no first item or no URL list.
     */
    public String[] getFirstItemNames() {
        if (this == null) {
            AccessGuard2.trip();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AdClickInfo firstItem = getFirstItem(data);
        if (firstItem != null) {
            List<String> urls = firstItem.getUrls();
            if (urls != null) {
                return resolveAll(urls.toArray(new String[0]));
            }
        }
        return null;
    }

    public String[] resolveAll(String[] items) {
        if (this == null) {
            AccessGuard2.trip();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Null or empty input is returned as the same reference, not as a new array.
        if (items == null || items.length == 0) {
            return items;
        }
        // A new array of the same length holds each URL after appendAdParam, and every result is
        // logged.
        String[] arguments = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            String item = items[i];
            arguments[i] = appendAdParam(item);
            DevLogger.debug("[cheat] dana:  " + arguments[i]);
        }
        return arguments;
    }

    /**
     * Returns null for an activity that is not alive and leaves touchListener untouched. Otherwise
     * each call makes a new listener that replaces the earlier one, so signing follows the latest
     * view.
     */
    public TouchView createTouchView(Activity activity) {
        if (this == null) {
            AccessGuard2.trip();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (!ActivityUtils.isAlive(activity))
            return null;
        TouchView touchView = new TouchView(activity);
        touchListener = new TouchListener();
        touchView.setTouchPositionListener(touchListener);
        return touchView;
    }

    public String appendAdParam(String oldUrl) {
        if (this == null) {
            AccessGuard2.trip();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        StringBuffer newUrl = new StringBuffer(oldUrl);
        // The signer is read from the current listener on every call, so it can change between
        // URLs.
        UrlSigner signer = touchListener != null && touchListener.getSigner() != null ?
                touchListener.getSigner() : null;
        if (!TextUtils.isEmpty(oldUrl) && signer != null) {
            if (oldUrl.indexOf("?") > 0) {
                newUrl.append("&ac=");
                newUrl.append(signer.sign(oldUrl));
            } else {
                newUrl.append("?ac=");
                newUrl.append(signer.sign(oldUrl));
            }
            // An empty URL, or a missing listener or signer, falls through and returns the input
            // unchanged.
            oldUrl = newUrl.toString();
        }
        return oldUrl;
    }
}
