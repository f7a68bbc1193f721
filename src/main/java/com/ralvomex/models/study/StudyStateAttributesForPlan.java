package com.ralvomex.models.study;

import java.io.Serializable;

public class StudyStateAttributesForPlan implements Serializable {
    public int dayNumber = -1;

    // 1 or less for a daily plan, else the period length
    public int periodLength = 1;

    public int normalizedProgress = 0;

    public int normalizedProgressDiff = 0;

    /**
     * Stored in thousandths, for example 1500 gives 1.5.
     */
    public double getProgressDiff() {
        return normalizedProgressDiff / 1000.;
    }

    /**
     * Any periodLength of 1 or less, including 0 or a negative value, counts as daily.
     */
    public boolean isDailyPlan() {
        return periodLength <= 1;
    }
}
