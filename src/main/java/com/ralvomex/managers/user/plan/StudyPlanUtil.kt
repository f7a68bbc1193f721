/*
 * Builds and edits study plans from memory states, and formats plan status for display. Cost
 * helpers turn each memory state into a workload score that getSuggestedDuration converts into a
 * plan length. layAPlan and reschedule both flatten the memory states into one EntryData per edge.
 * They split the target days into morning, afternoon and, when possible, evening phases. Every
 * edge is dealt round-robin across each phase's days, sorted by memory type in the first phase and
 * shuffled afterwards. layAPlan writes the resulting days into the plan it is given, while
 * reschedule leaves the plan as it is and returns delete and add commands.
 */
package com.ralvomex.managers.user.plan

import androidx.core.content.ContextCompat
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.models.book.BookWithContents
import com.ralvomex.models.memory.MemoryStateForContent
import com.ralvomex.models.memory.MemoryStateForDictationContent
import com.ralvomex.models.memory.MemoryStateForMathFormulaContent
import com.ralvomex.models.memory.MemoryStateForPairContent
import com.ralvomex.models.memory.MemoryStateForQuestionContent
import com.ralvomex.models.memory.MemoryStateForSentenceContent
import com.ralvomex.models.memory.MemoryStateForSpeakingContent
import com.ralvomex.models.memory.MemoryType
import com.ralvomex.models.memory.MemoryTypeUtil
import com.ralvomex.models.plan.EditStudyPlanDayEntry
import com.ralvomex.models.plan.StudyPlanDayEntry
import com.ralvomex.models.plan.StudyPlanDayInfo
import com.ralvomex.models.plan.StudyPlanDayLogEntry
import com.ralvomex.models.plan.StudyPlanInfo
import org.joda.time.Duration

object StudyPlanUtil {
    /**
     * Zero reads as on schedule. A negative delay means ahead, so its absolute value feeds the
     * plural lookup: -3 with isDay gives the ahead_days plural for 3. isDay picks day wording over
     * period wording.
     */
    fun getDelayString(delay: Int, isDay: Boolean): String {
        if (delay == 0) {
            return MxApp.context.getString(R.string.on_schedule)
        } else if (delay < 0) {
            val resId = if (isDay) R.plurals.ahead_days else R.plurals.ahead_periods
            return MxApp.context.resources.getQuantityString(resId, -delay, -delay)
        } else {
            val resId = if (isDay) R.plurals.delay_days else R.plurals.delay_periods
            return MxApp.context.resources.getQuantityString(resId, delay, delay) }
    }

    /**
     * Bands: 0 or less (on time or ahead) is gray, 1 is black, 2 is the notice color, and 3 and
     * above is the warning color.
     */
    fun getDelayColor(delay: Int): Int {
        return when {
            delay <= 0 -> ContextCompat.getColor(MxApp.context, R.color.colorTextGray)
            delay <= 1 -> ContextCompat.getColor(MxApp.context, R.color.colorTextBlack)
            delay <= 2 -> ContextCompat.getColor(MxApp.context, R.color.colorNotice)
            else -> ContextCompat.getColor(MxApp.context, R.color.colorWarn)
        }
    }

    /**
     * Null means the plan has not started; otherwise the zero-based index is shown one-based, so 0
     * becomes day or period 1.
     */
    fun getCurrentPeriodNumberString(periodNumber: Int?, isDay: Boolean): String {
        if (periodNumber == null) {
            return MxApp.context.getString(R.string.not_started)
        }
        val number = periodNumber + 1
        return MxApp.context.getString(if (isDay) R.string.day_number else R.string.period_number, number)
    }

    fun getSuggestedDuration(book: BookWithContents, ms: List<MemoryStateForContent>): Duration {
        val cost = getCost(ms)
        // Integer division gives one day plus one more per full 300 cost points. A cost of 650
        // gives 1 + 2 = 3 days, and an empty list still yields one day.
        return Duration.standardDays((1 + cost / 300).toLong())
    }

    /**
     * Only the first non-null kind in the order pair, sentence, question, dictation, speaking,
     * formula is costed. A state with none of them costs 1.
     */
    fun getCost(ms: MemoryStateForContent): Int {
        if (ms.pair != null) {
            return getCost(ms.pair!!)
        } else if (ms.sentence != null) {
            return getCost(ms.sentence!!)
        } else if (ms.question != null) {
            return getCost(ms.question!!)
        } else if (ms.dictation != null) {
            return getCost(ms.dictation!!)
        } else if (ms.speaking != null) {
            return getCost(ms.speaking!!)
        } else if (ms.formula != null) {
            return getCost(ms.formula!!)
        }
        return 1
    }

    fun getCost(ms: MemoryStateForPairContent): Int {
        // All per-kind costs share this weighting: memorized 1, memorizing 5, not memorized 20,
        // any other type 10.
        return when (ms.memoryType) {
            MemoryType.MEMORIZED -> 1
            MemoryType.MEMORIZING -> 5
            MemoryType.NOT_MEMORIZED -> 20
            else -> 10
        }
    }

    fun getCost(ms: MemoryStateForSentenceContent): Int {
        // Each node is paired with the edge at the same index, and zip stops at the shorter list,
        // so unmatched nodes or edges add nothing. Two not-memorized pairs and one memorized pair
        // sum to 20 + 20 + 1 = 41.
        return ms.nodes.zip(ms.edges).fold(0) {
            sum, pair -> sum + when (MemoryTypeUtil.getMemoryType(pair.first, pair.second)) {
                MemoryType.MEMORIZED -> 1
                MemoryType.MEMORIZING -> 5
                MemoryType.NOT_MEMORIZED -> 20
                else -> 10
            }
        }
    }

    fun getCost(ms: MemoryStateForQuestionContent): Int {
        return when (ms.memoryType) {
            MemoryType.MEMORIZED -> 1
            MemoryType.MEMORIZING -> 5
            MemoryType.NOT_MEMORIZED -> 20
            else -> 10
        }
    }

    fun getCost(ms: MemoryStateForDictationContent): Int {
        // Sums the shared weighting over every word, so an empty word list costs 0.
        return ms.words.fold(0) {
            cost, mx -> cost + when (MemoryTypeUtil.getMemoryType(mx)) {
                MemoryType.MEMORIZED -> 1
                MemoryType.MEMORIZING -> 5
                MemoryType.NOT_MEMORIZED -> 20
                else -> 10
            }
        }
    }

    fun getCost(ms: MemoryStateForSpeakingContent): Int {
        // Same per-word sum as the dictation cost.
        return ms.words.fold(0) {
            cost, mx -> cost + when (MemoryTypeUtil.getMemoryType(mx)) {
                MemoryType.MEMORIZED -> 1
                MemoryType.MEMORIZING -> 5
                MemoryType.NOT_MEMORIZED -> 20
                else -> 10
            }
        }
    }

    fun getCost(ms: MemoryStateForMathFormulaContent): Int {
        return when (ms.memoryType) {
            MemoryType.MEMORIZED -> 1
            MemoryType.MEMORIZING -> 5
            MemoryType.NOT_MEMORIZED -> 20
            else -> 10
        }
    }

    fun getCost(ms: List<MemoryStateForContent>): Int {
        // Sum of the per-content costs; an empty list costs 0.
        return ms.fold(0) {cost, mx -> cost + getCost(mx) }
    }

    /**
     * One schedulable edge together with its memory type. The content reference is stored, but
     * only edgeId and memoryType drive scheduling, and compareTo follows the enum's declaration
     * order.
     */
    private data class EntryData(
            var content: MemoryStateForContent? = null,
            var memoryType: MemoryType = MemoryType.UNKNOWN,
            var edgeId: Long = 0L
    ) : Comparable<EntryData> {
        // Entries are ordered by their memory type.
        override fun compareTo(other: EntryData): Int = memoryType.compareTo(other.memoryType)
    }

    /**
     * Fills plan.days with totalDayCount + 1 days, each holding the edges to memorize that day. It
     * sets bookId and returns the same plan object it received.
     */
    fun layAPlan(plan: StudyPlanInfo, book: BookWithContents, ms: List<MemoryStateForContent>): StudyPlanInfo {
        val periods = ArrayList<StudyPlanDayInfo>()
        plan.studyPlan.bookId = book.book.id
        val days = plan.totalDayCount + 1
        // Each of the up to three phases spreads every edge over its own run of days.
        var afternoonCount = (days * 1 / 2 - days * 1 / 4)
        var morningCount = days - afternoonCount - afternoonCount
        var eveningCount = afternoonCount
        if (morningCount <= 1) {
            afternoonCount = days * 1 / 3
            morningCount = days - afternoonCount
            eveningCount = 0
        }

        // One edge set per day, so an edge is never listed twice on the same day.
        var dayEdges = (0 until days).fold(ArrayList<HashSet<Long>>()) { list, _ ->
            list.add(HashSet<Long>()); list
        }
        val memoryStates = ArrayList<EntryData>()
        // Unlike getCost, every non-null kind of a content adds entries, and a sentence adds one
        // per node and edge pair. A single content can therefore contribute several edges.
        ms.forEach { content ->
            if (content.pair != null) {
                memoryStates.add(EntryData().apply {
                    this.content = content
                    memoryType = content.pair!!.memoryType
                    edgeId = content.pair!!.edge.edgeId
                })
            }
            if (content.sentence != null) {
                content.sentence!!.nodes.zip(content.sentence!!.edges)
                        .forEach { (node, edge) ->
                            memoryStates.add(EntryData().apply {
                                this.content = content
                                memoryType = MemoryTypeUtil.getMemoryType(node, edge)
                                edgeId = edge.edgeId
                            })
                        }
            }
            if (content.question != null) {
                memoryStates.add(EntryData().apply {
                    this.content = content
                    memoryType = content.question!!.memoryType
                    edgeId = content.question!!.edge.edgeId
                })
            }
            if (content.dictation != null) {
                memoryStates.add(EntryData().apply {
                    this.content = content
                    memoryType = content.dictation!!.memoryType
                    edgeId = content.dictation!!.edge.edgeId
                })
            }
            if (content.speaking != null) {
                memoryStates.add(EntryData().apply {
                    this.content = content
                    memoryType = content.speaking!!.memoryType
                    edgeId = content.speaking!!.edge.edgeId
                })
            }
            if (content.formula != null) {
                memoryStates.add(EntryData().apply {
                    this.content = content
                    memoryType = content.formula!!.memoryType
                    edgeId = content.formula!!.edge.edgeId
                })
            }
        }

        // Too many entries per evening day: drop the evening phase.
        if (eveningCount > 0 && memoryStates.size / eveningCount >= 200) {
            // For example, 600 entries over 3 evening days is 200 per day, which switches to the
            // two-phase split.
            afternoonCount = days * 1 / 3
            morningCount = days - afternoonCount
            eveningCount = 0
        }
        // Sorting before the morning pass makes the round-robin spread each memory type evenly
        // over the morning days instead of grouping one type on a few days.
        memoryStates.sort()

        // Divide memory states which have been sorted to morning, afternoon or evening periods.
        if (morningCount > 0) {
            // Entry i goes to day i mod morningCount, so with 4 morning days entries 0, 4 and 8
            // land on day 0.
            memoryStates.forEachIndexed { index, data ->
                val day = index % morningCount
                dayEdges[day].add(data.edgeId)
            }
        }
        if (afternoonCount > 0) {
            // Shuffling gives the later phases a random order. The morningCount offset places the
            // afternoon run on the days right after the morning run.
            memoryStates.shuffle()
            memoryStates.forEachIndexed { index, data ->
                val day = index % afternoonCount + morningCount
                dayEdges[day].add(data.edgeId)
            }
        }
        if (eveningCount > 0) {
            // Evening days follow the afternoon run, starting at index morningCount +
            // afternoonCount.
            memoryStates.shuffle()
            memoryStates.forEachIndexed { index, data ->
                val day = index % eveningCount + morningCount + afternoonCount
                dayEdges[day].add(data.edgeId)
            }
        }

        var dayNumber = 0
        // Days are numbered from 0 in list order, and each edge becomes an entry whose goal is
        // MEMORIZED.
        dayEdges.forEach { edges ->
            val entries = ArrayList<StudyPlanDayEntry>(edges.size)
            edges.forEach { edge ->
                entries.add(StudyPlanDayEntry().apply {
                    edgeId = edge
                    goal = StudyPlanDayLogEntry.MEMORIZED
                })
            }
            periods.add(StudyPlanDayInfo().apply {
                this.entries = entries
                this.day.dayNumber = dayNumber++
                this.day.planId
            })
        }

        // Replaces whatever days the plan held before.
        plan.days = periods

        return plan
    }

    /**
     * Produces edit commands for the plan days from startIndex to endIndex inclusive, which must
     * be valid indices into plan.days. Delete commands come first in the returned list, followed
     * by add commands.
     */
    fun reschedule(plan: StudyPlanInfo, book: BookWithContents, ms: List<MemoryStateForContent>, startIndex: Int, endIndex: Int): List<EditStudyPlanDayEntry> {
        val commands = ArrayList<EditStudyPlanDayEntry>()
        val edgesToKeep = HashSet<Long>()

        val memoryStates = ArrayList<EntryData>()
        ms.forEach { content ->
            if (content.pair != null) {
                memoryStates.add(EntryData().apply {
                    this.content = content
                    memoryType = content.pair!!.memoryType
                    edgeId = content.pair!!.edge.edgeId
                })
            }
            if (content.sentence != null) {
                content.sentence!!.nodes.zip(content.sentence!!.edges)
                        .forEach { (node, edge) ->
                            memoryStates.add(EntryData().apply {
                                this.content = content
                                memoryType = MemoryTypeUtil.getMemoryType(node, edge)
                                edgeId = edge.edgeId
                            })
                        }
            }
            if (content.question != null) {
                memoryStates.add(EntryData().apply {
                    this.content = content
                    memoryType = content.question!!.memoryType
                    edgeId = content.question!!.edge.edgeId
                })
            }
            if (content.dictation != null) {
                memoryStates.add(EntryData().apply {
                    this.content = content
                    memoryType = content.dictation!!.memoryType
                    edgeId = content.dictation!!.edge.edgeId
                })
            }
            if (content.speaking != null) {
                memoryStates.add(EntryData().apply {
                    this.content = content
                    memoryType = content.speaking!!.memoryType
                    edgeId = content.speaking!!.edge.edgeId
                })
            }
            if (content.formula != null) {
                memoryStates.add(EntryData().apply {
                    this.content = content
                    memoryType = content.formula!!.memoryType
                    edgeId = content.formula!!.edge.edgeId
                })
            }
        }
        // edgesToKeep is the set of edges still covered by the given memory states.
        edgesToKeep.addAll(memoryStates.map { it.edgeId })

        val periods = plan.days
        val existingEdges = HashSet<Long>()
        // Any planned entry on any day, inside the range or not, whose edge is no longer covered
        // gets a delete command. existingEdges records every edge already planned anywhere.
        periods.forEach { day ->
            day.entries.forEach { entry ->
                if (!edgesToKeep.contains(entry.edgeId)) {
                    commands.add(EditStudyPlanDayEntry.delete(entry))
                }
            }
            day.entries.forEach { entry ->
                existingEdges.add(entry.edgeId)
            }
        }

        var morningDays = (0 until periods.size).fold(ArrayList<HashSet<Long>>()) { list, _ ->
            list.add(HashSet<Long>()); list
        }
        // Only edges not yet in the plan are scheduled, so edges already planned stay on their
        // current days.
        var edges = edgesToKeep.subtract(existingEdges)
        val days = endIndex - startIndex + 1
        // This split differs from layAPlan's. For 10 days, afternoon is 2, evening is 5 - 2 = 3
        // and morning is 5; with 1 or 2 days the fallback leaves morning only.
        var afternoonCount = days * 1 / 4
        var eveningCount = days * 1 / 2 - afternoonCount
        var morningCount = days - afternoonCount - eveningCount
        if (morningCount <= 1) {
            afternoonCount = days * 1 / 3
            morningCount = days - afternoonCount
            eveningCount = 0
        }
        // Too many new entries per evening day: drop the evening phase.
        if (eveningCount > 0 && edges.size / eveningCount >= 100) {
            // The threshold here is 100 new edges per evening day, for example 300 new edges over
            // 3 evening days.
            afternoonCount = days * 1 / 3
            morningCount = days - afternoonCount
            eveningCount = 0
        }

        // Divide memory states which have been sorted to morning, afternoon or evening periods.
        val dividedMemoryStates = ArrayList<EntryData>()
        // Keeps the states of new edges only, in the order of memoryStates, before sorting.
        memoryStates.forEach { data ->
            if (edges.contains(data.edgeId)) {
                dividedMemoryStates.add(data)
            }
        }
        dividedMemoryStates.sort()
        if (morningCount > 0) {
            // Day indices are offset by startIndex, so the morning run starts at the first day of
            // the range. Each add command targets that day through period.day.id.
            dividedMemoryStates.forEachIndexed { index, data ->
                val day = index % morningCount + startIndex
                val period = periods[day]
                commands.add(EditStudyPlanDayEntry.add(StudyPlanDayEntry().apply {
                    planDayId = period.day.id
                    edgeId = data.edgeId
                    goal = StudyPlanDayLogEntry.MEMORIZED
                }))
            }
        }
        if (afternoonCount > 0) {
            // Afternoon days start at startIndex + morningCount.
            dividedMemoryStates.shuffle()
            dividedMemoryStates.forEachIndexed { index, data ->
                val day = index % afternoonCount + morningCount + startIndex
                val period = periods[day]
                commands.add(EditStudyPlanDayEntry.add(StudyPlanDayEntry().apply {
                    planDayId = period.day.id
                    edgeId = data.edgeId
                    goal = StudyPlanDayLogEntry.MEMORIZED
                }))
            }
        }
        if (eveningCount > 0) {
            // Evening days start after both earlier runs and end at endIndex at most.
            dividedMemoryStates.shuffle()
            dividedMemoryStates.forEachIndexed { index, data ->
                val day = index % eveningCount + morningCount + afternoonCount + startIndex
                val period = periods[day]
                commands.add(EditStudyPlanDayEntry.add(StudyPlanDayEntry().apply {
                    planDayId = period.day.id
                    edgeId = data.edgeId
                    goal = StudyPlanDayLogEntry.MEMORIZED
                }))
            }
        }

        // An empty list means no planned edge lost its coverage and no new edges appeared.
        return commands
    }
}
