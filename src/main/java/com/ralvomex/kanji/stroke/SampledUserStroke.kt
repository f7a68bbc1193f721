/*
 * Holds a user-drawn stroke in native memory: construction creates the handle from a kind plus
 * start and end coordinates, addPoints appends coordinate arrays, and the getters read back the
 * path, the too-short flag and the stored x and y values. delete frees the handle once and zeroes
 * ptr, so finalize after an explicit delete does nothing.
 */
package com.ralvomex.kanji.stroke

import android.graphics.Path

class SampledUserStroke(
    kind: Int,
    startX: Float,
    startY: Float,
    endX: Float,
    endY: Float
) : Stroke {

    var ptr: Long = createNative(kind, startX, startY, endX, endY)

    fun finalize() {
        delete()
    }

    fun delete() {
        if (ptr == 0L) return
        deleteNative(ptr)
        ptr = 0L
    }

    external private fun deleteNative(ptr: Long)

    private external fun createNative(type: Int, startX: Float, startY: Float, endX: Float, endY: Float): Long

    val isTooShort: Boolean get() {
        return isTooShortNative(ptr)
    }

    private external fun isTooShortNative(ptr: Long): Boolean

    override fun getPath(): Path {
        val path = Path()
        getPathNative(ptr, path)
        return path
    }

    private external fun getPathNative(ptr: Long, path: Path)

    /**
     * Reads x and y through two separate native calls and returns them as two lists that belong
     * together.
     */
    fun getPoints(): Pair<List<Float>, List<Float>> {
        val x = getOriginalXNative(ptr).toList()
        val y = getOriginalYNative(ptr).toList()
        return Pair(x, y)
    }

    private external fun getOriginalXNative(ptr: Long): FloatArray

    private external fun getOriginalYNative(ptr: Long): FloatArray

    private external fun addPointsNative(ptr: Long, x: FloatArray, y: FloatArray)

    /**
     * Copies both lists into float arrays and passes them, with the handle, to native code as
     * separate x and y arrays.
     */
    fun addPoints(xs: List<Float>, ys: List<Float>) {
        addPointsNative(ptr, xs.toFloatArray(), ys.toFloatArray())
    }
}
