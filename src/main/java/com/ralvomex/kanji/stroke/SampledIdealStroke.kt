/*
 * Owns a native sampled-stroke handle: getPath fills a new Path from it, and delete frees it once,
 * zeroing ptr so finalize then does nothing.
 */
package com.ralvomex.kanji.stroke

import android.graphics.Path

class SampledIdealStroke(
    var ptr: Long
) : Stroke {

    external private fun deleteNative(ptr: Long)

    fun delete() {
        if (ptr == 0L) return
        deleteNative(ptr)
        ptr = 0L
    }

    private external fun getPathNative(ptr: Long, path: Path)

    fun finalize() {
        delete()
    }

    override fun getPath(): Path {
        val path = Path()
        getPathNative(ptr, path)
        return path
    }
}
