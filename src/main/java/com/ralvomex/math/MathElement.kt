/*
 * Defines the tree node contract that every math node follows: MathML serialization, a flat text
 * form, validity, deep copy and rebuilding through map.
 */
package com.ralvomex.math

import java.io.Serializable

abstract class MathElement : Serializable{
    var editable = true

    override fun equals(other: Any?): Boolean {
        // Class and editable are ignored here, so any two nodes with the same serialized text are
        // equal, and hashCode follows the same text.
        val me2 = other as? MathElement ?: return false
        return serialize() == me2.serialize()
    }

    override fun hashCode(): Int = serialize().hashCode()

    abstract fun isValid(): Boolean
    abstract fun serialize(): String
    abstract fun minText(): String
    abstract fun clone(): MathElement
    abstract val L1:String
    abstract fun map(f: (MathElement) -> MathElement): MathElement
    abstract fun getAllParts(): List<String>
}
