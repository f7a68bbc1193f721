/*
 * Accepts a sentence when its sentence node validates and it has one to MAX_NODE_COUNT part nodes,
 * each of which also validates.
 */
package com.ralvomex.util

import com.ralvomex.models.book.BookSentence

class BookSentenceContentValidation {
    companion object {
        var MAX_NODE_COUNT = 5

        fun isValid(sentence: BookSentence): Boolean {
            /* check primary content */
            if(NodeValidation.validate(sentence.sentenceNode) != null) return false

            if(sentence.nodes.isEmpty()) return false
            // Six nodes fail here before any node is checked.
            if(sentence.nodes.size > MAX_NODE_COUNT) return false

            for(node in sentence.nodes)
                if(NodeValidation.validate(node.node) != null) return false

            return true
        }
    }
}
