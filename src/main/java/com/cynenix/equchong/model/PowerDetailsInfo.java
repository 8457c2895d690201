package com.cynenix.equchong.model;

/** Charging records of a day, week or month: how often and how long. */
public class PowerDetailsInfo {
    private int frequency;
    private String time;

    public int getFrequency() {
        return frequency;
    }

    public String getTime() {
        return time;
    }

}
