package com.cynenix.equchong.model;

/** The user's flow points. */
public class PointsBean {
    private String points;

    public String getPoints() {
        return points;
    }

}
