/*
 * Builds a fresh view object for a math element by checking its runtime type. The checks run in
 * order, so the first matching type decides for an element that is an instance of more than one
 * listed class. A null element or an unlisted type gives null.
 */
package com.ralvomex.math.view

import com.ralvomex.math.MathElement
import com.ralvomex.math.MathRoot
import com.ralvomex.math.Math_hint
import com.ralvomex.math.Math_mfenced
import com.ralvomex.math.Math_mfrac
import com.ralvomex.math.Math_mi
import com.ralvomex.math.Math_mn
import com.ralvomex.math.Math_mo
import com.ralvomex.math.Math_mroot
import com.ralvomex.math.Math_mrow
import com.ralvomex.math.Math_msqrt
import com.ralvomex.math.Math_msub
import com.ralvomex.math.Math_msup
import com.ralvomex.math.Math_placeholder

internal object MathMLElementViewUtil {
    fun getView(element: MathElement?): MathMLElementView? {
        if (element == null) {
            return null
        }

        if (element is Math_placeholder) {
            return Math_placeholderView(element)
        } else if (element is MathRoot) {
            return MathRootView(element)
        } else if (element is Math_mrow) {
            return Math_mrowView(element)
        } else if (element is Math_mn) {
            return Math_mnView(element)
        } else if (element is Math_mo) {
            return Math_moView(element)
        } else if (element is Math_mi) {
            return Math_miView(element)
        } else if (element is Math_msup) {
            return Math_msupView(element)
        } else if (element is Math_msub) {
            return Math_msubView(element)
        } else if (element is Math_mfrac) {
            return Math_mfracView(element)
        } else if (element is Math_msqrt) {
            return Math_msqrtView(element)
        } else if (element is Math_mroot) {
            return Math_mrootView(element)
        } else if (element is Math_hint) {
            return Math_hintView(element)
        } else if (element is Math_mfenced) {
            return Math_mfencedView(element)
        } else {
            // This null makes MathMLContainerView.addChild add nothing, and input then leaves
            // focus on the container.
            return null
        }
    }
}
