/*
 * Top node of a formula, holding a mutable list of children. serialize wraps the valid children in
 * <math>. L1 collapses to the only child's L1, or else to an <mrow> of the valid children's L1
 * forms.
 */
package com.ralvomex.math

class MathRoot(val children: ArrayList<MathElement>) : MathElement() {

    override fun isValid(): Boolean {
        return children.isNotEmpty() && children.all { it.isValid() }
    }

    override fun serialize(): String {
        return buildString {
            append("<math>")
            children.forEach { if (it.isValid()) append(it.serialize()) }
            append("</math>")
        }
    }

    override fun minText(): String {
        // joinToString's default separator is ", ", so children x, + and 1 give "x, +, 1"; invalid
        // children are included here.
        return children.map { it.minText() }.joinToString()
    }

    override fun getAllParts(): MutableList<String> {
        val r = mutableListOf<String>()
        r.add(L1)
        children.forEach { if (it.isValid()) r.addAll(it.getAllParts()) }
        return r
    }

    override fun clone(): MathElement {
        return MathRoot(ArrayList(children.map { it.clone() }))
    }

    override val L1: String get() {
        return if (children.size == 1) children.single().L1 else buildString {
            append("<mrow>")
            children.forEach { if (it.isValid()) append(it.L1) }
            append("</mrow>")
        }
    }

    override fun map(f: (MathElement) -> MathElement): MathElement {
        // f must return a MathRoot or the cast throws; children are mapped before the clear, so
        // the source list is not lost when f returns this same object.
        val r = f(this) as MathRoot
        val mapped = this.children.map { it.map(f) }
        r.children.clear()
        r.children.addAll(mapped)
        return r
    }
}
