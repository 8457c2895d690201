package com.xr.xrsdk.config;

/**
 * Reward video orientation, with Pangle's values (1 vertical, 2 horizontal).
 */
public enum Orientation {
    VIDEO_VERTICAL(1), VIDEO_HORIZONTAL(2);

    private final int orientation;

    Orientation(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }
}
