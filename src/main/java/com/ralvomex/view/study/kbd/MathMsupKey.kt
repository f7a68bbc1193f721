/*
 * Describes a superscript key whose formula element has an empty base and an empty exponent, each
 * a placeholder; its width defaults to 1.0.
 */
package com.ralvomex.view.study.kbd

import com.ralvomex.R
import com.ralvomex.math.Math_msup
import com.ralvomex.math.Math_placeholder

class MathMsupKey(val w : Double = 1.0) : FormulaKey {
    override val elem: Math_msup = Math_msup(Math_placeholder(), Math_placeholder())
    override val label: String = "a^b"
    override var isEnabled: Boolean = true
    override val width: Double
        get() = w
    override val keyType: KeyType
        get() = KeyType.normal
    override val image: Int
        get() = R.drawable.sup_free
}
