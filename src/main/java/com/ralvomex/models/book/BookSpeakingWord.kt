/*
 * Pairs an Info record, which links an id to a speaking entry id, a node id and an order, with a
 * Node. LoganSquare maps both through the mapper classes beside it. Both classes have an empty
 * constructor that starts every id unset and a copy constructor.
 */
package com.ralvomex.models.book

import com.bluelinelabs.logansquare.annotation.JsonObject
import com.ralvomex.models.core.Node

import java.io.Serializable

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
class BookSpeakingWord : Serializable {

    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
    class Info : Serializable {
        companion object {
            /**
             * Marks an id that has not been assigned; a new or unparsed Info keeps this value.
             */
            val INVALID_ID: Long = -1
        }

        var id: Long = Info.INVALID_ID
        var speakingEntryId: Long = BookSpeakingEntry.Info.INVALID_ID
        var nodeId: Long = Node.INVALID_ID
        var order: Int = 0

        constructor()
        /**
         * Copies all four primitive fields, so later edits to either Info do not affect the other.
         */
        constructor(info: Info) {
            id = info.id
            speakingEntryId = info.speakingEntryId
            nodeId = info.nodeId
            order = info.order
        }
    }

    var info: Info
    var node: Node

    constructor() {
        info = Info()
        node = Node()
    }

    /**
     * Builds a new Info and a new Node from the source's parts instead of sharing the source's
     * objects.
     */
    constructor(speakingWord: BookSpeakingWord) {
        info = BookSpeakingWord.Info(speakingWord.info)
        node = Node(speakingWord.node)
    }
}
