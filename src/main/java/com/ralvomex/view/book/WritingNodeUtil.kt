/*
 * Splits a writing node's text into one new writing node per code point, each keeping the source
 * node's language.
 */
package com.ralvomex.view.book

import com.ralvomex.models.core.Node
import com.ralvomex.models.core.Type
import com.ralvomex.util.MxTextUtils

object WritingNodeUtil {

    fun splitIntoSingleLetterWritingNodes(node: Node): List<Node> {
        return MxTextUtils.codePointStrings(node.text)
                .map {
                    // Each piece gets a fresh Node, so only text, langId and typeId carry over.
                    Node().apply {
                        text = it
                        langId = node.langId
                        typeId = Type.TYPE_ID_WRITING
                    }
                }
    }

}
