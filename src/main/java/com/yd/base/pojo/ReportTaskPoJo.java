package com.yd.base.pojo;

import java.io.Serializable;

/**
 * The reward that a completed task's report gave.
 */
public class ReportTaskPoJo implements Serializable {
    private String deviceId;
    private int coins;
    private String taskIds;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public String getTaskIds() {
        return taskIds;
    }

    public void setTaskIds(String taskIds) {
        this.taskIds = taskIds;
    }
}
