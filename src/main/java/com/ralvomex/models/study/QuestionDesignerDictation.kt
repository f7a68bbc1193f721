/*
 * Sets a dictation question's node ids, type and difficulty from its book entry and memory state.
 */
package com.ralvomex.models.study

import com.ralvomex.models.account.InspectionHelper
import com.ralvomex.models.book.BookDictation
import com.ralvomex.models.memory.MemoryStateForDictationContent
import com.ralvomex.models.plan.StudyPlanDayEntryInfo

import java.util.Random

class QuestionDesignerDictation(val question: Question, val ms: MemoryStateForDictationContent,
                                val inspectionHelper: InspectionHelper,
                                val studyPlanDayEntryInfo: StudyPlanDayEntryInfo?) {


    val r = Random();
    /**
     * Read at construction, so building this designer for a question without dictation throws
     * NullPointerException.
     */
    val dictationEntry: BookDictation = question.dictation!!;

    private fun updateQuestionLevel() {
        // Inspection mode overrides the memory state and picks difficulty by entry index, using 0
        // when the index is missing.
        if (inspectionHelper.isInspectionMode()) {
            val index = question.dictation?.info?.index ?: 0
            question.questionDifficulty = inspectionHelper.inspectionDifficultyOf(index).rawValue;
            return ;
        }

        // Below 0.5 gives HARD, 0.5 up to below 0.9 gives NORMAL, and 0.9 and above gives EASY;
        // for example, 0.5 is NORMAL and 0.9 is EASY.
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
        question.nodeId = dictationEntry.soundNode.id;
        question.answerNodeId = dictationEntry.textNode.id;
    }

    private fun updateQuestionType() {
        question.questionType =  Question.Type.DICTATION.rawValue;
    }

    /**
     * Each step writes its own fields.
     */
    fun updateQuestion() {
        updateQuestionNode();
        updateQuestionType();
        updateQuestionLevel();
    }
}
