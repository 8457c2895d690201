package com.pelridex.sdk.ad.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One WN ad: its ids, its type (5 app download, 9 WeChat, 10 Alipay, 11 QQ, 12 WeChat official
 * account, else a plain title and description), its source and its content.
 */
public class AdData {
    public String adId;
    public String requestId;
    public String slotId;
    public int type;
    public String source;
    public Content content = new Content();

    public static class Content {
        public List<Item> items = new ArrayList<>();
        public App app = new App();
    }

    public static class Item {
        /** Seconds before the close button shows. */
        public double delay;
        /** The video's length in seconds. */
        public double duration;
        public String videoUrl;
        public String coverUrl;
        public String iconUrl;
        public String clickUrl;
        public double rating;
        public int commentCount;
        public String accountText;
        public String title;
        public String description;
    }

    public static class App {
        public String name;
    }
}
