package com.yd.em.pojo;

/**
 * The reading task of a feed place: how long to read, what it pays, how many are left today.
 */
public class TaskPojo {
    public String taskId;
    public int readSeconds;
    public int coins;
    public int remainTimes;
}
