/*
 * Holds one study question: the book content it was built from (a pair, sentence, question,
 * dictation, speaking or formula entry), the ids of the asked and answered nodes, and its type and
 * difficulty stored as raw ints. The derived content, edge and node properties check the content
 * fields in a fixed order (pair content, sentence, question, dictation, speaking, formula), so
 * when several are set the earliest one wins. setContent fills these fields from a MultiContent;
 * nodeId and answerNodeId must then match nodes of that content for questionNode and answerNode to
 * resolve as intended. Candidate counts depend only on type and difficulty.
 */
package com.ralvomex.models.study

import android.content.Context
import com.ralvomex.R
import com.ralvomex.models.book.BookContent
import com.ralvomex.models.book.BookDictation
import com.ralvomex.models.book.BookMathFormulaEntry
import com.ralvomex.models.book.BookNodeAttributes
import com.ralvomex.models.book.BookQuestion
import com.ralvomex.models.book.BookSentence
import com.ralvomex.models.book.BookSpeakingEntry
import com.ralvomex.models.book.MultiContent
import com.ralvomex.models.book.PairEntryOptionUtil
import com.ralvomex.models.book.SentenceNode
import com.ralvomex.models.core.Edge
import com.ralvomex.models.core.Node
import java.io.Serializable

class Question : Serializable {
    var bookId: Long = -1
    var content: BookContent? = null
    var dictation: BookDictation? = null
    var formula: BookMathFormulaEntry? = null
    var insideBook: Boolean = false
    var nodeId: Long = Node.INVALID_ID
    var answerNodeId: Long = Node.INVALID_ID
    var prepared: Boolean = false
    var question: BookQuestion? = null
    /**
     * Kept as Difficulty.rawValue and Type.rawValue ints rather than enums; questionDifficultyEnum
     * and questionTypeEnum map them back.
     */
    var questionDifficulty: Int = Difficulty.NORMAL.rawValue
    var questionType: Int = Type.NotDecided.rawValue
    var sentence: BookSentence? = null
    /**
     * Index into sentence.nodes; -1 means no node is chosen, which makes sentenceNode null and
     * makes edgeId skip the sentence branch.
     */
    var sentenceNodeIndex: Int = -1
    var speaking: BookSpeakingEntry? = null

    /**
     * Candidates wanted for the type: four for choice, ten for shuffle, none otherwise. Compared
     * with minCandidateCount, a choice question needs all four, while a shuffle accepts as few as
     * one.
     */
    val preferredCandidateCount: Int
        get() {
            return when (questionType) {
                Type.CHOICE.rawValue -> 4
                Type.SHUFFLE.rawValue -> 10
                else -> 0
            }
        }

    val minCandidateCount: Int
        get() {
            return when (questionType) {
                Type.CHOICE.rawValue -> 4
                Type.SHUFFLE.rawValue -> 1
                else -> 0
            }
        }

    /**
     * The first matching check wins: pair content with a writing node on either side gives 200,
     * then dictation 300, and speaking or formula 200; anything else gives 100. Pair content
     * without a writing node falls through, so a plain text pair scores 100.
     */
    val weight: Int
        get() {
            val content = content
            if (content != null) {
                if (content.primary.isWritingNode) { return 200 }
                if (content.secondary.isWritingNode) { return 200 }
            }

            if (dictation != null) { return 300 }
            if (speaking != null) { return 200 }
            if (formula != null) { return 200 }
            return 100
        }

    /**
     * Counts through the nodes up to sentenceNodeIndex; an index of -1 or one past the end returns
     * null rather than failing.
     */
    val sentenceNode: SentenceNode?
        get() {
            if (sentence != null) {
                var i = 0
                for (node in sentence!!.nodes) {
                    if (i == sentenceNodeIndex) { return node }
                    i++
                }
            }
            return null
        }

    /**
     * Wraps the first non-null content field in priority order; when none is set, returns an empty
     * MultiContent.
     */
    val multiContent: MultiContent
        get() {
            if (content != null) { return MultiContent(content!!) }
            if (sentence != null) { return MultiContent(sentence!!) }
            if (question != null) { return MultiContent(question!!) }
            if (dictation != null) { return MultiContent(dictation!!) }
            if (speaking != null) { return MultiContent(speaking!!) }
            if (formula != null) { return MultiContent(formula!!) }
            return MultiContent()
        }

    /**
     * For a sentence, the edge comes from the chosen sentence node; with index -1 the sentence is
     * skipped, and a later field or Edge.INVALID_ID decides.
     */
    val edgeId: Long
        get() {
            if (content != null) { return content!!.edge.id }
            if (sentence != null && sentenceNodeIndex >= 0) {
                return sentence!!.nodes.get(sentenceNodeIndex).edge.id
            }
            if (question != null) { return question!!.edge.id }
            if (dictation != null) { return dictation!!.edge.id }
            if (speaking != null) { return speaking!!.edge.id }
            if (formula != null) { return formula!!.edge.id }
            return Edge.INVALID_ID
        }

    /**
     * Any nodeId other than the primary's id, including Node.INVALID_ID, yields the secondary
     * attributes; the result is null only when there is no pair content.
     */
    fun questionNodeAttirbutes(): BookNodeAttributes? {
        if (content != null) {
            if (nodeId == content!!.primary.id) {
                return content!!.primaryAttributes
            } else {
                return content!!.secondaryAttributes
            }
        } else { return null }
    }

    /**
     * Same rule as questionNodeAttirbutes, keyed on answerNodeId instead.
     */
    fun answerNodeAttirbutes(): BookNodeAttributes? {
        if (content != null) {
            if (answerNodeId == content!!.primary.id) {
                return content!!.primaryAttributes
            } else {
                return content!!.secondaryAttributes
            }
        } else { return null }
    }

    /**
     * False without pair content; isAnswerSecondary mirrors this for the secondary node, so while
     * the two ids differ, at most one of the two is true.
     */
    val isAnswerPrimary: Boolean
        get() {
            val id = this.answerNodeId
            if (content == null) { return false }
            val primary = content!!.primary
            return (primary != null && id == primary.id)
        }

    val isAnswerSecondary: Boolean
        get() {
            val id = this.answerNodeId
            if (content == null) { return false }
            val secondary = content!!.secondary
            return (secondary != null && id == secondary.id)
        }

    /**
     * An image answer is always choice-only, and a text answer is choice-only when the pair
     * options mark its side that way. Other node kinds and non-pair content fall through to the
     * question's own onlyChoice, and otherwise the result is false.
     */
    val isAnswerChoiceOnly: Boolean
        get() {
            if (content != null) {
                if (answerNode().isTextNode) {
                    return (isAnswerPrimary && PairEntryOptionUtil.isPrimaryChoiceOnly(content!!.info.options)) || (isAnswerSecondary && PairEntryOptionUtil.isSecondaryChoiceOnly(content!!.info.options))
                } else if (answerNode().isImageNode) {
                    return true
                }
            }
            if (question != null) { return question!!.onlyChoice() }
            return false
        }

    /**
     * Choice always needs candidates; shuffle needs them only at easy or hard difficulty, so a
     * normal shuffle returns false.
     */
    fun needsToGetCandidates(): Boolean {
        return when (questionType) {
            Type.CHOICE.rawValue -> true
            Type.SHUFFLE.rawValue -> when (questionDifficulty) {
                Difficulty.HARD.rawValue -> true
                Difficulty.EASY.rawValue -> true
                else -> false
            }
            else -> false
        }
    }

    /**
     * Follows the multiContent priority order. For pair or dictation content, the result is the
     * primary or text node when answerNodeId matches it, and the other node otherwise. A sentence
     * looks the id up among its nodes and falls through if it is absent. A question without an
     * answer node, or no content at all, yields a fresh Node().
     */
    fun answerNode(): Node {
        if (content != null) {
            if (answerNodeId == content!!.primary.id) {
                return content!!.primary
            } else {
                return content!!.secondary
            }
        }
        if (sentence != null) {
            val answerNode = sentence!!.nodes.firstOrNull { it.node.id == answerNodeId }
            if (answerNode != null) { return answerNode.node }
        }
        if (question != null) {
            return question!!.answerNode ?: Node()
        }
        if (dictation != null) {
            if (answerNodeId == dictation!!.textNode.id) {
                return dictation!!.textNode
            } else {
                return dictation!!.soundNode
            }
        }
        if (speaking != null) {
            return speaking!!.speakingNode
        }
        if (formula != null) {
            return formula!!.answerNode
        }
        return Node()
    }

    /**
     * Mirrors answerNode keyed on nodeId, except that a sentence always returns its whole
     * sentenceNode and speaking always returns its text node.
     */
    fun questionNode(): Node {
        if (content != null) {
            if (nodeId == content!!.primary.id) {
                return content!!.primary
            } else {
                return content!!.secondary
            }
        }
        if (sentence != null) {
            return sentence!!.sentenceNode
        }
        if (question != null) {
            return question!!.questionNode
        }
        if (dictation != null) {
            if (nodeId == dictation!!.textNode.id) {
                return dictation!!.textNode
            } else {
                return dictation!!.soundNode
            }
        }
        if (speaking != null) {
            return speaking!!.textNode
        }
        if (formula != null) {
            return formula!!.questionNode
        }
        return Node()
    }

    /**
     * Unknown raw values fall back to NotDecided here, and to NORMAL in questionDifficultyEnum.
     */
    val questionTypeEnum: Type
        get() {
            when (questionType) {
                Type.NotDecided.rawValue -> return Type.NotDecided
                Type.CHOICE.rawValue -> return Type.CHOICE
                Type.SHUFFLE.rawValue -> return Type.SHUFFLE
                Type.FILL.rawValue -> return Type.FILL
                Type.WRITING.rawValue -> return Type.WRITING
                Type.DICTATION.rawValue -> return Type.DICTATION
                Type.SPEAKING.rawValue -> return Type.SPEAKING
                Type.FORMULA.rawValue -> return Type.FORMULA
                else -> return Type.NotDecided
            }
        }

    val questionDifficultyEnum: Difficulty
        get() {
            when (questionDifficulty) {
                Difficulty.EASY.rawValue -> return Difficulty.EASY
                Difficulty.NORMAL.rawValue -> return Difficulty.NORMAL
                Difficulty.HARD.rawValue -> return Difficulty.HARD
                else -> return Difficulty.NORMAL
            }
        }

    /**
     * Copies only the non-null parts, so fields set earlier stay when the new content lacks them,
     * and they may outrank it in the priority order.
     */
    fun setContent(content: MultiContent) {
        content.pair?.let { this.content = it }
        content.sentence?.let { this.sentence = it }
        content.question?.let { this.question = it }
        content.dictation?.let { this.dictation = it }
        content.speaking?.let { this.speaking = it }
        content.formula?.let { this.formula = it }
    }

    fun setQuestionType(type: Type) {
        this.questionType = type.rawValue
    }

    fun setQuestionDifficulty(difficulty: Difficulty) {
        this.questionDifficulty = difficulty.rawValue
    }

    /**
     * rawValue is what the int fields and serialized questions hold, so renumbering an entry would
     * change the meaning of stored values.
     */
    enum class Type(val rawValue: Int) {
        NotDecided(0),
        CHOICE(1),
        SHUFFLE(2),
        FILL(3),
        WRITING(4),
        DICTATION(5),
        SPEAKING(6),
        FORMULA(7);

        /**
         * Localized label for each type, taken from string resources; Difficulty.getString does
         * the same for difficulties.
         */
        fun getString(context: Context): String {
            return when (this) {
                CHOICE -> context.getString(R.string.question_choice)
                SHUFFLE -> context.getString(R.string.question_shuffle)
                FILL -> context.getString(R.string.question_fill)
                WRITING -> context.getString(R.string.question_writing)
                DICTATION -> context.getString(R.string.question_dictation)
                SPEAKING -> context.getString(R.string.question_speaking)
                FORMULA -> context.getString(R.string.question_formula)
                NotDecided -> context.getString(R.string.question_not_decided)
            }
        }
    }

    enum class Difficulty(val rawValue: Int) {
        EASY(0),
        NORMAL(1),
        HARD(2);

        fun getString(context: Context): String {
            return when (this) {
                EASY -> context.getString(R.string.easy)
                NORMAL -> context.getString(R.string.moderate)
                HARD -> context.getString(R.string.hard)
            }
        }
    }
}
