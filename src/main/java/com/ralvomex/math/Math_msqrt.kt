/*
 * A square-root node wrapping one subtree, rendered as MathML by serialize and valid exactly when
 * its content is.
 */
package com.ralvomex.math

class Math_msqrt(var main: MathElement) : MathElement() {
    override fun serialize(): String = "<msqrt>${main.serialize()}</msqrt>"
    /**
     * Content x gives (x)^(1/2), the same power form the n-th root uses.
     */
    override fun minText() = "(${main.minText()})^(1/2)"
    override fun getAllParts() = listOf("<msqrt>${main.L1}</msqrt>") + main.getAllParts()
    override fun isValid() = main.isValid()
    override fun clone(): MathElement = Math_msqrt(main.clone()).also { it.editable = editable }
    override fun map(f: (MathElement) -> MathElement): MathElement {
        val r = f(this) as Math_msqrt
        r.main = main.map(f)
        return r
    }
    override val L1: String get() = "<msqrt />"

}
