package com.xr.xrsdk.entity;

/**
 * A sub-task of the task page: the coins it pays.
 */
public class SubTaskInfo {
    private int amount;

    public int getAmount() {
        return amount;
    }
}
