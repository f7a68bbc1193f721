/*
 * Describes a subscript key whose formula element has an empty base and an empty subscript, each a
 * placeholder; its width defaults to 1.0.
 */
package com.ralvomex.view.study.kbd

import com.ralvomex.R
import com.ralvomex.math.Math_msub
import com.ralvomex.math.Math_placeholder

class MathMsubKey(val w : Double = 1.0) : FormulaKey {
    override val elem: Math_msub = Math_msub(Math_placeholder(), Math_placeholder())
    override val label: String = "a_b"
    override var isEnabled: Boolean = true
    override val width: Double
        get() = w
    override val keyType: KeyType
        get() = KeyType.normal
    override val image: Int
        get() = R.drawable.sub_free
}
