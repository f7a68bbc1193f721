/*
 * Maps each memory classification to the drawable, colors, label and score used to show it,
 * reading resources through the app-wide context. INVALID has no resources and yields null, -1 or
 * an empty string instead.
 */
package com.ralvomex.models.memory

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.ralvomex.MxApp
import com.ralvomex.R

/**
 * MemoryTypeHelper.getStats counts each type under its rawValue, so the numbers must stay
 * distinct.
 */
enum class MemoryType(val rawValue: Int) {
    MEMORIZED(0),
    MEMORIZING(1),
    NOT_MEMORIZED(2),
    UNKNOWN(3),
    INVALID(4);

    val drawable: Drawable?
        get() = when (this) {
            MEMORIZED -> ContextCompat.getDrawable(MxApp.context, R.drawable.circular_progress_bar_memorized)
            MEMORIZING -> ContextCompat.getDrawable(MxApp.context, R.drawable.circular_progress_bar_memorizing)
            NOT_MEMORIZED -> ContextCompat.getDrawable(MxApp.context, R.drawable.circular_progress_bar_not_memorized)
            UNKNOWN -> ContextCompat.getDrawable(MxApp.context, R.drawable.circular_progress_bar_unknown)
            MemoryType.INVALID -> null
        }

    val color: Int
        get() = when (this) {
            MEMORIZED -> ContextCompat.getColor(MxApp.context, R.color.colorMemoried)
            MEMORIZING -> ContextCompat.getColor(MxApp.context, R.color.colorMemorizing)
            NOT_MEMORIZED -> ContextCompat.getColor(MxApp.context, R.color.colorNotMemoried)
            UNKNOWN -> ContextCompat.getColor(MxApp.context, R.color.colorUnkwown)
            // INVALID returns -1 rather than a resource color; as an ARGB int, -1 is opaque white.
            MemoryType.INVALID -> -1
        }

    val importantWordBackgroundColor: Int
        get() = when (this) {
            MEMORIZED -> ContextCompat.getColor(MxApp.context, R.color.colorImportantMemorized)
            MEMORIZING -> ContextCompat.getColor(MxApp.context, R.color.colorImportantMemorizing)
            NOT_MEMORIZED -> ContextCompat.getColor(MxApp.context, R.color.colorImportantNotMemorized)
            UNKNOWN -> ContextCompat.getColor(MxApp.context, R.color.colorImportantUnknown)
            MemoryType.INVALID -> -1
        }

    /**
     * MEMORIZED is worth 3 and MEMORIZING is worth 1. NOT_MEMORIZED, UNKNOWN and INVALID all score
     * 0.
     */
    val score: Int
        get() = when (this) {
            MEMORIZED -> 3
            MEMORIZING-> 1
            else -> 0
        }

    /**
     * Each getter resolves its resource on every access rather than caching it.
     */
    val label: String
        get() = when (this) {
            MEMORIZED -> MxApp.context.getString(R.string.chart_memorized)
            MEMORIZING -> MxApp.context.getString(R.string.chart_in_progress)
            NOT_MEMORIZED -> MxApp.context.getString(R.string.chart_not_memorizd)
            UNKNOWN -> MxApp.context.getString(R.string.chart_unknown)
            MemoryType.INVALID -> ""
        }
}
