/*
 * Bundles a Question with its candidate nodes, result, possible answers as node–edge pairs,
 * external dangerous nodes and an optional memory state.
 */
package com.ralvomex.models.study

import com.ralvomex.models.core.Edge
import com.ralvomex.models.core.Node
import com.ralvomex.models.memory.MemoryStateForContent

import java.io.Serializable

/**
 * Serializable, so every field value must also be serializable.
 */
data class QuestionData(val candidates: List<com.ralvomex.models.core.Node>,
                        var question: Question,
                        var result: QuestionResult = QuestionResult(),
                        var possibleAnswers: ArrayList<Pair<Node, Edge>> = arrayListOf(),
                        var externalDangerous: List<Node> = emptyList(),
                        var ms: MemoryStateForContent? = null): Serializable {

}
