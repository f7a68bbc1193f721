/*
 * Per-stroke evaluation outcome that can also draw itself as a polyline through its integer
 * points.
 */
package com.ralvomex.kanji.evaluate

import android.graphics.Path

import com.ralvomex.kanji.stroke.Stroke

import java.io.Serializable

class UserStrokeResult : Stroke, Serializable {
    var inputIndex = 0
    var actualIndex = 0
    var xs = ArrayList<Int>()
    var ys = ArrayList<Int>()
    var score = 0f
    var joined = false

    override fun getPath(): Path? {
        val path = Path()
        // Needs at least two points and equal xs/ys lengths, otherwise no path.
        if (xs.size < 2 || xs.size != ys.size) {
            return null
        }
        // Points are scaled down by NORMALIZER, e.g. (545, 230) becomes (54.5, 23.0).
        path.moveTo(xs.first().toFloat() / NORMALIZER, ys.first().toFloat() / NORMALIZER)
        for (i in 1 until xs.size) {
            path.lineTo(xs[i].toFloat() / NORMALIZER, ys[i].toFloat() / NORMALIZER)
        }
        return path
    }

    companion object {
        var NORMALIZER = 10f
            private set
    }
}
