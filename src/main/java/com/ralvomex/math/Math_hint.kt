/*
 * Pairs a hint node with an answer node. Serialization, validity, minText, L1 and parts all come
 * from the answer alone, so the hint takes part only in clone and map.
 */
package com.ralvomex.math

class Math_hint(var hint: MathElement,var answer:MathElement) : MathElement() {

    override fun serialize(): String {
        return answer.serialize()
    }

    override fun clone(): MathElement {
        return Math_hint(hint.clone(),answer.clone()).apply { editable = this@Math_hint.editable }
    }

    override val L1: String get() {
        return answer.L1
    }
    override fun map(f: (MathElement) -> MathElement):MathElement {
        // f is applied to the wrapper first and must return a Math_hint; both parts are then
        // replaced by their mapped versions.
        val current = f(this) as Math_hint
        current.hint = hint.map(f)
        current.answer = answer.map(f)
        return current
    }

    override fun getAllParts(): List<String> {
        return answer.getAllParts()
    }

    override fun isValid(): Boolean {
        return answer.isValid()
    }
    override fun minText(): String {
        return answer.minText()
    }
}
