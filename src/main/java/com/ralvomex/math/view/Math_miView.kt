/*
 * Shows an identifier leaf in italic serif whose text lives in the Math_mi model. The cursor only
 * rests at either end: left and right moves jump across the whole identifier in one step and then
 * hand control to the parent. Non-editable identifiers pass every move and tap straight through.
 */
package com.ralvomex.math.view

import android.content.Context
import android.graphics.Typeface

import com.ralvomex.math.MathElement
import com.ralvomex.math.Math_mi
import com.ralvomex.models.core.Language
import com.ralvomex.util.MxTextUtils

class Math_miView(val elem: Math_mi) : Math_Leaf(elem) {

    init {
        textPaint.typeface = Typeface.create(Typeface.SERIF, Typeface.ITALIC)
    }

    override fun backspace(): MathMLElementView {
        // Non-editable identifiers ignore deletion and keep focus.
        if (!isEditable) return this
        return (parent?.childUpdated(this, null) ?: parent)
                ?: this
    }

    override var text: String get() {
        return elem.text
    }

    set(str) {
        elem.text = str
        // Clamps the cursor to 0..length so a shorter new text never leaves it past the end.
        cursorPos = Math.max(Math.min(cursorPos, text.length), 0)
    }

    override fun getElement(text: String): MathElement {
        return Math_mi(text)
    }

    override fun measure(context: Context, config: MathMLViewConfig) {
        margin = config.baseHSpace / 8
        super.measure(context, config)
    }

    override fun moveLeft(child: MathMLElementView?): MathMLElementView? {
        if (!isEditable) {
            parent?.moveLeft(this)?.let { return it }
            return null
        }

        // Length in characters as split by MxTextUtils, used as the end cursor position.
        val len = MxTextUtils.splitIntoChars(text, Language.ZXX_ID).size

        // Called on itself or with no child, a move left first jumps to the start; for example,
        // "abc" with cursorPos 2 goes to 0, and the next move leaves to the parent.
        if (child == null || child == this) {
            if (cursorPos > 0) {
                cursorPos = 0
                return this
            } else {
                // Without a parent the cursor just stays at the start.
                if (parent != null) {
                    parent?.moveLeft(this)?.let { return it }
                    return null
                } else {
                    cursorPos = 0
                    return this
                }
            }
        } else {
            // When another view hands focus in from the right, the cursor lands at the end.
            cursorPos = len
            return this
        }
    }

    override fun moveRight(child: MathMLElementView?): MathMLElementView? {
        if (!isEditable) {
            parent?.moveRight(this)?.let { return it }
            return null
        }

        val len = MxTextUtils.splitIntoChars(text, Language.ZXX_ID).size

        if (child == null || child == this) {
            // Mirror of moveLeft: jump to the end, then leave to the parent; entering from another
            // view lands at position 0.
            if (cursorPos < len) {
                cursorPos = len
                return this
            } else {
                if (parent != null) {
                    parent?.moveRight(this)?.let { return it }
                    return null
                } else {
                    cursorPos = len
                    return this
                }
            }
        } else {
            cursorPos = 0
            return this
        }
    }

    override fun findViewForPos(xPos: Float, yPos: Float, config: MathMLViewConfig): MathMLElementView? {
        // Returning null lets taps on non-editable identifiers fall through to other views.
        if (!isEditable) return null

        val view = super.findViewForPos(xPos, yPos, config)

        if (view == this) {
            // contains
            if (xPos < measuredWidth / 2) {
                cursorPos = 0
            } else {
                cursorPos = text.length
            }
        }

        return view
    }
}
