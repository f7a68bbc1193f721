/*
 * Operator leaf holding raw text, which may be an entity form such as "&times;". serialize writes
 * the text unchanged, while minText and getTextToDraw pass it through replaceSpecialChars, so
 * "&times;" is shown as "×".
 */
package com.ralvomex.math

class Math_mo(var text: String) : MathElement() {

    private fun replaceSpecialChars(): String {
        // Only &times; is converted; any other entity stays as its "&name;" text in minText().
        return when (text) {
            "&times;" -> "×"
            else -> text
        }
    }

    override fun serialize(): String {
        return "<mo>$text</mo>"
    }

    override fun isValid(): Boolean {
        return text.isNotEmpty()
    }

    override fun clone(): MathElement {
        return Math_mo(text).apply { editable = this@Math_mo.editable }
    }

    override fun minText(): String {
        return this.getTextToDraw()
    }

    override fun getAllParts(): MutableList<String> {
        return mutableListOf(this.serialize())
    }

    override val L1: String get() {
        return "<mo />"
    }

    fun getTextToDraw(): String {
        return replaceSpecialChars()
    }

    override fun map(f: (MathElement) -> MathElement): MathElement {
        return f(this)
    }
}
