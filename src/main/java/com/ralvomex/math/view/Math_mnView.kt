/*
 * Shows a number leaf backed by the Math_mn text; the setter clamps the cursor into the new text,
 * and measure sets a narrow margin of baseHSpace/8 before the shared leaf layout runs.
 */
package com.ralvomex.math.view

import android.content.Context

import com.ralvomex.math.MathElement
import com.ralvomex.math.Math_mn

class Math_mnView(val elem: Math_mn) : Math_Leaf(elem) {

    override var text: String get() {
        return elem.text
    }

    set(str) {
        elem.text = str
        cursorPos = Math.max(Math.min(cursorPos, text.length), 0)
    }

    override fun getElement(text: String): MathElement {
        return Math_mn(text)
    }

    override fun measure(context: Context, config: MathMLViewConfig) {
        margin = config.baseHSpace / 8
        super.measure(context, config)
    }
}
