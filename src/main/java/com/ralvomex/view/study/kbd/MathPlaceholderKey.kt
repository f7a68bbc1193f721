/*
 * Describes a key whose formula element is a single empty placeholder. It is labelled with a box
 * character and, unlike the other math keys, sets no image.
 */
package com.ralvomex.view.study.kbd

import com.ralvomex.math.Math_placeholder

class MathPlaceholderKey(val w : Double = 1.0) : FormulaKey {
    override val elem: Math_placeholder = Math_placeholder()
    override val label: String = "\u25A1"
    override var isEnabled: Boolean = true
    override val width: Double
        get() = w
    override val keyType: KeyType
        get() = KeyType.normal

}
