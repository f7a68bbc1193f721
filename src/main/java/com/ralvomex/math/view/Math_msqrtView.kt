/*
 * Draws and edits a square root, with one optional inner view measured and drawn at a smaller
 * config and placed right of a radical sign rootWidth wide. measure must run before onDraw and
 * findViewForPos, because both offset the inner view using the measured sizes and rootWidth. Edits
 * from the inner view come back through childUpdated, which swaps in the new view, writes its
 * element into elem.main and sets its parent. Cursor moves pass through the inner view and hand
 * off to the parent at its edges.
 */
package com.ralvomex.math.view

import android.content.Context
import android.graphics.Canvas
import com.ralvomex.math.MathElement
import com.ralvomex.math.Math_mrow
import com.ralvomex.math.Math_msqrt

class Math_msqrtView(val elem: Math_msqrt) : MathMLElementView(elem) {
    /**
     * Null when getView returns no view for elem.main, in which case measure reserves a fixed
     * empty box instead.
     */
    var main: MathMLElementView? = MathMLElementViewUtil.getView(elem.main)

    var rootWidth: Int = 0

    init {
        main?.parent = this
    }

    override fun childUpdated(old: MathMLElementView, cv: MathMLElementView?): MathMLElementView? {
        if (old == cv) return cv
        if (old == main) {
            // Deleting an inner row removes the whole root through the parent. Deleting any other
            // inner view replaces it with an empty row, so the root keeps some content.
            if (cv == null && main is Math_mrowView) return parent?.childUpdated(this, null)
            if (cv == null) main = Math_mrowView(Math_mrow(arrayListOf()))
            else main = cv
            main?.parent = this
            main?.element?.let { elem.main = it }
            return main ?: this
        } else return this
    }

    override fun backspace(): MathMLElementView {
        // Backspace always removes the whole root. Focus goes to whatever the parent returns, then
        // to the parent, or to this view if there is no parent.
        val updated = parent?.childUpdated(this, null)
        return updated ?: parent ?: this;
    }

    override fun cursorAtFirst(): MathMLElementView? {
        return main?.cursorAtFirst()
    }

    override fun cursorAtLast(): MathMLElementView? {
        return main?.cursorAtLast()
    }

    override fun findViewForPos(x: Float, y: Float, config: MathMLViewConfig): MathMLElementView? {
        val inner = config.getSmaller()
        main?.let {
            // The inner view is right-aligned after the radical, so this offset equals rootWidth
            // and shifts the point left before testing the inner view.
            val xbias = measuredWidth - it.measuredWidth
            it.findViewForPos(x - xbias, y, inner)?.let { return it }
        }
        if (containsPoint(x, y, config)) return this
        return null
    }

    override fun initialFocusView(): MathMLElementView? = main?.initialFocusView() ?: this
    override fun input(input: MathElement): MathMLElementView {
        val cv = MathMLElementViewUtil.getView(input)
        cv?.let {
            // Typed input replaces the whole root in its parent, and the cursor then moves right
            // from the new view.
            parent?.childUpdated(this, it)
            val next = it.moveRight(parent)
            return next ?: it
        }
        return this
    }

    override fun measure(context: Context, config: MathMLViewConfig) {
        val inner = config.getSmaller()
        main?.measure(context, inner)
        measuredWidth = 0
        measuredUpperHeight = config.baseVSpace
        measuredBottomHeight = 0
        if (main != null) {
            // Example: with baseVSpace 4, baseHeight 20 and an inner view 30 wide, 12 above and 5
            // below, this gives upper 16, bottom 5, and width 30 + rootWidth 10 = 40.
            measuredUpperHeight = main!!.measuredUpperHeight + config.baseVSpace
            measuredBottomHeight = main!!.measuredBottomHeight
            measuredWidth = main!!.measuredWidth
        } else {
            measuredUpperHeight += config.baseHeight
            measuredWidth = config.baseHeight
        }
        rootWidth = config.baseHeight / 2
        measuredWidth += rootWidth
    }

    override fun moveLeft(cv: MathMLElementView?): MathMLElementView? {
        // Leaving the inner view to the left exits the root; coming from anywhere else enters the
        // inner view.
        if (cv == main) return parent?.moveLeft(this) ?: this
        return main?.moveLeft(this) ?: this
    }

    override fun moveRight(cv: MathMLElementView?): MathMLElementView? {
        if (cv == main) return parent?.moveRight(this) ?: this
        return main?.moveRight(this) ?: this

    }

    override fun onDraw(canvas: Canvas, config: MathMLViewConfig) {
        drawFrame(canvas, config)
        val inner = config.getSmaller()
        val strokeWidth = config.scale
        paint.strokeWidth = strokeWidth.toFloat()
        paint.pathEffect = null
        paint.color = config.textColor
        // y grows downward from the baseline, so the tick starts baseVSpace above the bottom and
        // rises another baseVSpace. With rootWidth 10, integer division puts the tick end at x 3
        // and the valley at x 6, and the bar sits baseVSpace/2 below the top.
        val tickStartY = measuredBottomHeight - config.baseVSpace
        val tickEndY = measuredBottomHeight - config.baseVSpace * 2
        val tickEndX = rootWidth / 3
        val valleyX = rootWidth / 3 * 2
        val barY = -measuredUpperHeight + config.baseVSpace / 2
        // radical sign: short tick, down stroke, up stroke, then the bar over the content
        canvas.drawLine(0F, tickStartY.toFloat(), tickEndX.toFloat(), tickEndY.toFloat(), paint)
        canvas.drawLine(tickEndX.toFloat(), tickEndY.toFloat(), valleyX.toFloat(), measuredBottomHeight.toFloat(), paint)
        canvas.drawLine(valleyX.toFloat(), measuredBottomHeight.toFloat(), rootWidth.toFloat(), barY.toFloat(), paint)
        canvas.drawLine(rootWidth.toFloat(), barY.toFloat(), measuredWidth.toFloat(), barY.toFloat(), paint)
        main?.let {
            val xbias = measuredWidth - it.measuredWidth
            // Save and restore keep the shift onto the content from leaking into the caller's
            // drawing.
            canvas.save()
            canvas.translate(xbias.toFloat(), 0F)
            it.onDraw(canvas, inner)
            canvas.restore()
        }
    }

    override fun needsCursor(): Boolean = true
}
