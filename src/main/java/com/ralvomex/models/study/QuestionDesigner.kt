/*
 * Picks the designer that matches both the question's filled content field and the memory state's
 * matching sub-state, and that designer then rewrites the shared question object in place.
 */
package com.ralvomex.models.study

import com.ralvomex.models.account.InspectionHelper
import com.ralvomex.models.memory.MemoryStateForContent
import com.ralvomex.models.plan.StudyPlanDayEntryInfo

class QuestionDesigner(
        val question: Question,
        val ms: MemoryStateForContent,
        val inspectionHelper: InspectionHelper,
        val studyPlanDayEntryInfo: StudyPlanDayEntryInfo?
) {

    /**
     * Checks run in a fixed order and the first match wins: a question with content and sentence,
     * and a memory state holding pair and sentence, goes only to the pair designer. With no match
     * the question stays unchanged.
     */
    fun updateQuestion() {
        // Both sides must be non-null, so a content field without its sub-state falls through to
        // the next check.
        if (question.content != null && ms.pair != null) {
            QuestionDesignerPair(question, ms.pair!!, inspectionHelper, studyPlanDayEntryInfo).updateQuestion();
            return;
        }
        if (question.sentence != null && ms.sentence != null) {
            QuestionDesignerSentence(question, ms.sentence!!, inspectionHelper, studyPlanDayEntryInfo).updateQuestion();
            return ;
        }
        if (question.question != null && ms.question != null) {
            QuestionDesignerQuestion(question, ms.question!!, inspectionHelper, studyPlanDayEntryInfo).updateQuestion();
            return ;
        }
        if (question.dictation != null && ms.dictation != null) {
            QuestionDesignerDictation(question, ms.dictation!!, inspectionHelper, studyPlanDayEntryInfo).updateQuestion();
            return ;
        }
        if (question.speaking != null && ms.speaking !=  null) {
            QuestionDesignerSpeaking(question, ms.speaking!!, inspectionHelper, studyPlanDayEntryInfo).updateQuestion();
            return ;
        }
        if (question.formula != null && ms.formula != null) {
            QuestionDesignerFormula(question, ms.formula!!, inspectionHelper, studyPlanDayEntryInfo).updateQuestion();
            return ;
        }
    }


}
