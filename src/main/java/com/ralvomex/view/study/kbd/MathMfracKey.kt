/*
 * Describes a fraction key whose formula element holds two empty placeholders, one on each side of
 * the bar; its width comes from the constructor and defaults to 1.0.
 */
package com.ralvomex.view.study.kbd

import com.ralvomex.R
import com.ralvomex.math.Math_mfrac
import com.ralvomex.math.Math_placeholder

class MathMfracKey(val w : Double = 1.0) : FormulaKey {
    override val elem: Math_mfrac = Math_mfrac(Math_placeholder(), Math_placeholder())
    override val label: String = "a/b"
    override var isEnabled: Boolean = true
    override val width: Double
        get() = w
    override val keyType: KeyType
        get() = KeyType.normal
    override val image: Int
        get() = R.drawable.frac
}
