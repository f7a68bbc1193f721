/*
 * A superscript node pairing a base (main) with an exponent; map hands this node to f, which must
 * return a Math_msup, then maps both children onto the result.
 */
package com.ralvomex.math

class Math_msup(var main: MathElement, var sup: MathElement) : MathElement() {
    override fun serialize(): String = "<msup>${main.serialize()}${sup.serialize()}" + "</msup>"
    /**
     * Base x and exponent 2 give x^(2).
     */
    override fun minText() = main.minText() + "^(${sup.minText()})"
    override fun getAllParts(): List<String> = listOf("<msup>${main.L1}${sup.L1}</msup>") + main.getAllParts() + sup.getAllParts()
    override fun isValid() = main.isValid() && sup.isValid()
    override fun clone(): MathElement = Math_msup(main.clone(), sup.clone()).also { it.editable = editable }
    override fun map(f: (MathElement) -> MathElement): MathElement {
        val r = f(this) as Math_msup
        val m = main.map(f)
        val e = sup.map(f)
        r.main = m
        r.sup = e
        return r
    }

    override val L1: String get() = "<msup />"

}
