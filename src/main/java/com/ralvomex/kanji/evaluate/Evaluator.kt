/*
 * Wraps a native evaluation result behind a single handle: evaluate compares an ideal shape's
 * sampled strokes with the user's strokes natively and keeps the returned handle, and the result
 * and score getters then read from it. A new evaluation, an explicit delete, or finalization
 * releases the previous native result, and the handle is reset to zero so a second release is
 * skipped.
 */
package com.ralvomex.kanji.evaluate

import com.ralvomex.kanji.shape.IdealShape
import com.ralvomex.kanji.shape.UserShape

class Evaluator() {
    // Handle to the native evaluation result; 0 when nothing is held
    private var resultPtr: Long = 0

    protected fun finalize() {
        delete()
    }

    fun delete() {
        if (resultPtr == 0L) return
        deleteNative(resultPtr)
        resultPtr = 0
    }

    fun evaluate(ideal: IdealShape, user: UserShape) {
        // Free any earlier native result first so replacing the handle does not leave it
        // unreleased.
        delete()
        resultPtr = evaluateNative(
                ideal.strokes.map { it.sampledStroke.ptr }.toLongArray(),
                user.strokes.map { it.ptr }.toLongArray())
    }

    /**
     * Copies the native result into a serializable object, one UserStrokeResult per user stroke,
     * recording its index, points, score, matched ideal index and joined flag.
     */
    val result: EvalLetterResult
        get() {
            val strokeSize = getStrokeCountNative(resultPtr)
            val result = EvalLetterResult()
            result.version = 0
            result.score = getScoreNative(resultPtr)
            for (i in 0 until strokeSize) {
                val strokeResult = UserStrokeResult()
                strokeResult.inputIndex = i
                strokeResult.xs.addAll(getStrokeXsNative(resultPtr, i).toList())
                strokeResult.ys.addAll(getStrokeYsNative(resultPtr, i).toList())
                strokeResult.score = getStrokeScoreNative(resultPtr, i)
                strokeResult.actualIndex = getStrokeMatchedIndexNative(resultPtr, i)
                strokeResult.joined = isStrokeJoinedNative(resultPtr, i)
                result.strokes.add(strokeResult)
            }
            return result
        }

    val score: Float
        get() = getScoreNative(resultPtr)

    private external fun evaluateNative(idealStrokePtrs: LongArray, userStrokePtr: LongArray): Long

    private external fun deleteNative(ptr: Long)

    private external fun getStrokeCountNative(ptr: Long): Int

    private external fun getScoreNative(ptr: Long): Float

    private external fun getStrokeXsNative(ptr: Long, index: Int): IntArray

    private external fun getStrokeYsNative(ptr: Long, index: Int): IntArray

    private external fun getStrokeScoreNative(ptr: Long, index: Int): Float

    private external fun getStrokeMatchedIndexNative(ptr: Long, index: Int): Int

    private external fun isStrokeJoinedNative(ptr: Long, index: Int): Boolean
}
