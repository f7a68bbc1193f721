/*
 * Defines a formula key whose element is a Math_mfenced holding one Math_placeholder, labelled
 * "()". Because KeyboardView clones the element per press, this one instance serves every press.
 */
package com.ralvomex.view.study.kbd

import com.ralvomex.math.Math_mfenced
import com.ralvomex.math.Math_placeholder

class MathMfencedKey(override val width: Double = 1.0) : FormulaKey {
    override var isEnabled: Boolean = true

    /**
     * Built once when the key is constructed.
     */
    override val elem: Math_mfenced =
        Math_mfenced(ArrayList(listOf(Math_placeholder()).toMutableList()))

    override val keyType: KeyType
        get() = KeyType.normal

    override val label: String
        get() = "()"
}
