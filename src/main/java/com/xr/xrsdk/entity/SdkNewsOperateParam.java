package com.xr.xrsdk.entity;

/**
 * A reward-count query or a reward report. type "1" is news reading, "2" a novel chapter, "3" a
 * reward video; newsId names the article or chapter a reward is for.
 */
public class SdkNewsOperateParam {
    private String appId;
    private String sign;
    private String type;
    private String userId;
    private String newsId;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }
}
