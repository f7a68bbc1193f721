/*
 * Holds the sizes, colours and flags used to measure and draw formula views.
 */
package com.ralvomex.math.view

data class MathMLViewConfig(
    val scale: Int = 4,
    val baseHeight: Int = 20 * scale,
    val baseHSpace: Int = 2 * scale,
    val baseVSpace: Int = 2 * scale,
    val drawCursor: Boolean = false,
    val focusedBgColor: Int,
    val focusedBorderColor: Int,
    val textColor: Int,
    val hintTextColor: Int,
    val primaryColor: Int,
    val accentColor: Int,
    val editable: Boolean
) {
    /**
     * Each step shrinks baseHeight by 2*scale, down to a floor of 12*scale; with scale 4, 80
     * becomes 72.
     */
    fun getSmaller(i: Int = 1): MathMLViewConfig {
        return copy(baseHeight = Math.max(baseHeight - i * 2 * scale, 12 * scale))
    }
}
