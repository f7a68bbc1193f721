/*
 * Sets the shown node, answer node, question type and difficulty of a Question built from a single
 * question entry. updateQuestion runs the three steps in order, and shakyo, set while choosing the
 * type, forces EASY in the difficulty step.
 */
package com.ralvomex.models.study

import android.util.Log

import com.ralvomex.models.account.InspectionHelper
import com.ralvomex.models.memory.History
import com.ralvomex.models.memory.MemoryStateForQuestionContent
import com.ralvomex.models.plan.StudyPlanDayEntryInfo

import java.util.Random

class QuestionDesignerQuestion(
        private val question: Question,
        private val ms: MemoryStateForQuestionContent,
        private val inspectionHelper: InspectionHelper,
        private val studyPlanDayEntryInfo: StudyPlanDayEntryInfo?) {

    private val r = Random()
    /**
     * Read at construction, so question.question must be non-null when the designer is built.
     */
    private val questionEntry = question.question!!
    private var shakyo = false

    /**
     * The entry fixes both sides; no scoring decides direction here.
     */
    private fun updateQuestionNode() {
        question.nodeId = questionEntry.questionNode.id
        question.answerNodeId = questionEntry.answerNode!!.id
    }

    private fun updateQuestionType() {
        if (question.question?.onlyChoice() == true) {
            question.questionType = Question.Type.CHOICE.rawValue
        } else if (question.answerNode().isImageNode()) {
            question.questionType = Question.Type.CHOICE.rawValue
        } else if (!ms.hasValidHistory()) {
            question.questionType = Question.Type.CHOICE.rawValue
        } else {
            val negaProb = ms.negativeProbability
            val curHist = ms.edge.getHist(0)
            // A just-failed shuffle is repeated only while negaProb is above 0.02; at 0.01 the
            // random draw decides instead.
            if (curHist != null && !curHist.isCorrect && curHist.questionType == History.QUESTION_TYPE.SHUFFLE && negaProb > 0.02) {
                shakyo = true
                question.questionType = Question.Type.SHUFFLE.rawValue
            } else if (negaProb >= 0.95) {
                shakyo = true
                question.questionType = Question.Type.SHUFFLE.rawValue
            } else if (r.nextDouble() < negaProb) {
                question.questionType = Question.Type.CHOICE.rawValue
            } else {
                question.questionType = Question.Type.SHUFFLE.rawValue
            }
        }
        Log.d(QuestionDesignerPair.TAG, "question type: " + question.questionType)
    }

    private fun updateQuestionLevel() {
        if (inspectionHelper.isInspectionMode()) {
            val index = question.question?.info?.index ?: 0
            question.questionDifficulty = inspectionHelper.inspectionDifficultyOf(index).rawValue
            return
        }

        if (shakyo) {
            question.questionDifficulty = Question.Difficulty.EASY.rawValue
            return
        }

        val negaProb = ms.negativeProbability
        when (question.questionTypeEnum) {
            Question.Type.SHUFFLE -> {
                if (negaProb < 0.4) {
                    question.questionDifficulty = Question.Difficulty.HARD.rawValue
                } else if (negaProb < 0.95) {
                    question.questionDifficulty = Question.Difficulty.NORMAL.rawValue
                } else {
                    question.questionDifficulty = Question.Difficulty.EASY.rawValue
                }
            }
            else -> {
                if (negaProb < 0.5) {
                    question.questionDifficulty = Question.Difficulty.HARD.rawValue
                } else if (negaProb < 0.9) {
                    question.questionDifficulty = Question.Difficulty.NORMAL.rawValue
                } else {
                    question.questionDifficulty = Question.Difficulty.EASY.rawValue
                }
            }
        }

    }

    /**
     * Type must come before level, since the level reads questionTypeEnum and shakyo.
     */
    fun updateQuestion() {
        updateQuestionNode()
        updateQuestionType()
        updateQuestionLevel()
    }
}
