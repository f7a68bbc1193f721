/*
 * Fraction node whose serialized form nests the numerator and then the denominator inside <mfrac>.
 * Its L1 is the fixed "<mfrac />", while getAllParts also records a one-level shape built from the
 * children's L1 forms.
 */
package com.ralvomex.math

class Math_mfrac(var numerator: MathElement, var denominator: MathElement) : MathElement() {

    override fun serialize(): String {
        return "<mfrac>${numerator.serialize()}${denominator.serialize()}</mfrac>"
    }

    override fun isValid(): Boolean {
        return numerator.isValid() && denominator.isValid()
    }

    override fun minText(): String {
        // Both parts are always bracketed: 1 over 2 gives "(1)/(2)".
        return "(${numerator.minText()})/(${denominator.minText()})"
    }

    override fun getAllParts(): MutableList<String> {
        val result = mutableListOf<String>()
        // For x over 2 this adds "<mfrac><mi /><mn /></mfrac>" ahead of the children's own parts.
        result.add("<mfrac>"+ numerator.L1+denominator.L1 + "</mfrac>")
        result.addAll(numerator.getAllParts())
        result.addAll(denominator.getAllParts())
        return result
    }

    override fun clone(): MathElement {
        return Math_mfrac(numerator.clone(), denominator.clone()).apply { editable = this@Math_mfrac.editable }
    }

    override val L1: String get() {
        return "<mfrac />"
    }
    override fun map(f: (MathElement) -> MathElement): MathElement {
        // f must return a Math_mfrac; both parts are mapped before either one is assigned to
        // current.
        val current = f(this) as Math_mfrac
        val newNumerator = numerator.map(f)
        val newDenominator = denominator.map(f)
        current.numerator = newNumerator
        current.denominator = newDenominator
        return current
    }
}
