/*
 * Sets a formula question's node ids, type and difficulty from its book entry and memory state,
 * and logs the chosen type.
 */
package com.ralvomex.models.study

import android.util.Log

import com.ralvomex.models.account.InspectionHelper
import com.ralvomex.models.book.BookMathFormulaEntry
import com.ralvomex.models.memory.MemoryStateForMathFormulaContent
import com.ralvomex.models.plan.StudyPlanDayEntryInfo

import java.util.Random

class QuestionDesignerFormula(val question: Question, val ms: MemoryStateForMathFormulaContent,
                              val inspectionHelper: InspectionHelper,
                              val studyPlanDayEntryInfo: StudyPlanDayEntryInfo?) {


    val r = Random();
    /**
     * Evaluated at construction, so a question without formula makes the constructor throw
     * NullPointerException.
     */
    val entry: BookMathFormulaEntry = question.formula!!;
    /**
     * Must be set before updateQuestion; when true, difficulty outside inspection mode is always
     * EASY.
     */
    var shakyo: Boolean = false

    private fun updateQuestionLevel() {
        // Inspection mode is checked first, so it overrides shakyo; a missing index falls back to
        // 0.
        if (inspectionHelper.isInspectionMode()) {
            val index = question.formula?.info?.index ?: 0
            question.questionDifficulty = inspectionHelper.inspectionDifficultyOf(index).rawValue;
            return ;
        }

        if (shakyo) {
            question.questionDifficulty = Question.Difficulty.EASY.rawValue
            return
        }

        // For example, 0.3 gives HARD, 0.7 gives NORMAL and 0.95 gives EASY; exactly 0.5 is NORMAL
        // and exactly 0.9 is EASY.
        val nspr = ms.negativeProbability;
        if (nspr < 0.5) {
            question.questionDifficulty = Question.Difficulty.HARD.rawValue;
        } else if (nspr < 0.9) {
            question.questionDifficulty = Question.Difficulty.NORMAL.rawValue;
        } else {
            question.questionDifficulty = Question.Difficulty.EASY.rawValue;
        }
    }

    private fun updateQuestionNode() {
        question.nodeId = entry.questionNode.id;
        question.answerNodeId = entry.answerNode.id;
    }


    private fun updateQuestionType() {
        question.questionType =  Question.Type.FORMULA.rawValue;
        // Logs under the pair designer's TAG.
        Log.d(QuestionDesignerPair.TAG, "question type: " + question.questionType)
    }

    /**
     * Node ids and type are set before difficulty.
     */
    fun updateQuestion() {
        updateQuestionNode();
        updateQuestionType();
        updateQuestionLevel();
    }
}
