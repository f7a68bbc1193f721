/*
 * Replaces a text range with a fixed-width rounded box, filled white and outlined in dark gray,
 * whatever the length of the covered text. getSize reserves the width and draw paints the box
 * within it, using the line's font metrics for its height.
 */
package com.ralvomex.view.util

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

import com.ralvomex.MxApp

class FixedSizeHiddenWordSpan : ReplacementSpan() {

    /**
     * Sixty density-independent units in pixels; at density 2.0 this is 120.
     */
    val size = MxApp.context.resources.displayMetrics.density * 60

    /**
     * The box is filled first and then outlined over the same rectangle, using the caller's Paint
     * for both passes.
     */
    private fun drawBox(c: Canvas?, p: Paint?, rect: RectF) {
        p?.strokeWidth = 3f
        p?.color = Color.WHITE
        p?.style = Paint.Style.FILL
        p?.isAntiAlias = true
        if (p != null) {
            c?.drawRoundRect(rect, 3f, 3f, p)
        }

        p?.strokeWidth = 3f
        p?.color = Color.DKGRAY
        p?.style = Paint.Style.STROKE
        p?.isAntiAlias = true
        if (p != null) {
            c?.drawRoundRect(rect, 3f, 3f, p)
        }
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val fm = paint.fontMetrics
        // fm.top is negative and fm.bottom positive relative to baseline y. For example, with
        // y=100, top=-30 and bottom=8, the box runs from 75 to 103 and is inset 3 pixels on each
        // side.
        drawBox(canvas, paint, RectF(
            x + 3,
            y + fm.top + 5,
            x + size - 3,
            y + fm.bottom - 5
        ))
    }

    /**
     * The width ignores the text, and fm is left untouched, so the line height does not change.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return size.toInt()
    }
}
