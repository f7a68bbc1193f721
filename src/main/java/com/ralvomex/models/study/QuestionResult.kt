package com.ralvomex.models.study

import com.ralvomex.kanji.evaluate.EvalResult
import com.ralvomex.models.core.Node

import java.io.Serializable

class QuestionResult : Serializable {
    var correct: Boolean = false

    var writingResult: EvalResult? = null
    // when user selected the choice, the node id of the choice.
    var chosenNodeId: Long = Node.INVALID_ID

    var choices: ArrayList<String> = ArrayList();
    var nodes: ArrayList<Node> = ArrayList()

    // The order of the question.
    var order: Int = 0

    var userAnswer: String? = null

    var diffs: List<ResultDiffInfo>? = null

    // Find index of the given node id in the choice nodes.
    fun nodeIndex(id: Long): Int? {
        nodes.forEachIndexed { index, node ->
            if (node.id == id) {
                return index
            }
        }

        return null
    }
}
