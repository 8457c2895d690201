package com.yd.em.pojo;

/**
 * The ad shown with a feed task.
 */
public class TaskAdPojo {
    private AdInfo adInfo;

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public static class AdInfo {
        public String title;
        public String imgUrl;
        public String clickUrl;
    }
}
