/*
 * Wraps a native stroke handle held in ptr: each path getter fills a fresh android Path natively,
 * and sampledStroke wraps a newly returned native handle in its own SampledIdealStroke.
 */
package com.ralvomex.kanji.stroke

import android.graphics.Path

class IdealStroke(
    var ptr: Long
) : Stroke {

    external private fun deleteNative(ptr: Long)

    /**
     * Frees the handle once; zeroing ptr makes later calls, finalize included, return early.
     */
    fun delete() {
        if (ptr == 0L) return
        deleteNative(ptr)
        ptr = 0L
    }

    private external fun getPathNative(ptr: Long, path: Path)

    private external fun getFirstPointPathNative(ptr: Long, path: Path)

    private external fun getSampledStrokeNative(ptr: Long): Long

    fun finalize() {
        delete()
    }

    override fun getPath(): Path {
        val path = Path()
        getPathNative(ptr, path)
        return path
    }

    val firstPointPath: Path get() {
        val path = Path()
        getFirstPointPathNative(ptr, path)
        return path
    }

    val sampledStroke: SampledIdealStroke get() {
        val sampledStrokePtr = getSampledStrokeNative(ptr)
        return SampledIdealStroke(sampledStrokePtr)
    }

}
