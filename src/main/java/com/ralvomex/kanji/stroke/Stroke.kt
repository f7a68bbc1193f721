/*
 * Common contract for strokes that expose their shape as a nullable Path.
 */
package com.ralvomex.kanji.stroke

import android.graphics.Path

interface Stroke {
    fun getPath(): Path?
}
