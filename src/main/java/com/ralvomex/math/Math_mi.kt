/*
 * Identifier leaf holding raw text. It serializes as <mi>text</mi>, is valid only when the text is
 * non-empty, and its L1 drops the text to give "<mi />".
 */
package com.ralvomex.math

class Math_mi(var text: String) : MathElement() {

    override fun serialize(): String {
        return "<mi>$text</mi>"
    }

    override fun isValid(): Boolean {
        return text.isNotEmpty()
    }

    override fun clone(): MathElement {
        return Math_mi(text).apply { editable = this@Math_mi.editable }
    }

    override fun minText(): String {
        return text
    }

    override fun getAllParts(): MutableList<String> {
        return mutableListOf(this.serialize())
    }

    override val L1: String get() {
        return "<mi />"
    }

    override fun map(f: (MathElement) -> MathElement): MathElement {
        // With no children, map is only f applied once to this node.
        return f(this)
    }
}
