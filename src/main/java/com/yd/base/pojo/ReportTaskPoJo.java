package com.yd.base.pojo;

/**
 * A completed task's reward as the server answered it: the coins, the task and the device.
 */
public class ReportTaskPoJo {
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
