/*
 * Presents a memory state of one of six content kinds through a single serializable wrapper, so
 * callers can read probabilities, memory type, history validity and a dirty flag without checking
 * which kind it holds. Each secondary constructor fills one holder and the no-argument constructor
 * fills none. Every getter checks the holders in the order pair, sentence, question, dictation,
 * speaking, formula, and answers from the first one that is set. When nothing is set it falls back
 * to a fixed default.
 */
package com.ralvomex.models.memory

import java.io.Serializable

class MemoryStateForContent : Serializable {
    /**
     * The setters are private and each constructor assigns a single holder, so at most one of
     * these six is non-null.
     */
    var pair: MemoryStateForPairContent? = null; private set
    var sentence: MemoryStateForSentenceContent? = null; private set
    var question: MemoryStateForQuestionContent? = null; private set
    var dictation: MemoryStateForDictationContent? = null; private set
    var speaking: MemoryStateForSpeakingContent? = null; private set
    var formula: MemoryStateForMathFormulaContent? = null; private set

    constructor()
    constructor(pair: MemoryStateForPairContent) {
        this.pair = pair
    }

    constructor(sentence: MemoryStateForSentenceContent) {
        this.sentence = sentence
    }

    constructor(question: MemoryStateForQuestionContent) {
        this.question = question
    }

    constructor(dictation: MemoryStateForDictationContent) {
        this.dictation = dictation
    }

    constructor(speaking: MemoryStateForSpeakingContent) {
        this.speaking = speaking
    }

    constructor(formula: MemoryStateForMathFormulaContent) {
        this.formula = formula
    }

    val negativeProbability: Double
        get() {
            // An empty wrapper yields 1.0, a certain negative, which makes positiveProbability
            // 0.0.
            return pair?.negativeProbability
                    ?: sentence?.negativeProbability
                    ?: question?.negativeProbability
                    ?: dictation?.negativeProbability
                    ?: speaking?.getNegativeProbability()
                    ?: formula?.negativeProbability
                    ?: 1.0
        }

    val decayedNegativeProbability: Double
        get() {
            // This uses the same holder order and 1.0 default as negativeProbability, but reads
            // each holder's decayed value.
            return pair?.decayedNegativeProbability
                    ?: sentence?.decayedNegativeProbability
                    ?: question?.decayedNegativeProbability
                    ?: dictation?.decayedNegativeProbability
                    ?: speaking?.getDecayedNegativeProbability()
                    ?: formula?.decayedNegativeProbability
                    ?: 1.0
        }

    val positiveProbability: Double
            get() = 1.0 - negativeProbability

    val memoryType: MemoryType
        get() {
            // The return inside let exits the getter at the first holder found, and UNKNOWN is
            // left for an empty wrapper.
            pair?.let { return it.memoryType }
            sentence?.let { return it.memoryType }
            question?.let { return it.memoryType }
            dictation?.let { return it.memoryType }
            speaking?.let { return it.memoryType }
            formula?.let { return it.memoryType }
            return MemoryType.UNKNOWN
        }

    fun hasValidHistory(): Boolean {
        when {
            // The !! is needed because Kotlin cannot smart-cast a mutable property after a null
            // check; an empty wrapper reports false.
            pair != null -> return pair!!.hasValidHistory()
            sentence != null -> return sentence!!.hasValidHistory()
            question != null -> return question!!.hasValidHistory()
            dictation != null -> return dictation!!.hasValidHistory()
            speaking != null -> return speaking!!.hasValidHistory()
            formula != null -> return formula!!.hasValidHistory()
            else -> return false
        }
    }

    val isDirty: Boolean
        get() {
            // A pair, sentence or question holder is dirty if any of its member states is. A false
            // from let is still non-null, so the chain stops there rather than falling through to
            // later holders.
            return pair?.let {
                it.edge.isDirty || it.primary.isDirty || it.secondary.isDirty
            }
                    ?: sentence?.let {
                        it.sentence.isDirty || it.nodes.any { it.isDirty } || it.edges.any { it.isDirty }
                    }
                    ?: question?.let {
                        it.edge.isDirty || it.question.isDirty
                    }
                    ?: dictation?.isDirty
                    ?: speaking?.isDirty
                    ?: formula?.isDirty
                    ?: false
        }
}
