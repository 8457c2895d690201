package com.cynenix.equchong.model;

/**
 * The answer to a finished vigour task: the vigour it added to the total, the first-time bonus,
 * the vigour it added today, and how often the task is now done today.
 */
public class DividendUpdataInfo {
    private int total;
    private int first;
    private int today;
    private int times;

    public int getTotal() {
        return total;
    }

    public int getFirst() {
        return first;
    }

    public int getToday() {
        return today;
    }

    public int getTimes() {
        return times;
    }
}
