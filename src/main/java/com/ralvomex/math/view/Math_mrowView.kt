/*
 * Keeps a row element and its container view in step: children added or removed by index change
 * both lists at that same index.
 */
package com.ralvomex.math.view

import com.ralvomex.math.Math_mrow

class Math_mrowView(val mrow: Math_mrow) : MathMLContainerView(mrow) {
    init {
        for (e in mrow.children) {
            val cv = MathMLElementViewUtil.getView(e)
            if (cv != null) addChildView(cv)
        }
    }

    override fun addChild(i: Int, cv: MathMLElementView): MathMLElementView {
        mrow.children.add(i, cv.element)
        addChildView(i, cv)
        cv.parent = this
        // Inserting at the cursor position moves the cursor past the new child.
        if (i == cursorPos) cursorPos++
        return cv
    }

    override fun removeChild(i: Int): MathMLElementView {
        mrow.children.removeAt(i)
        return removeChildViewAt(i)
    }
}
