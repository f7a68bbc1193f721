package com.ralvomex.models.study;

import com.ralvomex.models.book.Book;
import com.ralvomex.models.memory.MemoryStat;
import com.ralvomex.models.plan.StudyPlan;
import com.ralvomex.util.RandomUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.ocpsoft.prettytime.PrettyTime;

public class StudyState implements Serializable {

    /**
     * id in DB
     */
    public long id = -1;

    /**
     * local id for offline access
     */
    public long localId = RandomUtil.INSTANCE.getPositiveLong();

    /**
     * user id. -1 if no logged in
     */
    public long userId = -1;

    /**
     * id of book for which study is proceeded
     */
    public long bookId = -1;

    /**
     * organization id
     */
    public Long orgId = null;

    /**
     * id of study plan. -1 if no plan
     */
    public long planId = StudyPlan.Companion.getINVALID_ID();

    /**
     * Progress which will be achieved if the study is completed
     */
    public long progressDiff = 0;

    /**
     * Information of the current plan
     */
    public StudyStateAttributesForPlan planInfo = null;

    /**
     * Count of all questions.
     */
    public int totalCount = 0;

    /**
     * Index of current question from 0.
     * current == totalCount means all answer is done.
     */
    public int current = 0;

    /**
     * Questions
     */
    public ArrayList<Question> questions = new ArrayList<>();

    /**
     * answers
     */
    public ArrayList<QuestionResult> results = new ArrayList<>();

    /**
     * True if student has scholarship usage for this state already
     */
    public boolean scholarshipChecked = false;

    /**
     * state before first answer
     */
    public MemoryStat initialStats;

    /**
     * state after last answer
     */
    public MemoryStat afterStats;

    /**
     * study date
     */
    public DateTime startAt = DateTime.now();

    /**
     * study end time
     */
    public DateTime endAt = null;

    /**
     * local updated date
     */
    public DateTime localUpdatedAt = DateTime.now();

    /**
     * True if the state is successfully updated to DB
     */
    public boolean synced = false;


    public Book book;

    /**
     * Also true for an empty study, where both values are 0.
     */
    public boolean isFinished() {
        return current == totalCount;
    }

    /**
     * Sums the weights of all questions; an empty list gives 0.
     */
    public int getQuestionTotalWeight() {
        int total = 0;
        for (Question question: questions) {
            total += question.getWeight();
        }
        return total;
    }

    /**
     * Counts correct results only, so the result is never more than results.size().
     */
    public int getCorrectCount() {
        int correctCount = 0;
        for (QuestionResult result : this.results) {
            if (result.getCorrect()) {
                correctCount += 1;
            }
        }
        return correctCount;
    }

    /**
     * One-based position for display, capped at totalCount: current 4 of 5 shows 5, and current 5,
     * finished, also shows 5.
     */
    public int getCurrentDisplay() {
        return Math.min(this.current + 1, this.totalCount);
    }

    public String getStartTime() {
        Date now = new Date();
        PrettyTime p = new PrettyTime(now, Locale.getDefault());
        Date startTime = startAt.toDate();
        // A start time in the future is replaced by now before formatting.
        if (startTime.before(now)) {
            return p.format(startTime);
        } else {
            return p.format(now);
        }
    }

    public String getEndTime() {
        // A study that has not ended has no end time to show.
        if (endAt == null) {
            return "";
        }
        Date now = new Date();
        PrettyTime p = new PrettyTime(now, Locale.getDefault());
        Date endTime = endAt.toDate();

        if (endTime.before(now)) {
            return p.format(endTime);
        } else {
            return p.format(now);
        }
    }

    /**
     * Only the first call records the time; later calls keep the original endAt.
     */
    public void end() {
        if (endAt == null) {
            endAt = DateTime.now();
        }
    }

    /**
     * Detaches the state from its plan; questions, results and counters stay as they are.
     */
    public void resetProgress() {
        planId = StudyPlan.Companion.getINVALID_ID();
        progressDiff = 0;
        planInfo = null;
    }
}
