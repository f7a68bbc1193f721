/*
 * Lays out its children as a container and wraps them in parentheses sized to the content. Measure
 * sizes the "(" glyph to the full content height, uses its advance as the padding on each side,
 * and works out a vertical offset that onDraw applies so the glyph lines up with the content.
 */
package com.ralvomex.math.view

import android.content.Context
import android.graphics.Canvas
import android.text.TextPaint

import com.ralvomex.math.Math_mfenced

import kotlin.math.roundToInt

class Math_mfencedView(val fenced: Math_mfenced) : MathMLContainerView(fenced) {

    init {
        fenced.children.forEach { item ->
            MathMLElementViewUtil.getView(item)?.let { addChildView(it) }
        }
    }

    val tp = TextPaint(paint)

    override fun addChild(pos: Int, view: MathMLElementView): MathMLElementView {
        fenced.children.add(pos, view.element)
        addChildView(pos, view)
        view.parent = this

        if (pos == cursorPos) {
            ++cursorPos
        }

        return view
    }

    override fun measure(context: Context, config: MathMLViewConfig) {
        hpadding = 0

        super.measure(context, config)

        tp.textSize = measuredHeight().toFloat()
        hpadding = tp.measureText("(").roundToInt()
        measuredWidth += (2 * hpadding)

        tp.getTextBounds("(", 0, 1, rect)
        // Drawing at this baseline offset puts the glyph's top edge at the content's top edge.
        parOffset = -(measuredUpperHeight + rect.top)
    }

    override fun onDraw(canvas: Canvas, config: MathMLViewConfig) {
        super.onDraw(canvas, config)

        tp.textSize = measuredHeight().toFloat()
        tp.color = config.textColor

        canvas.save()
        canvas.translate(0f, parOffset.toFloat())

        canvas.drawText("(", 0f, 0f, tp)
        // The closing bracket sits in the right padding strip.
        canvas.drawText(")", (measuredWidth - hpadding).toFloat(), 0f, tp)
        canvas.restore()
    }

    override fun removeChild(pos: Int): MathMLElementView? {
        fenced.children.removeAt(pos)
        return removeChildViewAt(pos)
    }

    var parOffset = 0

    var originalWidth = 0
}
