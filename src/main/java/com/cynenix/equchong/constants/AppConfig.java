package com.cynenix.equchong.constants;

/** Values the screens share while the app runs. */
public final class AppConfig {
    private AppConfig() {
    }

    /** Whether the user's region is open for merchants. */
    public static boolean regionOpen = true;
    /** The last located point. */
    public static double latitude;
    public static double longitude;
}
