package com.welsavel.android.utils;

public class TeacherScoreUtil {

    /**
     * A student's counted score is the better of the latest result and the first attempt.
     */
    public static double bestScore(double result, double firstRecord) {
        return Math.max(result, firstRecord);
    }
}
