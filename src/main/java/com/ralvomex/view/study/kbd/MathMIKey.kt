/*
 * Defines a formula key for a Math_mi element, labelled with the element's text. It has a default
 * weight of 1.0.
 */
package com.ralvomex.view.study.kbd

import com.ralvomex.math.Math_mi

class MathMIKey(override val elem: Math_mi, override val width: Double = 1.0) : FormulaKey  {
    override var isEnabled: Boolean = true
    override val label: String
        get() = elem.text

    override val keyType: KeyType
        get() = KeyType.normal
}
