/*
 * Describes a superscript key built from a two-placeholder element like MathMsupKey. It differs
 * only in its label, its image and in isForUpdate returning true.
 */
package com.ralvomex.view.study.kbd

import com.ralvomex.R
import com.ralvomex.math.Math_msup
import com.ralvomex.math.Math_placeholder

class MathMsupUpdateKey(val w : Double = 1.0) : FormulaKey {
    override val elem: Math_msup = Math_msup(Math_placeholder(), Math_placeholder())
    override val label: String = "x^a"
    override var isEnabled: Boolean = true
    override val width: Double
        get() = w
    override val keyType: KeyType
        get() = KeyType.normal
    override val isForUpdate: Boolean
        get() = true
    override val image: Int
        get() = R.drawable.sup
}
