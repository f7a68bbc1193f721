/*
 * Decides which node of a two-node content is shown and which is answered, whether the question is
 * a choice, shuffle or writing question, and how hard it is, writing each result straight onto the
 * Question. updateQuestion caches the negative probability, then picks the nodes, then the type,
 * then the difficulty, and finally repairs an image answer on a shuffle question. Node choice sums
 * history, memory and language scores, but a study plan log or a writing or sound node overrides
 * that sum.
 */
package com.ralvomex.models.study

import android.util.Log

import com.ralvomex.models.account.InspectionHelper
import com.ralvomex.models.memory.History
import com.ralvomex.models.memory.MemoryStateForPairContent
import com.ralvomex.models.plan.StudyPlanDayEntryInfo

import java.util.Random

class QuestionDesignerPair(private val question: Question,
                           private val ms: MemoryStateForPairContent,
                           private val inspectionHelper: InspectionHelper,
                           private val studyPlanDayEntryInfo: StudyPlanDayEntryInfo?) {

    companion object {
        val TAG: String = QuestionDesigner::class.java.simpleName
    }

    /**
     * Filled by updateQuestion before any other step; memoryScore, updateQuestionType and
     * updateQuestionLevel all read it, so running them first would see 0.0.
     */
    private var negaProb = 0.0
    private var decayedNegaProb = 0.0
    private val r = Random()
    /**
     * Only ever set to true, when a shuffle is picked for a very weak item or a just-failed
     * shuffle; it then forces EASY difficulty.
     */
    private var shakyo = false

    // An image can't be the answer of a shuffle question: swap the sides,
    // and if that doesn't help either, swap back and fall back to a choice question.
    private fun check() {
        if (needsSwap()) {
            val answerNode = question.answerNode()
            val questionNode = question.questionNode()
            question.answerNodeId = questionNode.id
            question.nodeId = answerNode.id

            if (needsSwap()) {
                question.answerNodeId = answerNode.id
                question.nodeId = questionNode.id
                Log.d(TAG, "swapped 2 times")
                question.questionType = Question.Type.CHOICE.rawValue
                // The type changed after the difficulty was already set, so it is recomputed with
                // the choice thresholds; shakyo, if set, still forces EASY.
                updateQuestionLevel()
            }
        }
    }

    /**
     * Positive favours the primary node as question. Each earlier entry in which a node was
     * question or answer moves the score by 0.5, with the sign set by whether the latest edge
     * attempt was correct: latest correct and primary asked twice before gives -1.0, leaning
     * toward the secondary.
     */
    private fun historyScore(): Double {
        var score = 0.0
        val curHist = ms.edge.getHist(0)
        if (!curHist.isValid()) {
            return 0.0
        }

        for (h in ms.primary.history) {
            val history = History(h as Long)
            if (!history.isValid()) {
                // Each history list is read only up to its first invalid entry.
                break
            }
            if (history.wasQuestion()) {
                if (curHist.isCorrect) {
                    score -= 0.5
                } else {
                    score += 0.5
                }
            }
            if (history.wasAnswer()) {
                if (curHist.isCorrect) {
                    score += 0.5
                } else {
                    score -= 0.5
                }
            }
        }
        // Same rules with opposite signs, so a secondary entry pushes the other way from a
        // matching primary entry.
        for (h in ms.secondary.history) {
            val history = History(h as Long)
            if (!history.isValid()) {
                break
            }
            if (history.wasQuestion()) {
                if (curHist.isCorrect) {
                    score += 0.5
                } else {
                    score -= 0.5
                }
            }
            if (history.wasAnswer()) {
                if (curHist.isCorrect) {
                    score -= 0.5
                } else {
                    score += 0.5
                }
            }
        }
        return score
    }

    /**
     * A smaller priority value wins: with two listed languages, primary at priority 0 and
     * secondary unlisted gives 0 against 2, so 0.3 favours asking from the primary.
     */
    private fun langScore(): Double {
        val langs = inspectionHelper.user.langs
        // Languages the user hasn't listed rank after all listed ones
        val langPriorities = arrayOf(langs.size, langs.size)

        val content = question.content ?: return 0.0
        // Image checks come before language, so an image side decides the score outright with a
        // small ±0.10.
        if (content.primary.isImageNode()) {
            return -0.10
        }
        if (content.secondary.isImageNode()) {
            return 0.10
        }

        for (i in 0..(langs.size - 1)) {
            if (content.primary.langId == langs[i].language.id) {
                langPriorities[0] = langs[i].priority
                break
            }
        }
        for (i in 0..(langs.size - 1)) {
            if (content.secondary.langId == langs[i].language.id) {
                langPriorities[1] = langs[i].priority
                break
            }
        }

        return if (langPriorities[0] < langPriorities[1]) {
            0.3
        } else if (langPriorities[0] > langPriorities[1]) {
            -0.3
        } else {
            0.0
        }
    }

    /**
     * Works out to -diff*10: primary 0.6 and secondary 0.4 give -2.0, favouring the secondary as
     * question, and above an overall negaProb of 0.8 the sign flips.
     */
    private fun memoryScore(): Double {
        val diff = (ms.primary.negativeProbability - ms.secondary.negativeProbability)
        val power = 10
        val score = if (diff > 0) {
            -1.0
        } else if (diff < 0) {
            1.0
        } else {
            0.0
        }.times(Math.abs(diff).times(power))

        return if (negaProb > 0.8) {
            -score
        } else {
            score
        }
    }

    private fun needsSwap(): Boolean {
        return (question.answerNode().isImageNode() && question.questionTypeEnum == Question.Type.SHUFFLE)
    }

    private fun updateQuestionNode() {
        val log = studyPlanDayEntryInfo?.log
        // When exactly one side is memorized, that side is asked and the scores are skipped.
        if (log != null) {
            if (log.memorizedPrimary && !log.memorizedSecondary) {
                question.nodeId = question.content!!.primary.id
                question.answerNodeId = question.content!!.secondary.id
                return
            } else if (!log.memorizedPrimary && log.memorizedSecondary) {
                question.nodeId = question.content!!.secondary.id
                question.answerNodeId = question.content!!.primary.id
                return
            }
        }

        var score = 0.0
        score += historyScore()
        score += memoryScore()
        score += langScore()
        // These overrides replace the sum rather than add to it; sound is checked after writing,
        // so a sound node wins. question.content must be non-null here.
        if (question.content!!.primary.isWritingNode()) {
            score = -1.0
        } else if (question.content!!.secondary.isWritingNode()) {
            score = 1.0
        }

        if (question.content!!.primary.isSoundNode()) {
            score = 1.0
        } else if (question.content!!.secondary.isSoundNode()) {
            score = -1.0
        }

        Log.d(TAG, "question node score: $score")

        // A score of exactly 0 keeps the primary as question.
        if (score >= 0) {
            question.nodeId = question.content!!.primary.id
            question.answerNodeId = question.content!!.secondary.id
        } else {
            question.nodeId = question.content!!.secondary.id
            question.answerNodeId = question.content!!.primary.id
        }
    }

    /**
     * The first matching check wins: a writing answer gives WRITING, no valid history or
     * choice-only gives CHOICE, then weak items and a just-failed shuffle repeat as SHUFFLE.
     */
    private fun updateQuestionType() {
        if (question.answerNode().isWritingNode()) {
            question.questionType = Question.Type.WRITING.rawValue
        } else if (!ms.hasValidHistory()) {
            question.questionType = Question.Type.CHOICE.rawValue
        } else if (question.isAnswerChoiceOnly) {
            question.questionType = Question.Type.CHOICE.rawValue
        } else if (negaProb >= 0.95) {
            shakyo = true
            question.questionType = Question.Type.SHUFFLE.rawValue
        } else {
            val curHist = ms.edge.getHist(0)
            if (curHist != null && !curHist.isCorrect && curHist.questionType == History.QUESTION_TYPE.SHUFFLE) {
                shakyo = true
                question.questionType = Question.Type.SHUFFLE.rawValue
            } else if (r.nextDouble() < negaProb) {
                question.questionType = Question.Type.CHOICE.rawValue
            } else {
                question.questionType = Question.Type.SHUFFLE.rawValue
            }
        }
        Log.d(TAG, "question type: " + question.questionType)
    }

    /**
     * Inspection mode takes the difficulty from the content index, or 0 when absent, and skips the
     * thresholds.
     */
    private fun updateQuestionLevel() {
        if (inspectionHelper.isInspectionMode()) {
            val index = question.content?.info?.index ?: 0
            question.questionDifficulty = inspectionHelper.inspectionDifficultyOf(index).rawValue
            return
        }

        if (shakyo) {
            question.questionDifficulty = Question.Difficulty.EASY.rawValue
        } else if (question.questionTypeEnum == Question.Type.SHUFFLE) {
            // Each type has its own cut-offs; for SHUFFLE, 0.3 gives HARD, 0.6 NORMAL and 0.95
            // EASY.
            if (negaProb < 0.4) {
                question.questionDifficulty = Question.Difficulty.HARD.rawValue
            } else if (negaProb < 0.95) {
                question.questionDifficulty = Question.Difficulty.NORMAL.rawValue
            } else {
                question.questionDifficulty = Question.Difficulty.EASY.rawValue
            }
        } else if (question.questionTypeEnum == Question.Type.CHOICE) {
            if (negaProb < 0.5) {
                question.questionDifficulty = Question.Difficulty.HARD.rawValue
            } else if (negaProb < 0.9) {
                question.questionDifficulty = Question.Difficulty.NORMAL.rawValue
            } else {
                question.questionDifficulty = Question.Difficulty.EASY.rawValue
            }
        } else if (question.questionTypeEnum == Question.Type.WRITING) {
            if (negaProb < 0.10) {
                question.questionDifficulty = Question.Difficulty.HARD.rawValue
            } else if (negaProb < 0.7) {
                question.questionDifficulty = Question.Difficulty.NORMAL.rawValue
            } else {
                question.questionDifficulty = Question.Difficulty.EASY.rawValue
            }
        }
        Log.d(TAG, "question difficulty: " + question.questionDifficulty)
    }

    /**
     * The level needs the type and shakyo, and check runs last because it may change nodes and
     * type.
     */
    fun updateQuestion() {
        decayedNegaProb = ms.decayedNegativeProbability
        negaProb = ms.negativeProbability
        updateQuestionNode()
        updateQuestionType()
        updateQuestionLevel()
        check()
    }
}
