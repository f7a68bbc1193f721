/*
 * Holds one formula entry of a book: an Info record of IDs and an explanation, plus question,
 * text, optional image and answer nodes, an edge and a list of part nodes. The defaults give each
 * node its type, and the answer node starts as an empty math formula. The copy constructor builds
 * new Info, Node and Edge objects from the source's values.
 */
package com.ralvomex.models.book

import com.bluelinelabs.logansquare.annotation.JsonObject
import com.ralvomex.models.core.Edge
import com.ralvomex.models.core.Language
import com.ralvomex.models.core.Node
import com.ralvomex.models.core.Type
import java.io.Serializable
import java.util.ArrayList

/**
 * The detection policy makes LoganSquare map the public properties, which the matching
 * JsonObjectMapper class reads and writes by name.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
class BookMathFormulaEntry : Serializable {

    var info: Info = Info()

    var questionNode: Node = Node().apply {
        typeId = Type.TYPE_ID_COMPOUND
    }

    var textNode: Node = Node().apply {
        typeId = Type.TYPE_ID_QUESTION
    }

    var imageNode: Node? = null

    var answerNode: Node = Node().apply {
        typeId = Type.TYPE_ID_MATH_FORMULA
        langId = Language.ZXX_ID
        text = "<math></math>"
    }

    var edge: Edge = Edge()

    var parts: ArrayList<Node?> = ArrayList()


    constructor() : super()


    /**
     * Property initializers run first, so only bookId differs from a default entry.
     */
    constructor(bookId: Long) {
        info.bookId = bookId
    }


    constructor(entry: BookMathFormulaEntry) {
        info = Info(entry.info)

        questionNode = Node(entry.questionNode)
        textNode = Node(entry.textNode)
        imageNode = if (entry.imageNode != null) Node(entry.imageNode!!) else null
        answerNode = Node(entry.answerNode)

        edge = Edge(entry.edge)

        parts = ArrayList()
        // Every source part must be non-null, because p!! throws NullPointerException on a null
        // element.
        for (p in entry.parts) {
            parts.add(Node(p!!))
        }
    }


    fun hasImage(): Boolean = this.imageNode != null


    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
    class Info : Serializable {

        var id: Long = INVALID_ID
        /**
         * bookId starts at -1, and each node and edge ID starts at its class's INVALID_ID until it
         * is set.
         */
        var bookId: Long = -1
        var questionNodeId: Long = Node.INVALID_ID
        var textNodeId: Long = Node.INVALID_ID
        var imageNodeId: Long = Node.INVALID_ID
        var answerNodeId: Long = Node.INVALID_ID
        var edgeId: Long = Edge.INVALID_ID
        var explanation: String = ""

        var index: Int = 0


        constructor() : super()

        constructor(info: Info) {
            this.id = info.id
            this.bookId = info.bookId
            this.index = info.index

            this.questionNodeId = info.questionNodeId
            this.textNodeId = info.textNodeId
            this.imageNodeId = info.imageNodeId
            this.answerNodeId = info.answerNodeId

            this.edgeId = info.edgeId
            this.explanation = info.explanation
        }


        companion object {
            var INVALID_ID: Long = -1
        }
    }
}
