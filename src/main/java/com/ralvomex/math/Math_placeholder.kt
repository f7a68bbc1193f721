/*
 * An empty slot shown as a box in MathML; it is never valid, so rows skip it in markup and every
 * enclosing node shown here reports invalid.
 */
package com.ralvomex.math

class Math_placeholder(var isForHint:Boolean = false) : MathElement() {
    override val L1: String get() = "<mtext />"


    override fun serialize(): String {
        return "<mtext>□</mtext>"
    }

    override fun minText() = "<placeholder />"

    override fun getAllParts(): List<String> {
        return listOf(serialize())
    }

    override fun isValid(): Boolean {
        return false
    }

    override fun clone(): MathElement = Math_placeholder(isForHint)
    /**
     * With no children, f is applied to this node alone.
     */
    override fun map(f: (MathElement) -> MathElement) = f(this)

}
