/*
 * Bundles a study plan with its days, book, progress, class and class role, and derives schedule
 * display values from them. Period numbers are zero-based. The current period comes from progress
 * when there is any; otherwise it comes from today's date, mapped to a period by skipping the
 * plan's weekly off days and dividing by the period length. The delay, remaining-period and
 * end-date values all build on these numbers and on studyPlan.lastPeriodNumber.
 */
package com.ralvomex.models.plan

import androidx.core.content.ContextCompat
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.managers.user.plan.StudyPlanUtil
import com.ralvomex.models.book.Book
import com.ralvomex.models.school.MxClass
import com.ralvomex.models.school.UserType
import java.io.Serializable
import org.joda.time.Days
import org.joda.time.LocalDate

class StudyPlanInfo : Serializable {

    var studyPlan = StudyPlan()
    var days = listOf<StudyPlanDayInfo>()
    var book: Book? = null
    var progress: StudyPlanProgress? = null
    var clazz: MxClass? = null
    var classRole = UserType.GUEST.rawValue

    /**
     * Uses the stored progress day when progress exists. The fallback, todayPeriodNumber, itself
     * needs progress?.start, so with no progress the result is null.
     */
    val currentPeriodNumber: Int?
        get() {
            val progress = this.progress
            return if (progress != null) {
                progress.currentDay
            } else {
                todayPeriodNumber
            }
        }

    val currentPeriodNumberString: String
        get() = StudyPlanUtil.getCurrentPeriodNumberString(currentPeriodNumber, studyPlan.isDailyPlan())

    val dayNumberString: String
        get() {
            val progress = this.progress
            return if (progress == null) {
                MxApp.context.getString(R.string.ready)
            } else {
                progress.getDayNumberString(studyPlan)
            }
        }

    /**
     * Gray when no delay is shown; otherwise coloured by delayPeriodCount, which is 0 for non-Stay
     * plans that allow studying in advance.
     */
    val delayColor: Int
        get() {
            if (!needsToShowDelay()) {
                return ContextCompat.getColor(MxApp.context, R.color.colorTextGray)
            }

            return StudyPlanUtil.getDelayColor(delayPeriodCount)
        }

    /**
     * Counts delay only for Stay plans. It is how many periods the current period lags behind
     * today's period, or behind the last period when today's period is null; for example, today in
     * period 5 and current period 3 gives 2.
     */
    private val delayPeriodCount: Int
        get() {
            if (studyPlan.advanceStrategy != StudyPlanStrategy.Stay.rawValue) {
                return 0
            }

            val currentPeriodNumber = this.currentPeriodNumber ?: return 0
            val todayPeriodNumber = this.todayPeriodNumber
            return (todayPeriodNumber ?: studyPlan.lastPeriodNumber) - currentPeriodNumber
        }

    val delayString: String?
        get() {
            if (!needsToShowDelay()) {
                return null
            }

            return StudyPlanUtil.getDelayString(delayPeriodCount, studyPlan.isDailyPlan())
        }

    val limit: LocalDate?
        get() = studyPlan.getEndDayOfPeriod(start, studyPlan.lastPeriodNumber)

    val orgId: Long?
        get() = clazz?.orgId ?: studyPlan.orgId

    val remainingDays: String
        get() {
            val progress = this.progress

            if (progress != null && progress.status == StudyPlanProgressStatus.End.rawValue) {
                return MxApp.context.getString(R.string.end)
            }

            val currentDay = currentPeriodNumber
            // Periods are zero-based, so the total is lastPeriodNumber + 1 and the shown position
            // is currentDay + 1, or 0 when there is none; lastPeriodNumber 29 with currentDay 4
            // passes 30 and 5.
            val totalDay = studyPlan.lastPeriodNumber + 1

            return if (studyPlan.isDailyPlan()) {
                if (currentDay == null) {
                    MxApp.context.resources.getQuantityString(R.plurals.day_in_days, totalDay, totalDay, 0)
                } else {
                    MxApp.context.resources.getQuantityString(R.plurals.day_in_days, totalDay, totalDay, currentDay + 1)
                }
            } else {
                if (currentDay == null) {
                    MxApp.context.resources.getQuantityString(R.plurals.period_in_periods, totalDay, totalDay, 0)
                } else {
                    MxApp.context.resources.getQuantityString(R.plurals.period_in_periods, totalDay, totalDay, currentDay + 1)
                }
            }
        }

    val start: LocalDate?
        get() = progress?.start

    /**
     * Null with no start date, before the start, or after limit; otherwise the whole days elapsed
     * since the start become a period number.
     */
    val todayPeriodNumber: Int?
        get() {
            val begin = this.start
            val today = LocalDate.now()
            return when {
                begin == null || today.isBefore(begin) -> null
                today.isAfter(limit) -> null
                else -> {
                    val daysFromStart = Days.daysBetween(this.start, today)
                    getPeriodNumberOfDay(daysFromStart.days)
                }
            }
        }

    val totalDayCount: Int
        get() = studyPlan.lastPeriodNumber

    val totalDayCountString: String
        get() = studyPlan.totalDayCountString

    private fun getPeriodNumberOfDay(daysFromStart: Int): Int? {
        val startDate = progress?.start
        val today = LocalDate.now()

        return when {
            startDate == null || today.isBefore(startDate) -> null
            today.isAfter(limit) -> null
            else -> {
                val dayOfWeek = startDate!!.dayOfWeek

                val offDays = studyPlan.offDays

                // Count the off days that fall between the start date and the given day
                var offDayNumber = 0
                // Index i is ISO weekday i + 1 (Joda's dayOfWeek runs 1–7 from Monday).
                // remainingDayCount is how many days after the start that weekday first falls, and
                // each full week adds another occurrence. For example, a Wednesday start (3), off
                // index 5 (Saturday) and daysFromStart 10 give (5 - 3 + 8) % 7 = 3; then 1 full
                // week plus (10 % 7 = 3 >= 3) gives 2 off days.
                for (i in 0..6) {
                    if (offDays[i]) {
                        val fullWeekCount = daysFromStart / 7
                        val remainingDayCount = (i - dayOfWeek + 8) % 7
                        val fullWeekPlusOneDayCount = fullWeekCount + (if (daysFromStart % 7 >= remainingDayCount) 1 else 0)

                        offDayNumber += fullWeekPlusOneDayCount
                    }
                }

                // Study days are grouped by periodLength with integer division, so 8 study days at
                // length 1 give period 8; anything past lastPeriodNumber is clamped to it.
                val dayNumber = (daysFromStart - offDayNumber) / studyPlan.periodLength
                if (dayNumber > studyPlan.lastPeriodNumber) {
                    studyPlan.lastPeriodNumber
                } else {
                    dayNumber
                }
            }
        }
    }

    fun getClassRole(): UserType {
        return UserType.get(classRole)
    }

    /**
     * True for Stay plans or plans that allow studying in advance, and only once progress has a
     * start date.
     */
    fun needsToShowDelay(): Boolean {
        if (studyPlan.advanceStrategy == StudyPlanStrategy.Stay.rawValue || studyPlan.canStudyInAdvance()) {
            val progress = this.progress
            progress?.start ?: return false

            return true
        }

        return false
    }

    fun threeDaysAgoString(): String {
        return if (studyPlan.isDailyPlan()) {
            MxApp.context.getString(R.string._3_days_ago)
        } else {
            MxApp.context.getString(R.string._3_periods_ago)
        }
    }

    fun twoDaysAgostring(): String {
        return if (studyPlan.isDailyPlan()) {
            MxApp.context.getString(R.string._2_days_ago)
        } else {
            MxApp.context.getString(R.string._2_periods_ago)
        }
    }

    fun yesterdayLabelString(): String {
        return if (studyPlan.isDailyPlan()) {
            MxApp.context.getString(R.string.yesterday)
        } else {
            MxApp.context.getString(R.string.last_period)
        }
    }
}
