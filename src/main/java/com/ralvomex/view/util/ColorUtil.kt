/*
 * Maps a numeric seed onto a fixed palette of twelve colors, so the same seed always gives the
 * same color.
 */
package com.ralvomex.view.util

import android.graphics.Color

class ColorUtil {
    companion object {
        private val colors: ArrayList<Int> = arrayListOf(
            Color.rgb(0xFF, 0x26, 0x00),
            Color.rgb(0xFF, 0x93, 0x00),
            Color.rgb(0x00, 0x96, 0xFF),
            Color.rgb(0x94, 0x90, 0x00),
            Color.rgb(0x4F, 0x8F, 0x00),
            Color.rgb(0xEA, 0xC4, 0x70),
            Color.rgb(0x00, 0x90, 0x51),
            Color.rgb(0x00, 0x9D, 0xA0),
            Color.rgb(0x04, 0x33, 0xFF),
            Color.rgb(0x94, 0x37, 0xFF),
            Color.rgb(0x94, 0x21, 0x93),
            Color.rgb(0xFF, 0x2F, 0x92)
        )

        /**
         * For example, seed -14 becomes 14, and 14 % 12 = 2 picks the third color. The second
         * modulo moves a negative remainder into range, which happens for Long.MIN_VALUE because
         * its negation stays negative.
         */
        fun random(seed: Long): Int {
            val s = (if (seed < 0) -seed else seed) % colors.size
            return colors[((s + colors.size) % colors.size).toInt()]
        }
    }
}
