/*
 * Holds a replaceable read-only list of nodes that starts out empty.
 */
package com.ralvomex.models.book.edit

import com.ralvomex.models.core.Node

class NodeList {
    var nodes: List<Node> = emptyList()
}
