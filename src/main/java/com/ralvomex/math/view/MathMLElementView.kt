/*
 * Base for the view of one math element, which holds its parent link, a cursor gap index, a size
 * split at the baseline and a Paint reused for drawing. Coordinates are taken from the view's left
 * edge and baseline, with y negative above it. measure fills the sizes that containsPoint,
 * findViewForPos and the draw helpers read, and the editing methods return the view that should
 * hold focus next.
 */
package com.ralvomex.math.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint

import com.ralvomex.math.MathElement

import kotlin.math.max

abstract class MathMLElementView(val element: MathElement) {

    /**
     * Set by a container's addChildView; null for the top view.
     */
    var parent: MathMLElementView? = null

    var cursorPos = 0
    var measuredWidth = 0

    /**
     * Upper is the extent above the baseline, bottom is the extent below it, and measuredHeight is
     * their sum.
     */
    var measuredUpperHeight = 0
    var measuredBottomHeight = 0

    fun measuredHeight(): Int {
        return measuredUpperHeight + measuredBottomHeight
    }

    /**
     * It is read from element once, at construction.
     */
    var isEditable = element.editable

    var isFocused = false

    /**
     * Each draw helper sets style, color and pathEffect on this shared Paint, and a dash effect
     * stays on it after drawFrameInner or drawPlaceholder.
     */
    val paint = Paint()

    abstract fun measure(context: Context, config: MathMLViewConfig)

    open fun initialFocusView(): MathMLElementView? = this

    open fun cursorAtInitialPos(): MathMLElementView? {
        return cursorAtFirst()
    }

    abstract fun cursorAtFirst(): MathMLElementView?

    abstract fun cursorAtLast(): MathMLElementView?

    abstract fun moveLeft(child: MathMLElementView?): MathMLElementView?

    abstract fun moveRight(child: MathMLElementView?): MathMLElementView?

    abstract fun backspace(): MathMLElementView?

    abstract fun input(input: MathElement): MathMLElementView?

    abstract fun childUpdated(old: MathMLElementView, update: MathMLElementView?): MathMLElementView?

    open fun needsCursor() = isEditable

    /**
     * Edges are inclusive: with width 20, upper 30 and bottom 10, (20, -30) is inside but (21, 0)
     * is not.
     */
    fun containsPoint(x: Float, y: Float, config: MathMLViewConfig): Boolean {
        return 0 <= x && x <= measuredWidth && -measuredUpperHeight <= y && y <= measuredBottomHeight
    }

    abstract fun onDraw(canvas: Canvas, config: MathMLViewConfig)

    open fun findViewForPos(x: Float, y: Float, config: MathMLViewConfig): MathMLElementView? {
        if (containsPoint(x, y, config)) {
            return this
        } else {
            return null
        }
    }

    open fun drawFrame(canvas: Canvas, config: MathMLViewConfig) {
        // The frame is drawn only for a focused view in an editable config.
        if (!isFocused || !config.editable) {
            return
        }

        drawFrameInner(canvas, config)
    }

    /**
     * It reaches baseHSpace/4 past each side and baseVSpace/2 above the top; the fill needs focus,
     * but the dashed border is drawn on every call.
     */
    fun drawFrameInner(canvas: Canvas, config: MathMLViewConfig) {
        if (isFocused) {
            paint.style = Paint.Style.FILL
            paint.color = config.focusedBgColor
            canvas.drawRect(
                    0f - config.baseHSpace / 4, -measuredUpperHeight.toFloat() - config.baseVSpace / 2,
                    measuredWidth.toFloat() + config.baseHSpace / 4, measuredBottomHeight.toFloat(),
                    paint
            )
        }
        paint.style = Paint.Style.STROKE
        // The stroke is half of scale with a floor of 1: scale 4 gives 2 and scale 1 gives 1.
        paint.strokeWidth = max(1f, config.scale.toFloat() / 2f)
        paint.color = config.focusedBorderColor
        paint.pathEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
        canvas.drawRect(
                0f - config.baseHSpace / 4, -measuredUpperHeight.toFloat() - config.baseVSpace / 2,
                measuredWidth.toFloat() + config.baseHSpace / 4, measuredBottomHeight.toFloat(),
                paint
        )
    }

    /**
     * A dashed box of stroke width scale that reaches baseHSpace/2 past each side and spans the
     * full measured height.
     */
    fun drawPlaceholder(canvas: Canvas, config: MathMLViewConfig) {
        paint.style = Paint.Style.STROKE
        paint.color = config.textColor
        paint.strokeWidth = config.scale.toFloat()
        paint.pathEffect = DashPathEffect(floatArrayOf(20f, 10f), 0f)
        canvas.drawRect(
                -config.baseHSpace.toFloat() / 2f, -measuredUpperHeight.toFloat(),
                measuredWidth + config.baseHSpace.toFloat() / 2f, measuredBottomHeight.toFloat(),
                paint
        )
    }
}
