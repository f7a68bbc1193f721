/*
 * Key that carries a MathElement; isForUpdate defaults to false.
 */
package com.ralvomex.view.study.kbd

import com.ralvomex.math.MathElement

interface FormulaKey : Key {

    val elem: MathElement

    val isForUpdate: Boolean get() {
        return false
    }
}
