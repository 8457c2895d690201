package com.yd.base.pojo.app;

import android.graphics.drawable.Drawable;

/**
 * An "open the app" task: the app (name, icon, description), the deep link that opens it, its
 * reward, the ad slot of its reward dialog, and whether it was opened.
 */
public class AppPoJo {
    private String taskId;
    private String name;
    private String desc;
    private String reward;
    private String deepLink;
    private String mediaId;
    private Drawable icon;
    private boolean open;

    public AppPoJo(String taskId, String name, String desc, String reward, String deepLink, String mediaId, Drawable icon) {
        this.taskId = taskId;
        this.name = name;
        this.desc = desc;
        this.reward = reward;
        this.deepLink = deepLink;
        this.mediaId = mediaId;
        this.icon = icon;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getReward() {
        return reward;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getMediaId() {
        return mediaId;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
