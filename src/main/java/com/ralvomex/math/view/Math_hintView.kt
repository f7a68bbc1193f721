/*
 * Shows a hint view behind an answer view, both centred in a box as large as the larger of them,
 * with the hint drawn in the hint text colour. Editing, cursor movement and hit tests go to the
 * answer, and childUpdated writes a replaced answer back into the Math_hint element. Once the
 * answer serializes the same as the hint, the cursor is moved on past this view.
 */
package com.ralvomex.math.view

import android.content.Context
import android.graphics.Canvas

import com.ralvomex.math.MathElement
import com.ralvomex.math.Math_hint
import com.ralvomex.math.Math_placeholder

import kotlin.math.max

class Math_hintView(val elem: Math_hint) : MathMLElementView(elem) {
    var answer = MathMLElementViewUtil.getView(elem.answer)
    var hint = MathMLElementViewUtil.getView(elem.hint)

    init {
        answer?.parent = this
        hint?.parent = this
    }

    override fun backspace(): MathMLElementView? {
        return answer ?: this
    }

    override fun childUpdated(oldval: MathMLElementView, newval: MathMLElementView?): MathMLElementView? {
        // An unchanged child means an edit inside the answer; if the answer now matches the hint,
        // the parent's next position is used, or the answer when the parent returns null.
        if (oldval == newval) {
            if (elem.answer.serialize() == elem.hint.serialize()) {
                parent?.moveRight(this)?.let { return it }
                return answer
            }
            return newval
        }
        if (oldval == answer) {
            // A removed answer is replaced by a placeholder, so the answer slot is not left empty
            // here.
            answer = newval ?: Math_placeholderView()
            answer?.parent = this
            elem.answer = answer?.element ?: Math_placeholder()
            if (elem.answer.serialize() == elem.hint.serialize()) {
                parent?.moveRight(this)?.let { return it }
                return answer
            }
            return answer
        }

        // Updates from any other child are ignored.
        return null
    }

    override fun cursorAtFirst(): MathMLElementView? {
        return answer?.cursorAtFirst()
    }

    override fun cursorAtLast(): MathMLElementView? {
        return answer?.cursorAtLast()
    }

    override fun findViewForPos(x: Float, y: Float, config: MathMLViewConfig): MathMLElementView? {
        answer?.let {
            val offx = (measuredWidth - it.measuredWidth) / 2
            val offy = (measuredHeight() - it.measuredHeight()) / 2
            // Hit tests are shifted into the answer's own coordinates by the centring offsets; a
            // miss that still falls inside this box selects the answer.
            val ret = it.findViewForPos(x - offx, y - offy, config)
            if (ret != null) {
                return ret
            }
        }

        if (containsPoint(x, y, config)) {
            return answer
        }
        return null
    }

    override fun initialFocusView(): MathMLElementView? {
        return answer ?: this
    }

    override fun input(el: MathElement): MathMLElementView? {
        answer?.let {
            return it.input(el) ?: this
        }

        return this
    }

    override fun measure(context: Context, config: MathMLViewConfig) {
        hint?.measure(context, config)
        answer?.measure(context, config)

        measuredWidth = max(hint?.measuredWidth ?: 0, answer?.measuredWidth ?: 0)
        measuredUpperHeight = max(hint?.measuredUpperHeight ?: 0, answer?.measuredUpperHeight ?: 0)
        measuredBottomHeight = max(hint?.measuredBottomHeight ?: 0, answer?.measuredBottomHeight ?: 0)

        // The answer is stretched to the full width, so its horizontal offset in onDraw and
        // findViewForPos is zero.
        answer?.measuredWidth = measuredWidth
    }

    override fun moveLeft(from: MathMLElementView?): MathMLElementView? {
        // Leaving the answer moves on in the parent; coming from anywhere else enters the answer.
        if (from == answer) {
            return parent?.moveLeft(this)
        }
        return answer?.moveLeft(this)
    }

    override fun moveRight(from: MathMLElementView?): MathMLElementView? {
        if (from == answer) {
            return parent?.moveRight(this)
        }
        return answer?.moveRight(this)
    }

    override fun needsCursor(): Boolean {
        return answer?.needsCursor() ?: false
    }

    override fun onDraw(canvas: Canvas, config: MathMLViewConfig) {
        hint?.let {
            val offx = (measuredWidth - it.measuredWidth) / 2
            val offy = (measuredHeight() - it.measuredHeight()) / 2
            canvas.save()
            canvas.translate(offx.toFloat(), offy.toFloat())
            it.onDraw(canvas, config.copy(textColor = config.hintTextColor))
            canvas.restore()
        }

        answer?.let {
            val offx = (measuredWidth - it.measuredWidth) / 2
            val offy = (measuredHeight() - it.measuredHeight()) / 2
            canvas.save()
            canvas.translate(offx.toFloat(), offy.toFloat())
            it.onDraw(canvas, config)
            canvas.restore()
        }
    }
}
