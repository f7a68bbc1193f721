/*
 * Wraps one of seven kinds of book entry in a single holder that can be sorted and serialized.
 * Each constructor fills one nullable field. The type, index and contains members all use the
 * first non-null field, in the fixed order pair, sentence, question, dictation, speaking, formula,
 * draft. If several fields are set, only the earliest one counts. Sorting goes through compareTo
 * on the derived index.
 */
package com.ralvomex.models.book

import java.io.Serializable

class MultiContent: Comparable<MultiContent>, Serializable {
    /**
     * Entry type
     */
    enum class Type constructor(val rawValue: Int) {
        /**
         * rawValue follows declaration order, not the order in which type tests the fields.
         */
        PAIR(0),
        SENTENCE(1),
        DRAFT(2),
        UNKNOWN(3),
        QUESTION(4),
        DICTATION(5),
        SPEAKING(6),
        FORMULA(7),
    }

    var pair: BookContent? = null
    var sentence: BookSentence? = null
    var question: BookQuestion? = null
    var dictation: BookDictation? = null
    var speaking: BookSpeakingEntry? = null
    var formula: BookMathFormulaEntry? = null
    var draft: DraftBookContent? = null

    constructor()

    constructor(pair: BookContent) {
        this.pair = pair
    }

    constructor(sentence: BookSentence) {
        this.sentence = sentence
    }

    constructor(question: BookQuestion) {
        this.question = question
    }

    constructor(dictation: BookDictation) {
        this.dictation = dictation
    }

    constructor(speaking: BookSpeakingEntry) {
        this.speaking = speaking
    }

    constructor(formula: BookMathFormulaEntry) {
        this.formula = formula
    }

    constructor(draft: DraftBookContent) {
        this.draft = draft
    }

    /**
     * With no field set the result is UNKNOWN; a draft is reported only when all six other fields
     * are null.
     */
    val type: Type get() {
        return when {
            pair != null -> {
                Type.PAIR
            }
            sentence != null -> {
                Type.SENTENCE
            }
            question != null -> {
                Type.QUESTION
            }
            dictation != null -> {
                Type.DICTATION
            }
            speaking != null -> {
                Type.SPEAKING
            }
            formula != null -> {
                Type.FORMULA
            }
            draft != null -> {
                Type.DRAFT
            }
            else -> Type.UNKNOWN
        }
    }

    /**
     * Pair through formula read info.index, while a draft stores its index directly; an empty
     * holder reports Int.MAX_VALUE.
     */
    var index: Int
        get() {
            return when {
                pair != null -> {
                    pair!!.info.index
                }
                sentence != null -> {
                    sentence!!.info.index
                }
                question != null -> {
                    question!!.info.index
                }
                dictation != null -> {
                    dictation!!.info.index
                }
                speaking != null -> {
                    speaking!!.info.index
                }
                formula != null -> {
                    formula!!.info.index
                }
                draft != null -> {
                    draft!!.index
                }
                else -> Int.MAX_VALUE
            }
        }
        set(value) {
            // Dispatching on type keeps the setter writing the same entry the getter reads; on
            // UNKNOWN the value is dropped.
            when (type) {
                Type.PAIR -> {
                    pair?.info?.index = value
                }
                Type.SENTENCE -> {
                    sentence?.info?.index = value
                }
                Type.QUESTION -> {
                    question?.info?.index = value
                }
                Type.DICTATION -> {
                    dictation?.info?.index = value
                }
                Type.SPEAKING -> {
                    speaking?.info?.index = value
                }
                Type.DRAFT -> {
                    draft?.index = value
                }
                Type.FORMULA -> {
                    formula?.info?.index = value
                }
                else -> {}
            }
        }

    /**
     * Case-sensitive substring search over the chosen entry: each also block returns from the
     * function, so only the first non-null entry is examined. Sentence and speaking check only
     * their one text node, not an explanation.
     */
    fun contains(text: String): Boolean {
        pair?.also {
            return (it.primary.text.contains(text) || it.secondary.text.contains(text)) || it.info.explanation.contains(text)
        } ?: sentence?.also {
            return it.sentenceNode.text.contains(text)
        } ?: question?.also {
            // The answer node and its text are both nullable and are checked before searching.
            return (it.questionNode.text.contains(text)
                || (it.answerNode != null && it.answerNode!!.text != null && it.answerNode!!.text!!.contains(text)))
                || it.info.explanation.contains(text)
        } ?: dictation?.also {
            return it.textNode.text.contains(text) || it.info.explanation.contains(text)
        } ?: speaking?.also {
            return it.speakingNode.text.contains(text)
        } ?: formula?.also {
            return it.textNode.text.contains(text)
                    || it.answerNode.text.contains(text)
                    || it.info.explanation.contains(text)
        }
        // Reached only when none of the six searched fields is set, which includes a holder that
        // has only a draft.
        return false
    }

    override fun compareTo(other: MultiContent): Int {
        // Positive when this index is larger; for example, 7 against 3 gives 4.
        return index - other.index
    }
}
