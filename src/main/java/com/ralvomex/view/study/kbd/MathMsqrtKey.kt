/*
 * Describes a square-root key whose formula element wraps a row holding one placeholder, not a
 * bare placeholder; unlike the fraction key, it overrides isForUpdate.
 */
package com.ralvomex.view.study.kbd

import com.ralvomex.R
import com.ralvomex.math.MathElement
import com.ralvomex.math.Math_mrow
import com.ralvomex.math.Math_msqrt
import com.ralvomex.math.Math_placeholder

class MathMsqrtKey(val w : Double = 1.0) : FormulaKey {
    override val elem: Math_msqrt = Math_msqrt(Math_mrow(arrayListOf<MathElement>(Math_placeholder())))
    override val label: String = "sqrt(x)"
    override var isEnabled: Boolean = true
    override val width: Double
        get() = w
    override val keyType: KeyType
        get() = KeyType.normal
    /**
     * Reports false here, while the update variants of the subscript and superscript keys report
     * true.
     */
    override val isForUpdate: Boolean
        get() = false
    override val image: Int
        get() = R.drawable.sqrt
}
