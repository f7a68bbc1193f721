/*
 * An n-th root node with a radicand (main) and an index (root), rendered as MathML by serialize
 * and as a power expression by minText; map rewrites the node, then both subtrees.
 */
package com.ralvomex.math

class Math_mroot(var main: MathElement, var root: MathElement) : MathElement() {
    override fun serialize(): String = "<mroot>${main.serialize()}${root.serialize()}</mroot>"
    /**
     * For main x and root 3 this gives (x)^(1/(3)).
     */
    override fun minText() = "(${main.minText()})^(1/(${root.minText()}))"
    override fun getAllParts(): List<String> = listOf("<mroot>${main.L1}${root.L1}</mroot>") + main.getAllParts() + root.getAllParts()
    override fun isValid() = main.isValid() && root.isValid()
    override fun clone(): MathElement = Math_mroot(main.clone(), root.clone()).also { it.editable = editable }
    override fun map(f: (MathElement) -> MathElement): MathElement {
        // f must return a Math_mroot for this node or the cast throws; the children are then
        // mapped from this node's own subtrees and set on the result.
        val r = f(this) as Math_mroot
        val m = main.map(f)
        val e = root.map(f)
        r.main = m
        r.root = e
        return r
    }

    override val L1: String get() = "<mroot />"

}
