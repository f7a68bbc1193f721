/*
 * Holds a book node's optional sound and list of writing nodes, mapped to JSON by LoganSquare and
 * serializable through Java serialization.
 */
package com.ralvomex.models.book

import com.bluelinelabs.logansquare.annotation.JsonObject
import com.ralvomex.models.core.Node
import com.ralvomex.models.sound.Sound
import java.io.Serializable

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
class BookNodeAttributes : Serializable {
    var sound: Sound? = null
    var writingNodes: List<Node>? = null

    constructor()

    constructor(o: BookNodeAttributes) {
        sound = o.sound
        // Gives the copy a list of its own, so adding to or removing from one list leaves the
        // other alone; the Node elements themselves stay shared.
        writingNodes = o.writingNodes?.let { ArrayList<Node>(it) }
    }

    constructor(sound: Sound) {
        this.sound = sound
    }

    constructor(writingNodes: List<Node>) {
        this.writingNodes = writingNodes
    }
}
