package com.yd.em.pojo;

import java.util.List;

/**
 * One page of a category's news or videos.
 */
public class FeedPojo {
    public List<Feed> feeds;
    public String startKey;

    public static class Feed {
        public String id;
        public String title;
        public String source;
        public String url;
        public List<String> images;
    }
}
