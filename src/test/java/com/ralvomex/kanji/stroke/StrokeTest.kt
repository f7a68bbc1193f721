/*
 * Checks the kanji stroke classes: reading SVG path data of ideal strokes into Android Paths in
 * shape units of 0 to 109, the short path marking where each stroke starts, refusal of bad path
 * data, and mapping of recorded user points from the view box onto shape units. Each test first
 * loads the native library through loadLibrary(). Bounds are compared within a tolerance chosen
 * per call, since curves and sampling land near but not exactly on the file's coordinates.
 */
package com.ralvomex.kanji.stroke

import android.app.Application
import android.graphics.Path
import android.graphics.RectF
import com.ralvomex.kanji.JniTest
import com.ralvomex.kanji.KanjiTestStrokes.BOX
import com.ralvomex.kanji.KanjiTestStrokes.MARGIN
import com.ralvomex.kanji.KanjiTestStrokes.ju
import com.ralvomex.kanji.KanjiTestStrokes.kuchi
import com.ralvomex.kanji.KanjiTestStrokes.loadLibrary
import com.ralvomex.kanji.KanjiTestStrokes.toView
import com.ralvomex.kanji.KanjiTestStrokes.userStroke
import com.ralvomex.kanji.shape.IdealShapeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StrokeTest {

    @Before
    fun setUp() {
        loadLibrary()
    }

    private fun bounds(path: Path?): RectF {
        val rect = RectF()
        // The !! makes a null path fail the test with an exception rather than an assertion.
        path!!.computeBounds(rect, true)
        return rect
    }

    /**
     * The delta defaults to 0.6 shape units; callers narrow it (0.01 for the flat bottom of 口) or
     * widen it (1 for the bent second stroke).
     */
    private fun assertBounds(left: Float, top: Float, right: Float, bottom: Float, path: Path?, delta: Float = 0.6f) {
        val b = bounds(path)
        assertEquals("left of $b", left, b.left, delta)
        assertEquals("top of $b", top, b.top, delta)
        assertEquals("right of $b", right, b.right, delta)
        assertEquals("bottom of $b", bottom, b.bottom, delta)
    }

    @Test
    fun nativeLibraryAnswers() {
        // The library must be loaded and its JNI call must answer this exact text.
        assertEquals("Hello from C++", JniTest().stringFromJNI())
    }

    @Test
    fun strokeFilesAreReadIntoPathsOfTheirStrokes() {
        val ju = ju()
        assertEquals(2, ju.strokes.size)
        // M13,55 C30,54.5 78,53 96,53.5: the curve stays within its end points' rows here.
        assertBounds(13f, 53.4f, 96f, 55f, ju.strokes[0].getPath())
        // The vertical is nearly straight, so a tighter 0.3 holds.
        assertBounds(54f, 13f, 54.9f, 98f, ju.strokes[1].getPath(), 0.3f)
        // The sampled stroke follows the same line.
        assertBounds(13f, 53.4f, 96f, 55f, ju.strokes[0].sampledStroke.getPath())
        assertBounds(54f, 13f, 54.9f, 98f, ju.strokes[1].sampledStroke.getPath(), 0.3f)

        // Relative commands (m, c, and pairs after m), H and line ends.
        val kuchi = kuchi()
        assertEquals(3, kuchi.strokes.size)
        assertBounds(27f, 30f, 28.5f, 88f, kuchi.strokes[0].getPath(), 0.2f)
        assertBounds(28f, 29f, 81f, 87f, kuchi.strokes[1].getPath(), 1f)
        // The bottom stroke is flat at y 85.5, so its top and bottom match and 0.01 is enough.
        assertBounds(29.5f, 85.5f, 79f, 85.5f, kuchi.strokes[2].getPath(), 0.01f)
        assertBounds(29.5f, 85.5f, 79f, 85.5f, kuchi.strokes[2].sampledStroke.getPath(), 0.01f)
    }

    @Test
    fun theFirstPointPathMarksWhereAndWhichWayAStrokeStarts() {
        val ju = ju()
        // The horizontal starts at 13,55 going right, the vertical at 54,13 going down.
        assertBounds(13f, 55f, 14f, 55f, ju.strokes[0].firstPointPath, 0.1f)
        // Each path spans one unit from the start point in the stroke's direction: x 13 to 14 at y
        // 55 for the horizontal, y 13 to 14 at x 54 for the vertical.
        assertBounds(54f, 13f, 54f, 14f, ju.strokes[1].firstPointPath, 0.1f)
    }

    @Test
    fun pathDataThatIsNotAStrokeIsRefused() {
        // Empty data, a line with no move, a move with one coordinate, an unknown command letter
        // and plain text must each throw IllegalArgumentException; any other exception escapes the
        // loop and fails the test.
        for (bad in listOf("", "L10,10", "M10", "M10,10 X5,5", "hello")) {
            try {
                IdealStrokeReader().read(bad)
                fail("read \"$bad\"")
            } catch (e: IllegalArgumentException) {
            }
        }
        try {
            // Inside a whole file, unreadable path data is reported with the file-level message
            // checked below.
            IdealShapeReader().read("<svg><path d=\"Q1\"/></svg>".byteInputStream())
            fail("a stroke file without a readable stroke")
        } catch (e: IllegalArgumentException) {
            assertEquals("Invalid stroke file.", e.message)
        }
    }

    @Test
    fun userStrokesKeepTheirOriginalPointsAndMapTheBoxOntoTheShape() {
        val stroke = SampledUserStroke(0, MARGIN, MARGIN, BOX, BOX)
        stroke.addPoints(listOf(MARGIN, MARGIN + 10f), listOf(MARGIN + BOX / 2, MARGIN + BOX / 2))
        stroke.addPoints(listOf(MARGIN + BOX), listOf(MARGIN + BOX / 2 + 1f))
        val (xs, ys) = stroke.getPoints()
        // getPoints hands back the points of both batches unchanged, in view pixels.
        assertEquals(listOf(MARGIN, MARGIN + 10f, MARGIN + BOX), xs)
        assertEquals(listOf(MARGIN + BOX / 2, MARGIN + BOX / 2, MARGIN + BOX / 2 + 1f), ys)
        // From the box's left edge to its right edge, across the middle: 0 to 109 in shape units.
        assertBounds(0f, 54.5f, 109f, 54.5f + 109f / BOX, stroke.getPath(), 0.01f)
        assertFalse(stroke.isTooShort)
        stroke.delete()
    }

    @Test
    fun aTapIsTooShortForAStroke() {
        val tap = SampledUserStroke(0, MARGIN, MARGIN, BOX, BOX)
        tap.addPoints(listOf(toView(50f)), listOf(toView(50f)))
        tap.addPoints(listOf(toView(50.5f)), listOf(toView(50f)))
        // Two points half a shape unit apart, about 1.3 px in the view (0.5 × 284 / 109), count as
        // too short.
        assertTrue(tap.isTooShort)

        // A dot, as short as a kanji stroke gets, is a stroke.
        assertFalse(userStroke(0, 50f to 50f, 53f to 54f).isTooShort)
    }
}
