/*
 * Animates the strokes of an IdealShape one after another on a WritingLetterView, tracing each
 * stroke from start to end. The init block maps every non-null stroke path into view pixels once,
 * using the view's scale and margin. startAnimation begins a chain: nextAnimation picks the next
 * stroke and starts an ObjectAnimator that drives setProgress. Each animator's end callback calls
 * nextAnimation again. The chain ends by calling view.endAnimation, which drops this animator from
 * the view. If animateIndex is set, the chain replays only that stroke until stopAnimation is
 * called.
 */
package com.ralvomex.view.writing

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import androidx.annotation.Keep
import com.ralvomex.kanji.shape.IdealShape

class StrokeAnimator(
    val shape: IdealShape,
    val view: WritingLetterView
) {
    /**
     * Cleared by stopAnimation, but the running stroke still finishes; the next step then ends the
     * chain.
     */
    var playing = false
    val measure = PathMeasure()
    var path = Path()
    val paths = ArrayList<Path>()
    /**
     * Strokes below this index are drawn whole; -1 before the first step.
     */
    var currentIndex = 0
    var animateIndex: Int? = null

    init {
        val srcPaths = shape.strokes.map { it.getPath() }
        val matrix = Matrix()
        val scale = view.getScale(shape.height)
        matrix.setScale(scale, scale)
        matrix.postTranslate(view.margin, view.margin)

        for (src in srcPaths) {
            if (src == null) continue
            src.transform(matrix)
            paths.add(src)
        }
    }

    /**
     * Kept so that ObjectAnimator can still find the "progress" setter by reflection after code
     * shrinking.
     */
    @Keep
    private fun setProgress(progress: Float) {
        path.reset()
        // Copies the first progress share of the stroke's length into path, so the visible stroke
        // grows from its start point.
        measure.getSegment(0f, measure.length * progress, path, true)
        view.invalidate()
    }

    fun draw(canvas: Canvas, paint: Paint) {
        for (i in 0 until currentIndex) canvas.drawPath(paths[i], paint)
        canvas.drawPath(path, paint)
    }

    fun nextAnimation() {
        if (playing == false) {
            // Stopping jumps straight to "all strokes done" before handing control back to the
            // view.
            currentIndex = paths.size
            view.endAnimation()
            return
        }

        currentIndex = animateIndex?.let{ it } ?: currentIndex + 1

        if (currentIndex >= paths.size) {
            playing = false
            view.endAnimation()
            return
        }

        // Loads the current stroke into measure, then empties path so that drawing starts from
        // nothing.
        path.reset()
        path.addPath(paths[currentIndex])
        measure.setPath(path, false)
        path.reset()

        val animator = ObjectAnimator.ofFloat(this, "progress", 0f, 1f)
        // The first stroke and single-stroke replays wait 300 ms; later strokes in a full run wait
        // 100 ms.
        animator.startDelay = if (currentIndex != 0 && animateIndex == null) {
            100L
        } else {
            300L
        }
        // Duration is scaled by length in dp. For example, a 300 px stroke at density 3 is 100 dp,
        // giving 200 + 500 = 700 ms in a full run and 1200 ms in a single-stroke replay.
        animator.duration = (200 + (measure.length / view.scale * if (animateIndex == null) { 5 } else { 10 })).toLong()
        animator.addListener(object : Animator.AnimatorListener{
            var end = false
            override fun onAnimationRepeat(p0: Animator) {}
            override fun onAnimationEnd(p0: Animator) {
                // Guards against a second end callback re-entering the chain.
                if (end) return
                end = true
                nextAnimation()
            }
            override fun onAnimationCancel(p0: Animator) {}
            override fun onAnimationStart(p0: Animator) {}
        })
        animator.start()
    }

    fun startAnimation() {
        if (playing) return
        playing = true
        currentIndex = -1
        nextAnimation()
    }

    fun stopAnimation() {
        if (!playing) return
        playing = false
    }
}
