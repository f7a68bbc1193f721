/*
 * Pairs a Node with a FileObject. soundAndNode repackages the two as a SoundAndNode only when the
 * file holds a sound.
 */
package com.ralvomex.models.file

import com.ralvomex.models.core.Node
import com.ralvomex.models.sound.SoundAndNode
import java.io.Serializable

class NodeAndFile: Serializable {

    var node: Node = Node()
    var file: FileObject = FileObject()

    val soundAndNode: SoundAndNode?
        get() {
            // Returns null when the file has no sound.
            val sound = file.sound ?: return null
            val t = SoundAndNode()
            t.node = node
            t.sound = sound
            return t
        }
}
