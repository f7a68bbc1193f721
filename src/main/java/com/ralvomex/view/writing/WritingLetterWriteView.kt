/*
 * Captures handwritten strokes from touch input on a square canvas. Once an evaluation is set, it
 * redraws the evaluated strokes, colored by outcome. Touch events build a SampledUserStroke in
 * currentStroke, and on release it is appended to strokes unless it is too short, with the
 * UpdateListener told. undo, clear and setStrokes also edit that list, notify and redraw, while
 * the writing flag stops undo and clear during a gesture. draw picks drawResult in RESULT mode and
 * drawStrokes otherwise, and setResult is what switches into RESULT, after which touches go to the
 * superclass.
 */
package com.ralvomex.view.writing

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent

import com.ralvomex.kanji.evaluate.EvalLetterResult
import com.ralvomex.kanji.stroke.SampledUserStroke
import com.ralvomex.kanji.stroke.Stroke

class WritingLetterWriteView : WritingLetterView {
    /**
     * Callback fired after the committed stroke list changes: on a kept stroke, undo, clear and
     * setStrokes.
     */
    interface UpdateListener {
        fun onStrokeUpdated()
    }

    /**
     * Committed strokes in drawing order; each new stroke takes its index from this list's size at
     * touch-down.
     */
    val strokes = ArrayList<SampledUserStroke>()
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; undo and clear do nothing while it
     * is set.
     */
    private var writing = false
    private var currentStroke: SampledUserStroke? = null
    /**
     * Scratch buffers reused by every touch event to hand coordinates to addPoints; each event
     * clears them first so no point is fed twice.
     */
    val xBuf = ArrayList<Float>()
    val yBuf = ArrayList<Float>()
    private var listener: UpdateListener? = null
    private var result: EvalLetterResult? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Forces a square of the smaller side, e.g. a measured 300×200 becomes 200×200.
        val measuredSize = minOf(measuredHeight, measuredWidth)
        setMeasuredDimension(measuredSize, measuredSize)
    }

    /**
     * Draws evaluated strokes yellow when actualIndex differs from inputIndex, translucent red
     * when score is at least 100, and translucent black otherwise; the checks run in that order,
     * so a mismatched index wins over any score.
     */
    private fun drawResult(canvas: Canvas) {
        val result = result ?: return

        mPaint.strokeWidth = baseStrokeWidth() * 3
        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.color = Color.argb(0x99, 0x00, 0x00, 0x00)

        // Scales by getScale(109F) first and then shifts by margin, so the margin is added in view
        // pixels and is not itself scaled.
        val matrix = Matrix()
        val scale = getScale(109F)
        matrix.setScale(scale, scale)
        matrix.postTranslate(margin, margin)

        for (each in result.strokes) {
            if (each.actualIndex != each.inputIndex) {
                mPaint.color = Color.argb(0xff, 0xcc, 0xcc, 0x00)
            } else if (each.score >= 100F) {
                mPaint.color = Color.argb(0x99, 0xff, 0x00, 0x00)
            } else {
                mPaint.color = Color.argb(0x99, 0x00, 0x00, 0x00)
            }
            drawStroke(each, canvas, matrix)
        }

        // The live stroke, if any, keeps whatever color the last result stroke set, or the initial
        // black when the result has no strokes.
        currentStroke?.let { drawStroke(it, canvas, matrix) }
    }

    /**
     * Transforms the stroke's path in place with the matrix, when one is given, and draws it with
     * the current mPaint settings; a stroke with no path is skipped.
     */
    private fun drawStroke(stroke: Stroke, canvas: Canvas, matrix: Matrix?) {
        val path = stroke.getPath() ?: return
        matrix?.let { path.transform(it) }
        canvas.drawPath(path, mPaint)
    }

    /**
     * Draws committed strokes and then the live stroke on top, all with the same width, cap and
     * color.
     */
    private fun drawStrokes(canvas: Canvas) {
        mPaint.strokeWidth = baseStrokeWidth() * 3
        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.color = Color.argb(0x99, 0x00, 0x00, 0x00)

        val matrix = Matrix()
        val scale = getScale(109F)
        matrix.setScale(scale, scale)
        matrix.postTranslate(margin, margin)

        for (each in strokes) {
            drawStroke(each, canvas, matrix)
        }
        currentStroke?.let { drawStroke(it, canvas, matrix) }
    }

    /**
     * Removes only the newest committed stroke; with an empty list nothing changes and the
     * listener is not called.
     */
    fun undo() {
        if (writing) {
            return
        }
        if (strokes.isEmpty()) {
            return
        }
        strokes.removeAt(strokes.size - 1)
        listener?.onStrokeUpdated()
        invalidate()
    }

    fun startAnimation() {

    }

    /**
     * Empties the committed strokes and drops any live stroke; like undo, it is ignored while a
     * gesture is in progress.
     */
    fun clear() {
        if (writing) {
            return
        }
        currentStroke = null
        strokes.clear()
        listener?.onStrokeUpdated()
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        canvas ?: return
        // Runs after super.draw, so these strokes are painted over whatever the superclass draws.
        when (mode) {
            Mode.RESULT -> drawResult(canvas)
            else -> drawStrokes(canvas)
        }
    }

    /**
     * Highlights the next stroke to write: the ideal stroke whose index equals the committed count
     * is drawn in light green, with its first-point mark in solid green, and the rest are very
     * faint. E.g. with 2 strokes written, shape stroke 2 is highlighted; once all are written,
     * none is.
     */
    override fun drawHint(canvas: Canvas) {
        val shape = shape ?: return

        val strokesCount = strokes.size
        updatePaintForDrawIdeal()
        val matrix = Matrix()
        val scale = getScale(shape.height)
        matrix.setScale(scale, scale)
        matrix.postTranslate(margin, margin)

        for ((i, each) in shape.strokes.withIndex()) {
            if (i == strokesCount) {
                val path = each.firstPointPath
                path?.let { p ->
                    p.transform(matrix)
                    mPaint.color = Color.argb(0xff, 0x00, 0xaa, 0x00)
                    canvas.drawPath(p, mPaint)
                }
                // Set after the start mark is drawn, so the full stroke below uses this lighter
                // green.
                mPaint.color = Color.argb(0x66, 0x00, 0xff, 0x00)
            } else {
                mPaint.color = Color.argb(0x11, 0x00, 0x00, 0x00)
            }

            val path = each.getPath() ?: continue
            path.transform(matrix)
            canvas.drawPath(path, mPaint)
        }
    }

    /**
     * Draws only the start mark of the next ideal stroke and returns early once every ideal stroke
     * has a committed counterpart.
     */
    override fun drawStartPoint(canvas: Canvas) {
        val shape = shape ?: return
        val strokesCount = strokes.size
        if (strokesCount >= shape.strokes.size) {
            return
        }
        val path = shape.strokes.getOrNull(strokesCount)?.firstPointPath ?: return
        updatePaintForDrawIdeal()

        val matrix = Matrix()
        val scale = getScale(109F)
        matrix.setScale(scale, scale)
        matrix.postTranslate(margin, margin)

        path.transform(matrix)
        canvas.drawPath(path, mPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return super.onTouchEvent(event)
        // Once an evaluation is shown, touches no longer add strokes.
        if (mode == Mode.RESULT) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            // Starts a new stroke bounded by the area inside the margins and seeds it with the
            // touch-down point.
            MotionEvent.ACTION_DOWN -> {
                writing = true
                xBuf.clear()
                yBuf.clear()
                currentStroke = SampledUserStroke(strokes.size, margin, margin, size() - margin * 2, size() - margin * 2)
                xBuf.add(event.x)
                yBuf.add(event.y)
                currentStroke?.addPoints(xBuf, yBuf)
            }
            MotionEvent.ACTION_MOVE -> {
                xBuf.clear()
                yBuf.clear()
                // Batched historical samples go first, so points reach the stroke in time order,
                // followed by the current position.
                for (i in 0 until event.historySize) {
                    xBuf.add(event.getHistoricalX(i))
                    yBuf.add(event.getHistoricalY(i))
                }
                xBuf.add(event.x)
                yBuf.add(event.y)
                currentStroke?.addPoints(xBuf, yBuf)
                // Redraws here so the live stroke follows the finger; ACTION_DOWN itself does not
                // invalidate.
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                xBuf.clear()
                yBuf.clear()
                xBuf.add(event.x)
                yBuf.add(event.y)
                currentStroke?.addPoints(xBuf, yBuf)
                currentStroke?.let {
                    // Strokes reporting isTooShort are dropped without notifying the listener.
                    if (!it.isTooShort) {
                        strokes.add(it)
                        listener?.onStrokeUpdated()
                    }
                }
                writing = false
                currentStroke = null
                invalidate()
            }
            // Discards the live stroke without keeping it or notifying anyone.
            MotionEvent.ACTION_CANCEL -> {
                writing = false
                currentStroke = null
                invalidate()
            }
        }
        // Returning true for every action, including ones no branch handles, keeps the view
        // receiving the rest of the gesture.
        return true
    }

    /**
     * Stores the evaluation and enters RESULT mode, which changes both drawing and touch handling.
     */
    fun setResult(result: EvalLetterResult) {
        this.result = result
        mode = Mode.RESULT
        invalidate()
    }

    fun setUpdateListener(l: UpdateListener) {
        listener = l
    }

    /**
     * Copies the elements into this view's own list, so later changes to the passed list leave it
     * alone; any live stroke is dropped.
     */
    fun setStrokes(strokes: ArrayList<SampledUserStroke>) {
        this.strokes.clear()
        this.strokes.addAll(strokes)
        currentStroke = null
        listener?.onStrokeUpdated()
        invalidate()
    }
}
