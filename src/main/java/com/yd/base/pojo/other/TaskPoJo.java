package com.yd.base.pojo.other;

import com.yd.base.pojo.ad.AdPoJo;

import java.io.Serializable;

/**
 * One task of the task centre's lists (home, exit dialog): what to show, what a click opens
 * (type 1-20) and what it pays.
 */
public class TaskPoJo implements Serializable {
    public String taskId;
    public int taskType;
    public int type;
    public String name;
    public String description;
    public String hint;
    public String reward;
    public String iconUrl;
    public String listIconUrl;
    public String buttonValue;
    public int completionNum;
    public int maxCompletionNum;
    public boolean isShowCompletions;
    public boolean isInfinite;
    public boolean isSignIn;
    public long time;
    public String url;
    public String scheme;
    public String packageName;
    public String appId;
    public String locationId;
    public String mediaId;
    public String sdkCode;
    public String secret;
    public AdPoJo adPoJo;
    public RemindPoJo remindPoJo;
    public boolean isDone;
    public String bannerUrl;
}
