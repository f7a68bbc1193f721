/*
 * Parenthesized group of child nodes. serialize writes <mfenced> around the valid children,
 * minText wraps their comma-joined text in brackets, and L1 gives a structural form that drops the
 * fence when there is only one child.
 */
package com.ralvomex.math

class Math_mfenced(val children: ArrayList<MathElement>) : MathElement() {
    override fun isValid(): Boolean {
        return children.isNotEmpty() && children.all { it.isValid() }
    }

    override fun serialize(): String {
        // An empty list serializes to "" rather than an empty mfenced tag, and isValid is false in
        // that case.
        return if (children.isEmpty()) ""
        else buildString {
            append("<mfenced>")
            children.forEach { if (it.isValid()) append(it.serialize()) }
            append("</mfenced>")
        }
    }
    override fun minText(): String {
        return buildString {
            append("(")
            // Children a and b give "(a, b)"; invalid children are included.
            append(children.map { it.minText() }.joinToString())
            append(")")
        }
    }

    override fun clone(): MathElement {
        return Math_mfenced(ArrayList(children.map { it.clone() })).apply { editable = this@Math_mfenced.editable }
    }


    override fun getAllParts(): MutableList<String> {
        val result = mutableListOf<String>()
        // Unlike serialize and L1, the parts of invalid children are collected too.
        children.forEach { result.addAll(it.getAllParts()) }
        return result
    }

    override val L1:String get() {
        // A single child stands for the whole group, so (x) has the L1 "<mi />" with no fence tag.
        return if (children.size == 1) children.single().L1 else buildString {
            append("<mfenced>")
            children.forEach { if (it.isValid()) append(it.L1) }
            append("</mfenced>")
        }
    }
    override fun map(f: (MathElement) -> MathElement): MathElement {
        val current = f(this) as Math_mfenced
        // Mapped before the clear, so this still works when f returns this same object.
        val mapped = this.children.map { it.map(f) }
        current.children.clear()
        current.children.addAll(mapped)
        return current
    }


}
