/*
 * A row node over an ordered child list; one child stands in for the whole row, invalid children
 * are left out of the markup, and validity needs a non-empty list of valid children.
 */
package com.ralvomex.math

class Math_mrow(val children: ArrayList<MathElement>) : MathElement() {
    override val L1: String
        get() {
            return if (children.size == 1) {
                children.single().L1
            } else {
                val sb = StringBuilder("<mrow>")
                children.forEach { if (it.isValid()) sb.append(it.L1) }
                sb.append("</mrow>").toString()
            }
        }

    override fun serialize(): String {
        return when {
            // An empty row serializes to an empty string, yet its L1 is an empty mrow pair.
            children.isEmpty() -> ""
            children.size == 1 -> children.single().serialize()
            else -> {
                val sb = StringBuilder("<mrow>")
                children.forEach { if (it.isValid()) sb.append(it.serialize()) }
                sb.append("</mrow>").toString()
            }
        }
    }

    /**
     * With the default joinToString separator, children a and b give a, b.
     */
    override fun minText() = children.map { it.minText() }.joinToString()
    override fun getAllParts(): List<String> {
        return children.fold(ArrayList()) { acc, mathElement -> acc.also { it.addAll(mathElement.getAllParts()) } }
    }

    override fun isValid(): Boolean {
        return children.isNotEmpty() && children.all { it.isValid() }
    }

    override fun clone(): MathElement = Math_mrow(ArrayList(children.map { it.clone() })).also { it.editable = this.editable }
    override fun map(f: (MathElement) -> MathElement): MathElement {
        val r = f(this) as Math_mrow
        // Children are mapped before clearing, because f may return this same node and so the same
        // list.
        val l = children.map { it.map(f) }
        r.children.clear()
        r.children.addAll(l)
        return r
    }

}
