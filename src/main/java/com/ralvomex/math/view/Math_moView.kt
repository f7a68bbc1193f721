/*
 * Shows an operator leaf whose reads come from getTextToDraw while writes go to the raw text, so
 * the cursor is clamped against the drawn length. measure uses a baseHSpace/2 margin, four times
 * the identifier and number margin.
 */
package com.ralvomex.math.view

import android.content.Context

import com.ralvomex.math.MathElement
import com.ralvomex.math.Math_mo

class Math_moView(val elem: Math_mo) : Math_Leaf(elem) {

    override var text: String get() {
        return elem.getTextToDraw()
    }

    set(str) {
        elem.text = str
        cursorPos = Math.max(Math.min(cursorPos, text.length), 0)
    }

    override fun getElement(text: String): MathElement {
        return Math_mo(text)
    }

    override fun measure(context: Context, config: MathMLViewConfig) {
        margin = config.baseHSpace / 2
        super.measure(context, config)
    }
}
