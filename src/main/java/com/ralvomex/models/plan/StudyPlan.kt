/*
 * Holds a study plan's schedule settings and maps its zero-based periods to calendar dates. Off
 * days are a seven-bit weekday mask that offDays expands into a Monday-to-Sunday list.
 * getDayOfNthWorkingDay counts working days past that list, and the period methods turn a period
 * index into working-day numbers via normalizedPeriodLength. Other members format counts and off
 * days as localized strings.
 */
package com.ralvomex.models.plan

import com.ralvomex.MxApp
import com.ralvomex.R

import java.io.Serializable

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.Period

class StudyPlan: Serializable {
    companion object {
        var INVALID_ID: Long = -1
        /**
         * Weekday bit flags, Monday in bit 0 through Sunday in bit 6, or-ed into offDayOfWeek;
         * Saturday plus Sunday is 96.
         */
        var Monday = 1 shl 0
        var Tuesday = 1 shl 1
        var Wednesday = 1 shl 2
        var Thursday = 1 shl 3
        var Friday = 1 shl 4
        var Saturday = 1 shl 5
        var Sunday = 1 shl 6
    }

    var id: Long = INVALID_ID
    var bookId: Long = -1
    var orgId: Long? = null
    var userId: Long = -1
    var status: Int = StudyPlanStatus.Active.rawValue
    var recoverDelayStrategy: Int = StudyPlanStrategy.Move.rawValue
    var advanceStrategy: Int = StudyPlanStrategy.Stay.rawValue
    var forwardAmount = 0
    var offDayOfWeek = 0
    var changeTime: LocalTime = LocalTime.now()
    var dayCount = 0
    var createdAt: DateTime? = null
    var updatedAt: DateTime? = null
    var bookStatus: Int = StudyPlanBookStatus.Normal.rawValue
    var periodLength: Int = 1

    fun bookEdited() = bookStatus == StudyPlanBookStatus.Edited.rawValue

    val lastPeriodNumber: Int
    get() {
        return dayCount
    }

    /**
     * A zero or negative periodLength is read as 1, so period math never multiplies by zero.
     */
    val normalizedPeriodLength: Int
    get() {
        if (periodLength <= 0) {
            return 1
        }
        return periodLength
    }

    // Returns true if the plan allows studying in advance
    fun canStudyInAdvance(): Boolean {
        return forwardAmount > 0
    }

    // Index start with 0
    fun getStartDayOfPeriod(start: LocalDate?, period: Int): LocalDate? {
        // Period p spans working days 1 + p*L to (p+1)*L; with L = 3, period 1 runs from working
        // day 4 to 6.
        return getDayOfNthWorkingDay(start, 1 + period * normalizedPeriodLength)
    }

    // Index start with 0
    fun getEndDayOfPeriod(start: LocalDate?, period: Int): LocalDate? {
        return getDayOfNthWorkingDay(start, (period + 1) * normalizedPeriodLength)
    }

    // Index start with 1
    fun getDayOfNthWorkingDay(start: LocalDate?, n: Int): LocalDate? {
        if (start == null) return null
        // With no off days the result is start plus n - 1 days; otherwise offset collects the
        // skipped off days.
        var remainingCountDown = n
        // Joda's Monday = 1 through Sunday = 7 becomes index 0 to 6, matching offDays.
        var dayOfWeek = start.dayOfWeek - 1
        val offDays = offDays
        var offset = 0
        if (offDays.any { it }) {
            val offDayCount = offDays.filter { it }.count()
            val workDayCount = 7 - offDayCount
            // Whole working weeks are skipped at once, each adding offDayCount calendar days, and
            // only the leftover is walked day by day.
            val wholeWeeksOffset = (remainingCountDown / workDayCount) * offDayCount
            remainingCountDown -= (remainingCountDown / workDayCount) * workDayCount
            offset += wholeWeeksOffset
            dayOfWeek = (dayOfWeek + 7) % 7
            if (remainingCountDown > 0) {
                for (i in 0 until (7)) {
                    // Example with Saturday and Sunday off, start Monday, n = 6: one whole week
                    // adds 2, the leftover day is Monday, so the result is start + 7, the next
                    // Monday.
                    if (offDays[(dayOfWeek + i) % 7]) {
                        offset += 1
                    } else {
                        remainingCountDown -= 1
                    }
                    if (remainingCountDown <= 0) {
                        break
                    }
                }
            } else {
                // Walk back over off days preceding the start weekday
                for (i in 0 until (7)) {
                    // With no leftover, off days just before the start weekday are taken back out;
                    // for start Monday and n = 5, offset goes from 2 to 0, giving Friday.
                    if (offDays[(dayOfWeek - i + 7 - 1) % 7]) {
                        offset -= 1
                    } else {
                        break
                    }
                }
            }
        }
        return start.withPeriodAdded(Period.days(1), n + offset - 1)
    }

    val offDays: List<Boolean>
    get() {
        val list = mutableListOf<Boolean>()
        list.add(offDayOfWeek and Monday > 0)
        list.add(offDayOfWeek and Tuesday > 0)
        list.add(offDayOfWeek and Wednesday > 0)
        list.add(offDayOfWeek and Thursday > 0)
        list.add(offDayOfWeek and Friday > 0)
        list.add(offDayOfWeek and Saturday > 0)
        list.add(offDayOfWeek and Sunday > 0)
        return list
    }

    val offDaysString: String
    get() {
        if (!hasOffDays()) {
            return ""
        }
        val list = mutableListOf<String>()
        val offDays = offDays
        // Sunday comes first, then Monday to Saturday, joined with ", ".
        if (offDays[6]) {
            list.add(MxApp.context.resources.getString(R.string.sunday_short))
        }
        if (offDays[0]) {
            list.add(MxApp.context.resources.getString(R.string.monday_short))
        }
        if (offDays[1]) {
            list.add(MxApp.context.resources.getString(R.string.tuesday_short))
        }
        if (offDays[2]) {
            list.add(MxApp.context.resources.getString(R.string.wednesday_short))
        }
        if (offDays[3]) {
            list.add(MxApp.context.resources.getString(R.string.thursday_short))
        }
        if (offDays[4]) {
            list.add(MxApp.context.resources.getString(R.string.friday_short))
        }
        if (offDays[5]) {
            list.add(MxApp.context.resources.getString(R.string.saturday_short))
        }
        return list.joinToString(", ")
    }

    val totalDayCountString: String
    get() {
        return if (isDailyPlan()) {
            // Shows dayCount + 1, so dayCount acts as the zero-based number of the last day or
            // period, which lastPeriodNumber returns unchanged.
            MxApp.context.resources.getQuantityString(R.plurals.day_count, dayCount + 1, dayCount + 1)
        } else {
            MxApp.context.resources.getQuantityString(R.plurals.period_count, dayCount + 1, dayCount + 1)
        }
    }

    val studyInAdvanceAmountString: String
    get() {
        return if (isDailyPlan()) {
            MxApp.context.resources.getQuantityString(R.plurals.day_count, forwardAmount, forwardAmount)
        } else {
            MxApp.context.resources.getQuantityString(R.plurals.period_count, forwardAmount, forwardAmount)
        }
    }

    fun hasOffDays(): Boolean {
        return offDayOfWeek > 0
    }

    fun isDailyPlan(): Boolean {
        return periodLength <= 1
    }

    fun isActive(): Boolean {
        return status == StudyPlanStatus.Active.rawValue || status == StudyPlanStatus.ActiveTask.rawValue
    }
}
