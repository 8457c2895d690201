package com.cynenix.equchong.model;

/** The beans left to transfer after a transfer. */
public class BeanCount {
    private String availableCount;

    public String getAvailableCount() { return availableCount; }
}
