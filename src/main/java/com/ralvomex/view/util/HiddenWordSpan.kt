/*
 * Replaces a text range with a dark gray outlined rounded box as wide as that text would be,
 * without drawing the text.
 */
package com.ralvomex.view.util

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

class HiddenWordSpan : ReplacementSpan() {

    /**
     * Outline only, with no fill, so whatever lies behind the span shows through.
     */
    private fun drawBox(c: Canvas?, p: Paint?, rect: RectF) {
        p?.strokeWidth = 3f
        p?.color = Color.DKGRAY
        p?.style = Paint.Style.STROKE
        p?.isAntiAlias = true
        if (p != null && c != null) {
            c.drawRoundRect(rect, 3f, 3f, p)
        }
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // The box spans the line from top to bottom with 5 pixels of inset and follows the text
        // width with 3 pixels of inset; measured width 50 at x=10 gives 13 to 57.
        drawBox(canvas, paint, RectF(
            x + 3,
            top + 5f,
            x + paint.measureText(text, start, end) - 3,
            bottom.toFloat() - 5f
        ))
    }

    /**
     * Reserves exactly the measured text width, so the surrounding text keeps its place.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return paint.measureText(text, start, end).toInt()
    }
}
