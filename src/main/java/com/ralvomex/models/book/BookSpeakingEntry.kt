/*
 * Bundles one speaking entry of a book: an Info record of ids and position, text, speaking and
 * example-sound nodes, an edge, an example sound and a list of words. Info holds the ids of those
 * objects, so setSoundAndNode changes the example node and sound and the matching id together. The
 * copy constructor builds fresh objects through each type's copy constructor instead of sharing
 * the source's.
 */
package com.ralvomex.models.book

import com.bluelinelabs.logansquare.annotation.JsonObject
import com.ralvomex.models.core.Edge
import com.ralvomex.models.core.Node
import com.ralvomex.models.core.Type
import com.ralvomex.models.sound.Sound
import com.ralvomex.models.sound.SoundAndNode
import java.io.Serializable

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
class BookSpeakingEntry : Serializable {

    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
    class Info : Serializable {
        /**
         * Starts at this class's own INVALID_ID, while the node and edge ids start at
         * Node.INVALID_ID and Edge.INVALID_ID.
         */
        var id: Long  = INVALID_ID
        var bookId: Long = -1L
        var textNodeId: Long = Node.INVALID_ID
        var speakingNodeId: Long = Node.INVALID_ID
        var edgeId: Long = Edge.INVALID_ID
        var exampleSoundNodeId: Long = Node.INVALID_ID
        var index = 0

        constructor()

        /**
         * Copies all seven fields by hand, so a field added to Info must be added here too, or
         * copies will keep its default.
         */
        constructor(info: Info) {
            this.id = info.id
            this.bookId = info.bookId
            this.index = info.index
            this.textNodeId = info.textNodeId
            this.speakingNodeId = info.speakingNodeId
            this.edgeId = info.edgeId
            this.exampleSoundNodeId = info.exampleSoundNodeId
        }

        companion object {
            var INVALID_ID = -1L
        }
    }

    var info: Info = Info()
    /**
     * Each node starts with the type that fits its role, so a new entry already has a question, a
     * speaking and a listening-sound node.
     */
    var textNode: Node = Node().apply { typeId = Type.TYPE_ID_QUESTION }
    var speakingNode: Node = Node().apply { typeId = Type.TYPE_ID_SPEAKING }
    var edge: Edge = Edge()
    var exampleSoundNode: Node = Node().apply { typeId = Type.TYPE_ID_LISTENING_SOUND }
    var exampleSound: Sound = Sound()

    var words: ArrayList<BookSpeakingWord> = ArrayList()

    constructor()

    /**
     * Sets only the book id; every other field keeps its default.
     */
    constructor(bookId: Long) {
        this.info.bookId = bookId
    }

    constructor(speakingEntry: BookSpeakingEntry) {
        val sourceInfo = speakingEntry.info
        this.info = Info(sourceInfo)
        this.textNode = Node(speakingEntry.textNode)
        this.speakingNode = Node(speakingEntry.speakingNode)
        this.edge = Edge(speakingEntry.edge)
        this.exampleSoundNode = Node(speakingEntry.exampleSoundNode)
        this.exampleSound = Sound(speakingEntry.exampleSound)

        // Each word is copied with BookSpeakingWord's copy constructor into a new list.
        this.words = ArrayList()
        for (word in speakingEntry.words) {
            this.words.add(BookSpeakingWord(word))
        }
    }

    /**
     * Stores the pair's node and sound as they are and keeps info.exampleSoundNodeId in step with
     * the new node's id.
     */
    fun setSoundAndNode(soundAndNode: SoundAndNode) {
        exampleSoundNode = soundAndNode.node
        exampleSound = soundAndNode.sound
        info.exampleSoundNodeId = exampleSoundNode.id
    }
}
