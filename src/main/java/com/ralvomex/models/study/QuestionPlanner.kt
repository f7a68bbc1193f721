/*
 * Builds a study session's question list from a book's active contents and appends it to the
 * shared StudyState. choose() runs setup() to turn each content and its memory state into weighted
 * Data entries. It then runs selection phases in a fixed order, and each phase pops entries and
 * appends Questions until the count or weight limits stop it. chooseCount and chosenIndex on each
 * entry carry over between phases, so later phases see what earlier ones picked.
 */
package com.ralvomex.models.study

import androidx.collection.LongSparseArray

import com.ralvomex.models.account.InspectionHelper
import com.ralvomex.models.book.BookSettings
import com.ralvomex.models.book.BookWithContents
import com.ralvomex.models.memory.MemoryStateForContent
import com.ralvomex.models.memory.MemoryType
import com.ralvomex.models.memory.MemoryTypeUtil
import com.ralvomex.models.plan.StudyPlanDayEntryInfo
import com.ralvomex.models.plan.StudyPlanDayWithLogInfo
import com.ralvomex.util.WeightedRandomSelector

import java.util.Random

/**
 * setup pairs memoryStates with book.activeContents by position, so both lists must be in the same
 * order; zip drops any extra items. A non-null planLogInfo switches choose to the plan-driven
 * phases.
 */
class QuestionPlanner(val book: BookWithContents,
                      val memoryStates: List<MemoryStateForContent>,
                      val inspectionHelper: InspectionHelper,
                      val state: StudyState,
                      val planLogInfo: StudyPlanDayWithLogInfo? = null) {

    /**
     * Session limits are 20 questions and a total weight of 2000, with 400 of that out of reach of
     * chooseForPlan. Only this class can change them.
     */
    companion object {
        var MAX_QUESTION_COUNT = 20
            private set
        var MAX_QUESTION_WEIGHT = 2000
            private set
        var MAX_QUESTION_WEIGHT_RESERVED_FOR_RECOMMENDATION = 400
            private set
    }

    val r = Random()

    /**
     * createQuestion compares this against r.nextDouble(), which is in [0, 1), so 2.0 always sets
     * insideBook and -1.0 never does. Example: 6 contents, every front an image, other scores 0
     * gives -0.4 + 0.5 = 0.1, so about one question in ten.
     */
    val insideScore: Double = run {
        if (book.contentCount < 4) {
            -1.0
        } else when (book.settings.insideOrOutside) {
            BookSettings.InsideOrOutside.INSIDE -> 2.0
            BookSettings.InsideOrOutside.OUTSIDE -> -1.0
            else -> -1.0 * Math.max((10.0 - book.contentCount) / 10, 0.0) + imageScore() + alignmentScore() + charsetScore()
        }
    }
    /**
     * Filled only by setup; every choose method reads it, so setup must run first.
     */
    private val dataset = ArrayList<Data>()

    private fun alignmentScore(): Double {
        // Scores books whose front or back side takes at most two distinct values once digits and punctuation are stripped
        val allFront = mutableListOf<String>()
        val allBack = mutableListOf<String>()
        if (book.contents.isEmpty()) return 0.0
        book.contents.forEach {
            allFront += it.primary.text.replace("[0-9\\-\\(\\)/_?!\\[\\]]".toRegex(), "")
            allBack += it.secondary.text.replace("[0-9\\-\\(\\)/_?!\\[\\]]".toRegex(), "")
        }
        var set = HashSet<String>()
        allFront.forEach {
            set.add(it)
        }
        // size / 5 is integer division, so with fewer than 5 contents the limit is 0 and this
        // cannot pass. Example: 10 fronts "Q1".."Q10" all strip to "Q", a set of 1, and 1 <= 2
        // gives 1.0.
        if (set.size <= 2 && set.size <= book.contents.size / 5) return 1.0

        set = HashSet()
        allBack.forEach {
            set.add(it)
        }
        if (set.size <= 2 && set.size <= book.contents.size / 5) return 1.0

        return 0.0
    }

    private fun charsetScore(): Double {
        // Scores books whose texts use few characters beyond those of the first content
        val frontSet = HashSet<Char>()
        val backSet = HashSet<Char>()
        if (book.contents.isEmpty()) return 0.0
        book.contents.forEach {
            it.primary.text.toCharArray().forEach { frontSet.add(it) }
            it.secondary.text.toCharArray().forEach { backSet.add(it) }
        }
        // What remains are the characters that only later contents add.
        book.contents[0].primary.text.toCharArray().forEach { frontSet.remove(it) }
        book.contents[0].secondary.text.toCharArray().forEach { backSet.remove(it) }

        // 0, 1 or 2 extra characters score 1.2, 1.0 or 0.7 per side, more score nothing, so the
        // total is at most 2.4.
        var count = 0.0
        if (frontSet.size <= book.contents.size) {
            if (frontSet.size <= 0) count += 1.2
            else if (frontSet.size <= 1) count += 1.0
            else if (frontSet.size <= 2) count += 0.7
        }
        if (backSet.size <= book.contents.size) {
            if (backSet.size <= 0) count += 1.2
            else if (backSet.size <= 1) count += 1.0
            else if (backSet.size <= 2) count += 0.7
        }

        return count
    }

    private fun imageScore(): Double {
        // Conditions for auto-detection of image only book
        if (book.contents.isEmpty()) return 0.0
        var countFront = 0
        var countBack = 0
        book.contents.forEach {
            if (it.primary.isImageNode()) countFront++
            if (it.secondary.isImageNode()) countBack++
        }
        if (book.contents.size == countFront || book.contents.size == countBack) return 0.5
        return 0.0
    }

    /**
     * Picks uniformly, ignoring weights, without repeats. maxWeight caps only this call's weight
     * and is checked before each pick, so the last question may overshoot it.
     */
    private fun chooseFirstTime(maxWeight: Int) {
        val firstTimeList = ArrayList(dataset.filter { it.firstTime })
        var totalWeight = 0
        while (state.questions.size < MAX_QUESTION_COUNT && totalWeight < maxWeight && firstTimeList.isNotEmpty()) {
            val index = r.nextInt(firstTimeList.size)
            val data = firstTimeList.removeAt(index)
            val q = createQuestion(data)
            data.chosenIndex = state.questions.size
            data.chooseCount++
            state.questions += q
            totalWeight += q.weight
        }
    }

    /**
     * Takes each index in turn and uses the first dataset entry of that content, so a content with
     * several entries only yields its first. An unmatched index falls back to the first dataset
     * entry.
     */
    private fun chooseFixedOrder(indices: ArrayList<Int>) {
        val copyList = ArrayList(dataset)
        while (state.questions.size < MAX_QUESTION_COUNT && indices.isNotEmpty()) {
            val index = indices.removeAt(0)
            val data = ArrayList(copyList.filter { it.content.index == index })
            val item = if (data.lastIndex >= 0) data[0] else copyList[0]
            val q = createQuestion(item)
            item.chosenIndex = state.questions.size
            item.chooseCount++
            state.questions += q
        }
    }

    private fun chooseForPlan(info: StudyPlanDayWithLogInfo) {
        val entries = info.entries
        // With duplicate edge ids, the last entry wins.
        val byEdgeId = LongSparseArray<StudyPlanDayEntryInfo>()
        for (entry in entries) {
            byEdgeId.put(entry.info.edgeId, entry)
        }
        val data = dataset.filter {
            val entry = byEdgeId.get(it.edgeId)
            entry != null && !entry.metGoal()
        }
        val selector = WeightedRandomSelector<Data>()
        selector.addAll(data)
        while (state.questions.size < MAX_QUESTION_COUNT) {
            val next = selector.pop() ?: break
            // Stops at 1600, leaving the reserved weight for the later phases; the popped entry is
            // dropped.
            if (state.getQuestionTotalWeight() >= MAX_QUESTION_WEIGHT - MAX_QUESTION_WEIGHT_RESERVED_FOR_RECOMMENDATION) break
            val q = createQuestion(next)
            next.chosenIndex = state.questions.size
            state.questions += q
            next.chooseCount++
            next.currentWeight = Math.max(next.currentWeight - next.currentWeight * 0.4, 0.0)
            if (next.chooseCount < 3 &&
                    next.currentWeight > 0) {
                selector.add(next)
            }
        }
    }

    /**
     * chooseCount is cumulative, so entries already chosen twice in earlier phases are left out.
     * maxWeight bounds this call, and MAX_QUESTION_WEIGHT bounds the session.
     */
    private fun chooseNotMemorized(maxWeight: Int) {
        val selector = WeightedRandomSelector<Data>()
        val data = dataset.filter {
            it.ms.memoryType != MemoryType.MEMORIZED &&
                    it.chooseCount < 2
        }
        selector.addAll(data)

        var totalWeight = 0
        while (state.questions.size < MAX_QUESTION_COUNT && totalWeight < maxWeight) {
            var next: Data? = selector.pop() ?: break
            if (state.getQuestionTotalWeight() >= MAX_QUESTION_WEIGHT) break
            // An entry that produced the last question is swapped for another pop and put back, so
            // it is not asked twice in a row unless nothing else is left.
            if (next!!.chosenIndex == state.questions.size - 1 && !selector.isEmpty()) {
                // Retry
                val current = next
                next = selector.pop()
                selector.add(current)
            }
            next ?: break

            val q = createQuestion(next)
            next.chosenIndex = state.questions.size
            state.questions += q
            next.chooseCount++
            next.currentWeight = Math.max(next.currentWeight - (next.currentWeight * 0.4 + 0.1), 0.0)
            if (next.chooseCount < 2) {
                selector.add(next)
            }

            totalWeight += q.weight
        }
    }

    /**
     * Same retry and decay as chooseNotMemorized over all entries chosen fewer than twice; only
     * the count and total weight limits end it.
     */
    private fun chooseNormal() {
        val selector = WeightedRandomSelector<Data>()
        val data = dataset.filter {
            it.chooseCount < 2
        }
        selector.addAll(data)
        while (state.questions.size < MAX_QUESTION_COUNT) {
            var next: Data? = selector.pop() ?: break
            if (state.getQuestionTotalWeight() >= MAX_QUESTION_WEIGHT) break

            if (next!!.chosenIndex == state.questions.size - 1 && !selector.isEmpty()) {
                // Retry
                val current = next
                next = selector.pop()
                selector.add(current)
            }
            next ?: break

            val q = createQuestion(next)
            next.chosenIndex = state.questions.size
            state.questions += q
            next.chooseCount++
            next.currentWeight = Math.max(next.currentWeight - (next.currentWeight * 0.4 + 0.1), 0.0)
            if (next.chooseCount < 2) {
                selector.add(next)
            }
        }
    }

    /**
     * insideBook is drawn per question, so questions from one book can differ. Every non-sentence
     * entry has nodeIndex 0.
     */
    private fun createQuestion(data: Data): Question {
        return Question().apply {
            insideBook = insideScore > r.nextDouble()
            bookId = book.book.id
            setContent(data.content)
            sentenceNodeIndex = data.nodeIndex
        }
    }

    /**
     * Adds one entry per question form a content has, all sharing its memory state. Weight is
     * decayedNegativeProbability plus a bonus: 0.01 when negativeProbability is under 0.02, 2.0
     * under 0.2, otherwise 0 for first-time entries and 1.0 for the rest. Example: 0.1 with a
     * decayed value of 0.05 gives 2.05.
     */
    private fun setup() {
        val ac = book.activeContents
        ac.zip(memoryStates) { content, memoryState ->
            Pair(content, memoryState)
        }.forEach {
            val (content, ms) = it
            content.pair?.let { pair ->
                val negativeProbability = ms.negativeProbability
                var negWeight = ms.decayedNegativeProbability
                val firstTime = ms.memoryType == MemoryType.UNKNOWN
                if (negativeProbability < 0.02) {
                    negWeight += 0.01
                } else if (negativeProbability < 0.2) {
                    negWeight += 2.0
                } else if (firstTime) {
                    negWeight += 0.0
                } else {
                    negWeight += 1.0
                }
                dataset += Data(content, ms, pair.edge.id, 0, negWeight, 0, firstTime)
            }
            ms.sentence?.let {
                val zip = it.edges.zip(it.nodes)
                zip.forEachIndexed { nodeIndex, pair ->
                    val (edge, node) = pair
                    val negativeProbability = ms.negativeProbability
                    var negWeight = ms.decayedNegativeProbability
                    // Edges and nodes pair by position, and nodeIndex is that position. First-time
                    // status comes from each edge and node, not from ms.memoryType.
                    val firstTime = MemoryTypeUtil.getMemoryType(edge, node) == MemoryType.UNKNOWN
                    if (negativeProbability < 0.02) {
                        negWeight += 0.01
                    } else if (negativeProbability < 0.2) {
                        negWeight += 2.0
                    } else if (firstTime) {
                        negWeight += 0.0
                    } else {
                        negWeight += 1.0
                    }
                    dataset += Data(content, ms, edge.edgeId, nodeIndex, negWeight, 0, firstTime)
                }
            }
            content.question?.let {
                val negativeProbability = ms.negativeProbability
                var negWeight = ms.decayedNegativeProbability
                val firstTime = ms.memoryType == MemoryType.UNKNOWN
                if (negativeProbability < 0.02) {
                    negWeight += 0.01
                } else if (negativeProbability < 0.2) {
                    negWeight += 2.0
                } else if (firstTime) {
                    negWeight += 0.0
                } else {
                    negWeight += 1.0
                }
                dataset += Data(content, ms, it.edge.id, 0, negWeight, 0, firstTime)
            }
            content.dictation?.let {
                val negativeProbability = ms.negativeProbability
                var negWeight = ms.decayedNegativeProbability
                val firstTime = ms.memoryType == MemoryType.UNKNOWN
                if (negativeProbability < 0.02) {
                    negWeight += 0.01
                } else if (negativeProbability < 0.2) {
                    negWeight += 2.0
                } else if (firstTime) {
                    negWeight += 0.0
                } else {
                    negWeight += 1.0
                }
                dataset += Data(content, ms, it.edge.id, 0, negWeight, 0, firstTime)
            }
            content.speaking?.let {
                val negativeProbability = ms.negativeProbability
                var negWeight = ms.decayedNegativeProbability
                val firstTime = ms.memoryType == MemoryType.UNKNOWN
                if (negativeProbability < 0.02) {
                    negWeight += 0.01
                } else if (negativeProbability < 0.2) {
                    negWeight += 2.0
                } else if (firstTime) {
                    negWeight += 0.0
                } else {
                    negWeight += 1.0
                }
                dataset += Data(content, ms, it.edge.id, 0, negWeight, 0, firstTime)
            }
            content.formula?.let {
                val negativeProbability = ms.negativeProbability
                var negWeight = ms.decayedNegativeProbability
                val firstTime = ms.memoryType == MemoryType.UNKNOWN
                if (negativeProbability < 0.02) {
                    negWeight += 0.01
                } else if (negativeProbability < 0.2) {
                    negWeight += 2.0
                } else if (firstTime) {
                    negWeight += 0.0
                } else {
                    negWeight += 1.0
                }
                dataset += Data(content, ms, it.edge.id, 0, negWeight, 0, firstTime)
            }
        }
    }

    private fun shuffle() {
        // Random order that avoids putting questions of the same edge next to each other where possible
        val remaining = state.questions
        val size = remaining.size
        val shuffled = ArrayList<Question>()

        var lastEdgeId = -1L
        // Each step picks among questions whose edge differs from the one just placed, and picks
        // from all only when none differ. Example: with edges A, A, B, a first pick of B leaves A,
        // A adjacent.
        for (i in 0 until size) {
            val candidates = remaining.withIndex().filter {
                it.value.edgeId != lastEdgeId
            }
            if (candidates.isNotEmpty()) {
                val candidate = candidates[kotlin.random.Random.nextInt(candidates.size)]
                val item = remaining.removeAt(candidate.index)
                shuffled.add(item)
                lastEdgeId = item.edgeId
            } else {
                val item = remaining.removeAt(kotlin.random.Random.nextInt(remaining.size))
                shuffled.add(item)
                lastEdgeId = item.edgeId
            }
        }
        state.questions = shuffled
    }

    /**
     * Returns at once when the state is full. Inspection mode with indices uses only the fixed
     * order.
     */
    fun choose() {
        if (state.getQuestionTotalWeight() >= MAX_QUESTION_WEIGHT ||
                state.questions.size >= MAX_QUESTION_COUNT) {
            state.totalCount = state.questions.size
            return
        }
        if (inspectionHelper.isInspectionMode() && inspectionHelper.inspectionIndices.isNotEmpty()) {
            setup()
            chooseFixedOrder(ArrayList(inspectionHelper.inspectionIndices))
            state.totalCount = state.questions.size
            return
        }
        val originalNumber = state.questions.size
        setup()
        if (planLogInfo == null) {
            chooseFirstTime(200)
            chooseNotMemorized(500)
            chooseNormal()
        } else {
            chooseForPlan(planLogInfo)
            // Half the remaining weight in integer division: with 1600 used, (2000 - 1600) / 2 =
            // 200.
            chooseNotMemorized((MAX_QUESTION_WEIGHT - state.getQuestionTotalWeight()) / 2)
            chooseNormal()
        }
        // Only a session that started empty is reordered; questions added to an existing list stay
        // in the order chosen.
        if (originalNumber == 0) shuffle()
        state.totalCount = state.questions.size
    }
}
