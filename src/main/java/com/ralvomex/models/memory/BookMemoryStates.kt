/*
 * Keeps the stored memory states of one book, grouped into a list per content kind. The indexing
 * operator matches them to a list of book contents. For each kind it builds a map from stored
 * states. It then walks the contents and emits one result per non-null sub-content. When no state
 * matches, the result is an empty placeholder.
 */
package com.ralvomex.models.memory

import androidx.collection.LongSparseArray

import com.ralvomex.models.book.MultiContent

class BookMemoryStates {
    val pairs  = ArrayList<MemoryStateForPairContent>()
    val sentences  = ArrayList<MemoryStateForSentenceContent>()
    val questions  = ArrayList<MemoryStateForQuestionContent>()
    val dictations  = ArrayList<MemoryStateForDictationContent>()
    val speakings  = ArrayList<MemoryStateForSpeakingContent>()
    val formulas  = ArrayList<MemoryStateForMathFormulaContent>()

    /**
     * A content with several non-null kinds adds several results, and a content with none adds
     * nothing. So the result can differ in length from contents, though it keeps their order.
     */
    operator fun get(contents: List<MultiContent>): List<MemoryStateForContent> {
        val pairMap = LongSparseArray<MemoryStateForPairContent>()
        val sentenceMap = mutableMapOf<List<Long>, MemoryStateForSentenceContent>()
        val questionMap = LongSparseArray<MemoryStateForQuestionContent>()
        val dictationsMap = LongSparseArray<MemoryStateForDictationContent>()
        val speakingsMap = LongSparseArray<MemoryStateForSpeakingContent>()
        val formulasMap = LongSparseArray<MemoryStateForMathFormulaContent>()

        // When two states share an edgeId, put overwrites the first, so the later one wins the
        // lookup.
        pairs.forEach {
            pairMap.put(it.edge.edgeId, it)
        }
        // The key is the sentence node id followed by the node ids in order. A stored state
        // matches only when the content lists the same ids in the same order.
        sentences.forEach {
            sentenceMap[listOf(it.sentence.nodeId, *it.nodes.map { it.nodeId }.toTypedArray())] = it
        }
        questions.forEach {
            questionMap.put(it.edge.edgeId, it)
        }
        dictations.forEach {
            dictationsMap.put(it.edge.edgeId, it)
        }
        speakings.forEach {
            speakingsMap.put(it.edge.edgeId, it)
        }
        formulas.forEach {
            formulasMap.put(it.edge.edgeId, it)
        }

        // The maps are rebuilt on every call, so changes to the lists show up the next time it is
        // called.
        val result = mutableListOf<MemoryStateForContent>()
        contents.forEach {
            it.pair?.let {
                val p = pairMap.get(it.edge.id)
                if (p != null) {
                    result.add(MemoryStateForContent(p))
                } else {
                    // The state-less MemoryStateForContent holds this content's place in the
                    // result so later entries stay in sequence.
                    result.add(MemoryStateForContent())
                }
            }
            it.sentence?.let {
                val key = listOf(it.sentenceNode.id, *it.nodes.map { it.node.id }.toTypedArray())
                val s = sentenceMap[key]
                if (s != null) {
                    result.add(MemoryStateForContent(s))
                } else {
                    result.add(MemoryStateForContent())
                }
            }
            it.question?.let {
                val q = questionMap.get(it.edge.id)
                if (q != null) {
                    result.add(MemoryStateForContent(q))
                } else {
                    result.add(MemoryStateForContent())
                }
            }
            it.dictation?.let {
                val d = dictationsMap.get(it.edge.id)
                if (d != null) {
                    result.add(MemoryStateForContent(d))
                } else {
                    result.add(MemoryStateForContent())
                }
            }
            it.speaking?.let {
                val s = speakingsMap.get(it.edge.id)
                if (s != null) {
                    result.add(MemoryStateForContent(s))
                } else {
                    result.add(MemoryStateForContent())
                }
            }
            it.formula?.let {
                val f = formulasMap.get(it.edge.id)
                if (f != null) {
                    result.add(MemoryStateForContent(f))
                } else {
                    result.add(MemoryStateForContent())
                }
            }
        }

        return result
    }
}
