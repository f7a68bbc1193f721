/*
 * Defines a formula key for a Math_mn element, labelled with its text. KeyboardView sends a clone
 * of the element on each press.
 */
package com.ralvomex.view.study.kbd

import com.ralvomex.math.Math_mn

class MathMNKey(override val elem: Math_mn, override val width: Double = 1.0) : FormulaKey {
    override var isEnabled: Boolean = true
    override val label: String
        get() = elem.text

    override val keyType: KeyType
        get() = KeyType.normal
}
