package com.cynenix.equchong.util;

/** Star scores as the server sends them ("4.5", "", null). */
public class ScoreUtil {
    private ScoreUtil() {
    }

    /** The score's number; text that is no number counts as 0. */
    public static float parseScore(String score) {
        try {
            return Float.parseFloat(score.trim());
        } catch (RuntimeException e) {
            return 0f;
        }
    }
}
