/*
 * A subscript node pairing a base (main) with a subscript; it is valid only when both are, and its
 * part list leads with a shape built from each child's L1.
 */
package com.ralvomex.math

class Math_msub(var main: MathElement, var sub: MathElement) : MathElement() {
    override fun serialize(): String = "<msub>${main.serialize()}${sub.serialize()}" + "</msub>"
    /**
     * Base x and subscript i give x_(i).
     */
    override fun minText() = main.minText() + "_(${sub.minText()})"
    override fun getAllParts(): List<String> = listOf("<msub>${main.L1}${sub.L1}</msub>") + main.getAllParts() + sub.getAllParts()
    override fun isValid() = main.isValid() && sub.isValid()
    override fun clone(): MathElement = Math_msub(main.clone(), sub.clone()).also { it.editable = editable }
    override fun map(f: (MathElement) -> MathElement): MathElement {
        val r = f(this) as Math_msub
        val m = main.map(f)
        val e = sub.map(f)
        r.main = m
        r.sub = e
        return r
    }

    override val L1: String get() = "<msub />"

}
