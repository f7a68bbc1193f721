/*
 * Ideal strokes of a reference shape with fixed width and height.
 */
package com.ralvomex.kanji.shape

import com.ralvomex.kanji.stroke.IdealStroke

class IdealShape(val strokes: List<IdealStroke>) {
    val width = 109f
    val height = 109f
}
