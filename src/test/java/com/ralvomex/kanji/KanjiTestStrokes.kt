package com.ralvomex.kanji

import com.ralvomex.kanji.evaluate.EvalLetterResult
import com.ralvomex.kanji.evaluate.Evaluator
import com.ralvomex.kanji.shape.IdealShape
import com.ralvomex.kanji.shape.IdealShapeReader
import com.ralvomex.kanji.shape.UserShape
import com.ralvomex.kanji.stroke.SampledUserStroke

/**
 * Test strokes: the stroke files under src/test/resources/strokes, and user strokes written the way
 * WritingLetterWriteView records them, in a 300 px view with an 8 px margin.
 */
object KanjiTestStrokes {
    const val MARGIN = 8f
    const val BOX = 300f - 2 * MARGIN

    /** native-lib, loaded through the kanji package's own loader. */
    fun loadLibrary() {
        JniTest()
    }

    /** 十: a horizontal stroke, then a vertical one. */
    fun ju(): IdealShape = shape("05341.svg")

    /** 口: the left side, the top with the right side, then the bottom. */
    fun kuchi(): IdealShape = shape("053e3.svg")

    fun shape(file: String): IdealShape =
        KanjiTestStrokes::class.java.getResourceAsStream("/strokes/$file")!!.use { IdealShapeReader().read(it) }

    fun toView(v: Float) = MARGIN + v * BOX / 109f

    /**
     * A user stroke through the given corners, in shape units (0 to 109), touched every 2 px as a
     * finger moving: the first point on ACTION_DOWN, batches of points on ACTION_MOVE, the last on
     * ACTION_UP.
     */
    fun userStroke(index: Int, vararg corners: Pair<Float, Float>): SampledUserStroke {
        val xs = ArrayList<Float>()
        val ys = ArrayList<Float>()
        xs += toView(corners[0].first)
        ys += toView(corners[0].second)
        for (k in 1 until corners.size) {
            val x0 = toView(corners[k - 1].first)
            val y0 = toView(corners[k - 1].second)
            val x1 = toView(corners[k].first)
            val y1 = toView(corners[k].second)
            val steps = maxOf(1, (Math.hypot((x1 - x0).toDouble(), (y1 - y0).toDouble()) / 2).toInt())
            for (s in 1..steps) {
                xs += x0 + (x1 - x0) * s / steps
                ys += y0 + (y1 - y0) * s / steps
            }
        }
        val stroke = SampledUserStroke(index, MARGIN, MARGIN, BOX, BOX)
        stroke.addPoints(listOf(xs.first()), listOf(ys.first()))
        val moves = (1 until xs.size - 1).chunked(5)
        for (batch in moves) {
            stroke.addPoints(batch.map { xs[it] }, batch.map { ys[it] })
        }
        stroke.addPoints(listOf(xs.last()), listOf(ys.last()))
        return stroke
    }

    /** Evaluates one letter the way WritingQuestionFragment does. */
    fun evaluate(ideal: IdealShape, vararg strokes: SampledUserStroke): EvalLetterResult {
        val evaluator = Evaluator()
        evaluator.evaluate(ideal, UserShape(arrayListOf(*strokes)))
        val result = evaluator.result
        evaluator.delete()
        return result
    }
}
