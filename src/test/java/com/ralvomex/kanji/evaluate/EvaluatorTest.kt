package com.ralvomex.kanji.evaluate

import android.app.Application
import com.ralvomex.kanji.KanjiTestStrokes.evaluate
import com.ralvomex.kanji.KanjiTestStrokes.ju
import com.ralvomex.kanji.KanjiTestStrokes.kuchi
import com.ralvomex.kanji.KanjiTestStrokes.loadLibrary
import com.ralvomex.kanji.KanjiTestStrokes.userStroke
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The evaluator's rules, read as the result classes read them: a letter is correct at a score of 200
 * or less, a stroke drawn red scores 100 or more, and a stroke whose matched index differs from its
 * input index is drawn as out of order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EvaluatorTest {

    @Before
    fun setUp() {
        loadLibrary()
    }

    private fun EvalLetterResult.matched() = strokes.map { it.actualIndex }

    private fun assertMatchedInOrder(result: EvalLetterResult) {
        assertEquals(result.strokes.indices.toList(), result.strokes.map { it.inputIndex })
        assertEquals(result.strokes.indices.toList(), result.matched())
        assertTrue(result.strokes.none { it.joined })
        assertTrue("every stroke close to its ideal stroke: ${result.strokes.map { it.score }}",
            result.strokes.all { it.score < 100f })
    }

    @Test
    fun followingTheIdealStrokesIsCorrectAndMatchesThemInOrder() {
        val ju = evaluate(ju(),
            userStroke(0, 15f to 56f, 60f to 54f, 95f to 54f),
            userStroke(1, 55f to 14f, 55f to 60f, 54f to 97f))
        assertTrue("score ${ju.score}", ju.isCorrect())
        assertMatchedInOrder(ju)
        // With nothing wrong, the letter scores as its worst stroke.
        assertEquals(ju.strokes.maxOf { it.score }, ju.score, 0.001f)

        val kuchi = evaluate(kuchi(),
            userStroke(0, 27f to 31f, 28.5f to 87f),
            userStroke(1, 28f to 31f, 80f to 29f, 80f to 87f),
            userStroke(2, 29f to 85f, 79f to 85f))
        assertTrue("score ${kuchi.score}", kuchi.isCorrect())
        assertMatchedInOrder(kuchi)

        // A hand a little off the ideal, 5 units right and down, is still correct.
        val shifted = evaluate(ju(),
            userStroke(0, 18f to 60f, 100f to 59f),
            userStroke(1, 59f to 18f, 59f to 103f))
        assertTrue("score ${shifted.score}", shifted.isCorrect())
        assertMatchedInOrder(shifted)

        // Both letters together make a correct answer.
        val answer = EvalResult().apply {
            shapes.addAll(listOf(ju, kuchi))
            userInputCount = 2
            answerCount = 2
            score = shapes.minOf { it.score }
        }
        assertTrue(answer.isCorrect())
    }

    @Test
    fun resultStrokesHoldTheUserPointsTimesTheNormalizer() {
        val result = evaluate(ju(),
            userStroke(0, 15f to 56f, 95f to 54f),
            userStroke(1, 55f to 14f, 54f to 97f))
        val horizontal = result.strokes[0]
        assertEquals(horizontal.xs.size, horizontal.ys.size)
        assertTrue(horizontal.xs.size > 2)
        assertEquals(15f, horizontal.xs.first() / UserStrokeResult.NORMALIZER, 0.15f)
        assertEquals(56f, horizontal.ys.first() / UserStrokeResult.NORMALIZER, 0.15f)
        assertEquals(95f, horizontal.xs.last() / UserStrokeResult.NORMALIZER, 0.15f)
        assertEquals(54f, horizontal.ys.last() / UserStrokeResult.NORMALIZER, 0.15f)
        val vertical = result.strokes[1]
        assertEquals(97f, vertical.ys.last() / UserStrokeResult.NORMALIZER, 0.15f)
    }

    @Test
    fun leavingOutAStrokeIsWrong() {
        // 十 without its vertical stroke: the horizontal is fine, the letter is not.
        val noVertical = evaluate(ju(), userStroke(0, 15f to 56f, 95f to 54f))
        assertEquals(listOf(0), noVertical.matched())
        assertTrue(noVertical.strokes[0].score < 100f)
        assertFalse("score ${noVertical.score}", noVertical.isCorrect())

        // 口 without its second stroke: the bottom is still found as the third ideal stroke.
        val noTop = evaluate(kuchi(),
            userStroke(0, 27f to 31f, 28.5f to 87f),
            userStroke(1, 29f to 85f, 79f to 85f))
        assertEquals(listOf(0, 2), noTop.matched())
        assertFalse("score ${noTop.score}", noTop.isCorrect())

        // Nothing written at all.
        val nothing = evaluate(ju())
        assertEquals(0, nothing.strokes.size)
        assertFalse("score ${nothing.score}", nothing.isCorrect())
    }

    @Test
    fun addingAStrokeIsWrong() {
        // 十 with a stray diagonal: the two strokes still match in order, the extra one matches none.
        val stray = evaluate(ju(),
            userStroke(0, 15f to 56f, 95f to 54f),
            userStroke(1, 55f to 14f, 54f to 97f),
            userStroke(2, 20f to 20f, 40f to 40f))
        assertEquals(listOf(0, 1, -1), stray.matched())
        assertFalse("score ${stray.score}", stray.isCorrect())

        // 十 with its vertical written twice: the first one matches, the second is extra.
        val twice = evaluate(ju(),
            userStroke(0, 15f to 56f, 95f to 54f),
            userStroke(1, 55f to 14f, 54f to 97f),
            userStroke(2, 55f to 14f, 54f to 97f))
        assertEquals(listOf(0, 1, -1), twice.matched())
        assertFalse("score ${twice.score}", twice.isCorrect())
    }

    @Test
    fun strokesOutOfOrderAreWrongAndMatchTheirIdealStrokes() {
        // 十 with the vertical first: each stroke is well written and finds its own ideal stroke.
        val ju = evaluate(ju(),
            userStroke(0, 55f to 14f, 54f to 97f),
            userStroke(1, 15f to 56f, 95f to 54f))
        assertEquals(listOf(1, 0), ju.matched())
        assertTrue(ju.strokes.all { it.score < 100f })
        assertFalse("score ${ju.score}", ju.isCorrect())

        // 口 with the bottom before the top and right side.
        val kuchi = evaluate(kuchi(),
            userStroke(0, 27f to 31f, 28.5f to 87f),
            userStroke(1, 29f to 85f, 79f to 85f),
            userStroke(2, 28f to 31f, 80f to 29f, 80f to 87f))
        assertEquals(listOf(0, 2, 1), kuchi.matched())
        assertFalse("score ${kuchi.score}", kuchi.isCorrect())
    }

    @Test
    fun strokesFarFromTheIdealAreWrong() {
        // 十 with the horizontal too high and the vertical too far right.
        val misplaced = evaluate(ju(),
            userStroke(0, 15f to 25f, 95f to 24f),
            userStroke(1, 88f to 14f, 87f to 97f))
        assertEquals(listOf(0, 1), misplaced.matched())
        assertTrue(misplaced.strokes.all { it.score >= 100f })
        assertFalse("score ${misplaced.score}", misplaced.isCorrect())

        // 十 with the horizontal written from right to left: in place, but the wrong way.
        val backwards = evaluate(ju(),
            userStroke(0, 95f to 54f, 15f to 56f),
            userStroke(1, 55f to 14f, 54f to 97f))
        assertTrue(backwards.strokes[0].score >= 100f)
        assertTrue(backwards.strokes[1].score < 100f)
        assertFalse("score ${backwards.score}", backwards.isCorrect())
    }

    @Test
    fun oneStrokeThroughTwoIdealStrokesIsJoinedAndWrong() {
        // 十 in one stroke: the horizontal, then on to the top without lifting the pen, then down.
        val joined = evaluate(ju(), userStroke(0, 13f to 55f, 96f to 53.5f, 54f to 13f, 54.5f to 98f))
        assertEquals(1, joined.strokes.size)
        assertEquals(0, joined.strokes[0].actualIndex)
        assertTrue(joined.strokes[0].joined)
        assertTrue(joined.strokes[0].score < 100f)
        // The letter has one stroke where it needs two.
        assertFalse("score ${joined.score}", joined.isCorrect())
    }
}
