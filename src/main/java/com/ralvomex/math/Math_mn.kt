/*
 * Number leaf whose text is kept as written and never parsed as a number. It serializes as
 * <mn>text</mn>, is valid only when the text is non-empty, and has the L1 "<mn />".
 */
package com.ralvomex.math

class Math_mn(var text: String) : MathElement() {

    override fun serialize(): String {
        return "<mn>$text</mn>"
    }

    override fun isValid(): Boolean {
        return text.isNotEmpty()
    }

    override fun clone(): MathElement {
        return Math_mn(text).apply { editable = this@Math_mn.editable }
    }
    override fun minText(): String {
        return text
    }

    override fun getAllParts(): MutableList<String> {
        return mutableListOf(this.serialize())
    }

    override val L1: String get() {
        return "<mn />"
    }

    override fun map(f: (MathElement) -> MathElement): MathElement {
        // With no children, map is only f applied once to this node.
        return f(this)
    }
}
