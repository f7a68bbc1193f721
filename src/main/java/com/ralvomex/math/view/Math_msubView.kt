/*
 * Draws and edits a subscript, with a main view at full size and a sub view at getSmaller(4)
 * placed below and to its right, overlapping main by config.scale. childUpdated swaps a replaced
 * or deleted child, writes the new element back into elem, and fills emptied slots with
 * placeholder views. The cursor moves from main to sub and then out to the parent, and in reverse
 * when moving left. measure sets the sizes that onDraw and findViewForPos read to place the sub,
 * so it must run first.
 */
package com.ralvomex.math.view

import android.content.Context
import android.graphics.Canvas
import com.ralvomex.math.MathElement
import com.ralvomex.math.Math_msub

class Math_msubView(val elem: Math_msub) : MathMLElementView(elem) {
    var main: MathMLElementView? = MathMLElementViewUtil.getView(elem.main)
    var sub: MathMLElementView? = MathMLElementViewUtil.getView(elem.sub)

    init {
        main?.parent = this
        sub?.parent = this
    }

    override fun childUpdated(old: MathMLElementView, cv: MathMLElementView?): MathMLElementView? {
        if (old == cv) return cv
        else if (old == main) {
            // Deleting main while sub is already a placeholder removes the whole subscript.
            // Otherwise main becomes a placeholder.
            if (cv == null && sub is Math_placeholderView) return parent?.childUpdated(this, null)
            if (cv == null) main = Math_placeholderView()
            else main = cv
            main?.parent = this
            main?.element?.let { elem.main = it }
            return main
        } else if (old == sub) {
            if (cv == null) {
                // Deleting an already empty sub replaces the whole subscript in the parent with
                // its main view, collapsing it to the base.
                if (sub is Math_placeholderView) return parent?.childUpdated(this, main)
                sub = Math_placeholderView()
            } else sub = cv
            sub?.parent = this
            sub?.element?.let { elem.sub = it }
            return sub
        } else return this
    }

    override fun backspace(): MathMLElementView {
        // Backspace removes the subscript only while this view has focus; otherwise nothing
        // changes.
        if (isFocused) {
            val updated = parent?.childUpdated(this, null)
            return updated ?: parent ?: this;
        }
        return this
    }

    override fun cursorAtFirst(): MathMLElementView? {
        main?.cursorAtFirst()?.let { return it }
        sub?.cursorAtFirst()?.let { return it }
        return null
    }

    override fun cursorAtLast(): MathMLElementView? {
        // The search runs from sub back to main, the reverse of cursorAtFirst.
        sub?.cursorAtLast()?.let { return it }
        main?.cursorAtLast()?.let { return it }
        return null
    }

    override fun findViewForPos(x: Float, y: Float, config: MathMLViewConfig): MathMLElementView? {
        val inner = config.getSmaller(4)
        sub?.let {
            // The sub is tested before main, so the overlapping strip goes to the sub. Example:
            // main 30 wide, scale 2, bottom 20, sub bottom 4 and baseVSpace 3 give the offset (28,
            // 13).
            val xbias = (main?.measuredWidth?.toFloat() ?: 0F) - config.scale
            val ybias = measuredBottomHeight - (sub?.measuredBottomHeight?.toFloat() ?: 0F) - config.baseVSpace
            it.findViewForPos(x - xbias, y - ybias, inner)?.let { return it }
        }
        main?.findViewForPos(x, y, config)?.let { return it }
        if (containsPoint(x, y, config)) return this
        return null
    }

    override fun initialFocusView(): MathMLElementView? {
        return main ?: this
    }

    override fun input(inc: MathElement): MathMLElementView {
        val cv = MathMLElementViewUtil.getView(inc)
        cv?.let {
            // Typed input replaces the whole subscript in its parent, and the cursor then moves
            // right from the new view.
            parent?.childUpdated(this, it)
            val next = it.moveRight(parent)
            return next ?: it
        }
        return this
    }

    override fun measure(context: Context, config: MathMLViewConfig) {
        val inner = config.getSmaller(4)
        main?.measure(context, config)
        sub?.measure(context, inner)
        if (main != null) {
            measuredBottomHeight = main!!.measuredBottomHeight
            measuredUpperHeight = main!!.measuredUpperHeight
            measuredWidth = main!!.measuredWidth
        } else {
            measuredBottomHeight = 0
            measuredUpperHeight = config.baseHeight
            measuredWidth = config.baseHeight
        }
        if (sub != null) {
            // The sub's full height goes below main. For example, main bottom 5 and sub height 15
            // give bottom 20, and widths 30 and 12 with scale 2 give width 40.
            measuredBottomHeight += sub!!.measuredHeight()
            measuredWidth += (sub!!.measuredWidth - config.scale)

        } else {
            // Even without a sub, space for an empty slot at the smaller size is still reserved.
            measuredBottomHeight += inner.baseHeight
            measuredWidth += config.baseHeight - config.scale
        }

    }

    override fun moveLeft(cv: MathMLElementView?): MathMLElementView? {
        if (cv == main) return parent?.moveLeft(this) ?: this
        if (cv == sub) return main?.moveLeft(this) ?: this
        return sub?.moveLeft(this) ?: this
    }

    override fun moveRight(cv: MathMLElementView?): MathMLElementView? {
        // From main the cursor enters sub, from sub it exits to the parent, and from anywhere else
        // it enters main.
        if (cv == main) return sub?.moveRight(this) ?: this
        if (cv == sub) return parent?.moveRight(this) ?: this
        return main?.moveRight(this) ?: this
    }


    override fun onDraw(canvas: Canvas, config: MathMLViewConfig) {
        drawFrame(canvas, config)
        val inner = config.getSmaller(4)
        main?.onDraw(canvas, config)
        canvas.save()
        // These must match the offsets in findViewForPos so that hit tests line up with what is
        // drawn.
        val xbias = (main?.measuredWidth?.toFloat() ?: 0F) - config.scale
        val ybias = measuredBottomHeight - (sub?.measuredBottomHeight?.toFloat() ?: 0F) - config.baseVSpace
        canvas.translate(xbias, ybias)
        sub?.onDraw(canvas, inner)
        canvas.restore()
    }

    override fun needsCursor(): Boolean = true
}
