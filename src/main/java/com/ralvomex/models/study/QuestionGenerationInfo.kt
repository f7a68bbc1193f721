/*
 * Holds two node lists, similar and dangerous, both empty until assigned.
 */
package com.ralvomex.models.study

import com.ralvomex.models.core.Node

class QuestionGenerationInfo {
    // Similar nodes.
    var similar: List<Node> = emptyList()
    // Dangerous nodes.
    var dangerous: List<Node> = emptyList()
}
