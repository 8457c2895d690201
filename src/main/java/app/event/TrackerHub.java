package app.event;

import ad.net.HttpClient;

/**
 * Hits the tracker URLs of an ad (impression or click), fire and forget.
 */
public class TrackerHub {
    public static class Holder {
        public static final TrackerHub INSTANCE = new TrackerHub();
    }

    public void track(String[] urls) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            if (url != null && !url.isEmpty()) {
                HttpClient.get(url, null);
            }
        }
    }
}
