/*
 * Defines a formula key for a Math_mo element, labelled with the text the element draws. It is an
 * enabled, normal key.
 */
package com.ralvomex.view.study.kbd

import com.ralvomex.math.Math_mo

class MathMOKey(override val elem: Math_mo, override val width: Double = 1.0) : FormulaKey {
    override var isEnabled: Boolean = true
    override val label: String
        get() = elem.getTextToDraw()

    override val keyType: KeyType
        get() = KeyType.normal
}
