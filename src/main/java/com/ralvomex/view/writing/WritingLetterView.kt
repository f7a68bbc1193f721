/*
 * Draws a character-writing square. The square is the view's shorter side, anchored at the
 * top-left, with a white background, a bordered frame and dashed centre guides. The mode then
 * decides what goes on top: the shape's strokes, the stroke animation, or subclass hooks for hints
 * and start points. Shapes are scaled uniformly by getScale and shifted by margin, so they fit
 * inside the frame. A StrokeAnimator is created lazily by startAnimation and discarded by
 * endAnimation. A shape change or a finished animation also calls endAnimation, and draw then
 * falls back to the static shape.
 */
package com.ralvomex.view.writing

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.ralvomex.R
import com.ralvomex.kanji.shape.IdealShape
import kotlin.math.max

open class WritingLetterView: View {
    var shape: IdealShape? = null
        set(value) {
            // Only a different shape resets state; the old animator's paths belong to the old
            // shape.
            if (field == value) return
            field = value
            endAnimation()
            invalidate()
        }

    enum class Mode {
        NORMAL,
        FOLLOW,
        HINT,
        EMPTY,
        RESULT
    }

    enum class ColorMode {
        PrimaryBold,
        Primary,
        Gray
    }

    /**
     * Margin is 4 dp in pixels; at density 2 it is 8 px.
     */
    val margin: Float get() {
        return scale * 4f
    }
    /**
     * EMPTY draws only the frame and guides.
     */
    internal var mode: Mode = Mode.NORMAL
    internal var strokeAnimator: StrokeAnimator? = null
    /**
     * Affects only the colour and width of the frame border.
     */
    var colorMode: ColorMode = ColorMode.Gray

    internal val mPaint: Paint = Paint()
    /**
     * This is the display density, not the shape scale from getScale.
     */
    val scale: Float
    private var primaryColor: Int = 0

    constructor(context: Context) : super(context) {
        scale = this.context.resources.displayMetrics.density
        mPaint.isAntiAlias = true
        primaryColor = ContextCompat.getColor(context, R.color.colorPrimary)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        scale = this.context.resources.displayMetrics.density
        mPaint.isAntiAlias = true
        primaryColor = ContextCompat.getColor(context, R.color.colorPrimary)
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        scale = this.context.resources.displayMetrics.density
        mPaint.isAntiAlias = true
        primaryColor = ContextCompat.getColor(context, R.color.colorPrimary)
    }

    /**
     * Uses the full width, not size(); a 400 px wide view gives 2 px.
     */
    fun baseStrokeWidth() = width / 200f
    private fun drawFrame(canvas: Canvas) {
        val margin = margin
        val left = margin
        val top = margin
        val right = size() - margin
        val bottom = size() - margin

        mPaint.color = Color.WHITE
        mPaint.style = Paint.Style.FILL
        mPaint.strokeWidth = 2f * baseStrokeWidth()
        // Clears the whole square white before the border is drawn over it.
        canvas.drawRect(0f, 0f, size().toFloat(), size().toFloat(), mPaint)

        when (colorMode) {
            ColorMode.Gray -> {
                mPaint.color = Color.DKGRAY
                mPaint.strokeWidth = baseStrokeWidth()
            }
            ColorMode.Primary -> {
                mPaint.color = primaryColor
                mPaint.strokeWidth = baseStrokeWidth()
            }
            ColorMode.PrimaryBold -> {
                mPaint.color = primaryColor
                // Bold borders are at least 2 dp thick.
                mPaint.strokeWidth = max(2f * baseStrokeWidth(), 2f * scale)
            }
        }
        mPaint.style = Paint.Style.STROKE

        canvas.drawRect(left, top, right, bottom, mPaint)
    }

    // Dashed guide lines through the centre, horizontal then vertical.
    private fun drawDots(canvas: Canvas) {
        mPaint.color = Color.LTGRAY
        mPaint.strokeWidth = scale
        val margin = margin


        val half  = size() / 2
        val centerX = size() / 2

        // Dashes are at least 6 px long and gaps at least 4 px. At a base width of 2, dashes start
        // every 10 px from the margin.
        val dashWidth = max(3f * baseStrokeWidth(), 6f)
        val dashMargin = max(2f * baseStrokeWidth(), 4f)
        run {
            var i = margin
            val right = size() - margin
            while (i < right) {
                // Clips the last dash at the inset edge.
                val endX = Math.min(i + dashWidth.toInt(), right)
                canvas.drawLine(i, half.toFloat(), endX, half.toFloat(), mPaint)
                i = endX + dashMargin.toInt()
            }
        }
        run {
            var i = margin
            val bottom = size() - margin
            while (i < bottom) {
                val endY = Math.min(i + dashWidth.toInt(), bottom)
                canvas.drawLine(centerX.toFloat(), i, centerX.toFloat(), endY, mPaint)
                i = endY + dashMargin.toInt()
            }
        }
    }

    private fun drawIdeal(canvas: Canvas) {
        val shape = shape ?: return
        updatePaintForDrawIdeal()
        val matrix = Matrix()
        val scale = getScale(shape.height)
        matrix.setScale(scale, scale)
        matrix.postTranslate(margin, margin)
        for (stroke in shape.strokes) {
            // Strokes with no path are skipped. Each path is mapped into view pixels with the same
            // matrix that StrokeAnimator uses.
            val path = stroke.getPath() ?: continue
            path.transform(matrix)
            canvas.drawPath(path, mPaint)
        }
    }

    /**
     * Empty hooks for subclasses; HINT and FOLLOW draw nothing beyond the guides here.
     */
    open internal fun drawHint(canvas: Canvas) {}

    open internal fun drawStartPoint(canvas: Canvas) {}

    private fun drawAnimation(canvas: Canvas) {
        updatePaintForDrawIdeal()
        strokeAnimator?.draw(canvas, mPaint)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (canvas == null) return
        drawFrame(canvas)
        drawDots(canvas)

        when (mode) {
            Mode.NORMAL -> {
                // Shows the static shape once the animator stops playing, even if a stroke was
                // half drawn.
                if (strokeAnimator?.playing == true) {
                    drawAnimation(canvas)
                } else {
                    drawIdeal(canvas)
                }
            }
            Mode.FOLLOW -> {
                drawStartPoint(canvas)
            }
            Mode.HINT -> {
                drawHint(canvas)
            }
            Mode.RESULT -> {
                drawIdeal(canvas)
            }
            else -> {}
        }
    }

    fun size(): Int {
        return Math.min(width, height)
    }

    /**
     * For example, size 400 at density 2 gives margin 8, so a shape height of 96 scales by 384 /
     * 96 = 4.
     */
    fun getScale(shapeHeight: Float): Float {
        return (size().toFloat() - margin * 2f) / shapeHeight
    }

    internal fun updatePaintForDrawIdeal() {
        when (mode) {
            // RESULT and HINT draw at 20% black alpha; FOLLOW is thicker at 9 base widths; all
            // other modes use 40% alpha.
            Mode.RESULT, Mode.HINT -> {
                mPaint.strokeWidth = baseStrokeWidth() * 6f
                mPaint.strokeCap = Paint.Cap.ROUND
                mPaint.color = Color.argb(51, 0, 0, 0)
            }
            Mode.FOLLOW -> {
                mPaint.strokeWidth = baseStrokeWidth() * 9f
                mPaint.strokeCap = Paint.Cap.ROUND
                mPaint.color = Color.argb(102, 0, 0, 0)
            }
            else -> {
                mPaint.strokeWidth = baseStrokeWidth() * 6f
                mPaint.strokeCap = Paint.Cap.ROUND
                mPaint.color = Color.argb(102, 0, 0, 0)
            }
        }
    }

    /**
     * Reuses any existing animator. A non-null index replays only that stroke. An out-of-range
     * index is still stored but nothing starts. While the animator is playing, a new index takes
     * effect at the next stroke step.
     */
    fun startAnimation(animateIndex: Int? = null) {
        val shape = this.shape ?: return
        if (strokeAnimator == null) strokeAnimator = StrokeAnimator(shape, this)
        strokeAnimator?.animateIndex = animateIndex
        if (animateIndex != null && animateIndex >= shape.strokes.size) return
        strokeAnimator?.startAnimation()
    }

    /**
     * Also called by StrokeAnimator when its chain finishes; dropping the animator makes NORMAL
     * mode draw the static shape.
     */
    fun endAnimation() {
        strokeAnimator?.stopAnimation()
        strokeAnimator = null
    }

    /**
     * Keeps the animator. The current stroke completes, and then the animator calls endAnimation
     * itself.
     */
    fun stopAnimation() {
        strokeAnimator?.stopAnimation()
    }
}
