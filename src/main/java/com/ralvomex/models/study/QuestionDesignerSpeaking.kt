/*
 * Fills in a speaking question: the asked node is the entry's text node and the answer is its
 * speaking node. The type is always SPEAKING, and the difficulty comes from the content's overall
 * negative probability. updateQuestion sets the node, then the type, then the level. Only the
 * level step reads the memory state, and inspection mode replaces it with a difficulty looked up
 * by entry index.
 */
package com.ralvomex.models.study

import com.ralvomex.models.account.InspectionHelper
import com.ralvomex.models.book.BookSpeakingEntry
import com.ralvomex.models.memory.MemoryStateForSpeakingContent
import com.ralvomex.models.plan.StudyPlanDayEntryInfo

import java.util.Random

class QuestionDesignerSpeaking(
        private val question: Question,  // Reference to a question that is being updated.
        private val ms: MemoryStateForSpeakingContent,
        private val inspectionHelper: InspectionHelper,
        private val studyPlanDayEntryInfo: StudyPlanDayEntryInfo?) {

    private val random = Random()

    /**
     * Throws at construction if the question has no speaking entry.
     */
    private val speakingEntry: BookSpeakingEntry = question.speaking!!

    private fun updateQuestionLevel() {
        if (inspectionHelper.isInspectionMode()) {
            val index = question.speaking?.info?.index ?: 0
            question.questionDifficulty = inspectionHelper.inspectionDifficultyOf(index).rawValue
            return
        }

        // determine difficulty
        val negativeProbability = ms.getNegativeProbability()

        // Lower failure probability means a harder question: 0.3 gives HARD, 0.7 gives NORMAL, and
        // 0.9 or more gives EASY.
        if (negativeProbability < 0.5) {
            question.questionDifficulty = Question.Difficulty.HARD.rawValue
        } else if (negativeProbability < 0.9) {
            question.questionDifficulty = Question.Difficulty.NORMAL.rawValue
        } else {
            question.questionDifficulty = Question.Difficulty.EASY.rawValue
        }
    }

    private fun updateQuestionNode() {
        question.nodeId = speakingEntry.textNode.id
        question.answerNodeId = speakingEntry.speakingNode.id
    }

    private fun updateQuestionType() {
        // determine question type.
        question.questionType = Question.Type.SPEAKING.rawValue;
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
