/*
 * Fills in a sentence question in three steps: it picks which node of the sentence to ask about,
 * then the question type, then the difficulty, writing each result into the shared Question.
 * updateQuestion runs the steps in a fixed order because each reads what the previous one left.
 * The node step sets edgeMemoryState and nodeMemoryState, the type step dereferences both and may
 * set shakyo, and the level step reads them. Memory states come from the
 * MemoryStateForSentenceContent, matched by node id and edge id.
 */
package com.ralvomex.models.study

import android.util.Log

import com.ralvomex.models.account.InspectionHelper
import com.ralvomex.models.book.BookSentence
import com.ralvomex.models.memory.EdgeMemoryState
import com.ralvomex.models.memory.History
import com.ralvomex.models.memory.MemoryState
import com.ralvomex.models.memory.MemoryStateForSentenceContent
import com.ralvomex.models.plan.StudyPlanDayEntryInfo
import com.ralvomex.util.WeightedRandomSelector

import java.util.Random

class QuestionDesignerSentence(
        private val question: Question,  // Reference to a question that is being updated.
        private val ms: MemoryStateForSentenceContent,
        private val inspectionHelper: InspectionHelper,
        private val studyPlanDayEntryInfo: StudyPlanDayEntryInfo?) {

    private val random = Random()
    /**
     * Set by updateQuestionType in the shuffle cases that force the easy level; nothing in this
     * class sets it back to false.
     */
    private var shakyo = false

    val sentence: BookSentence

    var edgeMemoryState: EdgeMemoryState? = null
    var nodeMemoryState: MemoryState? = null

    /**
     * Throws at construction if the question has no sentence.
     */
    init {
        // Valid sentence must be set.
        sentence = question.sentence!!
    }

    private fun chooseNodeByRand() {
        val selector = WeightedRandomSelector<NodeElem>()

        val nodes = sentence.nodes
        // Counts every node, skipped ones too, so it always equals the node's position in
        // sentence.nodes.
        var index = 0
        for (ne in nodes) {
            // Find memory state of the node.
            val edgeId = ne.edge.id
            val mn = ms.nodes.find { it.nodeId == ne.node.id }
            val me = ms.edges.find { it.edgeId == edgeId }

            // Only nodes that have both a node memory state and an edge memory state can be
            // picked.
            if (mn != null && me != null) {
                selector.add(NodeElem(ne, mn, me, index))
            }
            index++
        }

        // With no candidates the method returns early, and sentenceNodeIndex keeps its value.
        val ne = selector.pop() ?: return

        question.sentenceNodeIndex = ne.index
    }

    private fun updateQuestionLevel() {
        if (inspectionHelper.isInspectionMode()) {
            val index = question.sentence?.info?.index ?: 0
            question.questionDifficulty = inspectionHelper.inspectionDifficultyOf(index).rawValue
            return
        }

        // determine difficulty
        val negativeProbability = edgeMemoryState?.negativeProbability ?: 1.0

        if (shakyo) {
            // シャキョーは易しめにする。
            question.questionDifficulty = Question.Difficulty.EASY.rawValue
            return
        }

        // Shuffle uses shifted thresholds, so a value of 0.92 is NORMAL for a shuffle but EASY for
        // any other type.
        when (question.questionTypeEnum) {
            Question.Type.SHUFFLE -> {
                if (negativeProbability < 0.4) {
                    question.questionDifficulty = Question.Difficulty.HARD.rawValue
                } else if (negativeProbability < 0.95) {
                    question.questionDifficulty = Question.Difficulty.NORMAL.rawValue
                } else {
                    question.questionDifficulty = Question.Difficulty.EASY.rawValue
                }
            }
            else -> {
                if (negativeProbability < 0.5) {
                    question.questionDifficulty = Question.Difficulty.HARD.rawValue
                } else if (negativeProbability < 0.9) {
                    question.questionDifficulty = Question.Difficulty.NORMAL.rawValue
                } else {
                    question.questionDifficulty = Question.Difficulty.EASY.rawValue
                }
            }
        }
    }

    /**
     * A preset non-negative sentenceNodeIndex is kept, and only a negative one triggers a random
     * pick. The memory states are then looked up by the edge and node ids at that position.
     */
    private fun updateQuestionNode() {
        if (question.sentenceNodeIndex < 0) {
            chooseNodeByRand()
        }
        question.nodeId = sentence.sentenceNode.id
        question.answerNodeId = sentence.nodes[question.sentenceNodeIndex].node.id
        val chosen = sentence.nodes[question.sentenceNodeIndex]
        edgeMemoryState = ms.edges.find { it.edgeId == chosen.edge.id }
        nodeMemoryState = ms.nodes.find { it.nodeId == chosen.node.id }
    }

    private fun updateQuestionType() {
        // determine question type.

        val me = edgeMemoryState!!
        // nFail is the mean of the edge and node failure probabilities; for example, 0.3 and 0.5
        // give 0.4.
        var nFail = me.negativeProbability
        val mn = nodeMemoryState!!
        nFail += mn.negativeProbability
        nFail /= 2.0

        // Without valid history, the question is always a choice question.
        if (!ms.hasValidHistory()) {
            question.questionType = Question.Type.CHOICE.rawValue
        } else {

            val h = edgeMemoryState?.getHist(0)

            // A wrong shuffle answer in edge history entry 0 gives another shuffle marked for the
            // easy level, unless nFail is below 0.02.
            if (h != null &&
                    !h.isCorrect &&
                    h.questionType == History.QUESTION_TYPE.SHUFFLE && nFail >= 0.02) {
                shakyo = true
                question.questionType = Question.Type.SHUFFLE.rawValue
            } else if (nFail < 0.95) {

                // Choice is picked with probability nFail, so an nFail of 0.4 gives choice 40% and
                // shuffle 60% of the time.
                if (random.nextDouble() < nFail) {
                    question.questionType = Question.Type.CHOICE.rawValue
                } else {
                    question.questionType = Question.Type.SHUFFLE.rawValue
                }
            } else {
                // At nFail 0.95 or above, the question is always a shuffle marked for the easy
                // level.
                shakyo = true
                question.questionType = Question.Type.SHUFFLE.rawValue
            }

        }

        Log.d(QuestionDesignerPair.Companion.TAG, "question type: " + question.questionType.toString())
    }

    /**
     * Update question to a new question.
     */
    fun updateQuestion() {
        updateQuestionNode()
        updateQuestionType()
        updateQuestionLevel()
    }
}
