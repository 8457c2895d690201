package com.xr.xrsdk.entity;

import java.util.List;

/**
 * The news settings of an app: the web domain, the url key, the news API, the reading seconds that
 * earn a reward, whether details show natively (isSdk 1) and whether reading is rewarded
 * (isReward 1), and the categories.
 */
public class SimpleNewsInfo {
    private String url;
    private String urlKey;
    private String apiUrl;
    private int rewardTime;
    private int isSdk;
    private int isReward;
    private List<NewsCategoryInfo> categorys;

    public String getUrl() {
        return url;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public int getRewardTime() {
        return rewardTime;
    }

    public int getIsSdk() {
        return isSdk;
    }

    public int getIsReward() {
        return isReward;
    }

    public List<NewsCategoryInfo> getCategorys() {
        return categorys;
    }
}
