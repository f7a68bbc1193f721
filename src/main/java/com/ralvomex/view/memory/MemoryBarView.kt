/*
 * Draws a horizontal bar split into coloured segments, one for each memory type, with each
 * segment's width proportional to that type's count in the current MemoryStat. Callers replace the
 * stat through setMemoryStat, which redraws the bar. When no counts are present, the whole bar is
 * filled with the UNKNOWN colour. The stat is saved and restored together with the parent view's
 * state.
 */
package com.ralvomex.view.memory

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View

import com.ralvomex.models.memory.MemoryStat
import com.ralvomex.models.memory.MemoryType

class MemoryBarView : View {
    val paint = Paint();
    val rect = Rect();
    @JvmField var memoryStat = MemoryStat();

    /**
     * Sets the order of the segments from left to right, and which types count toward the total.
     */
    val memoryTypes = arrayListOf(
        MemoryType.MEMORIZED,
        MemoryType.MEMORIZING,
        MemoryType.NOT_MEMORIZED,
        MemoryType.UNKNOWN);

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs : AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs : AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {}

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Only these four types are summed, and a type missing from the data counts as 0.
        val total = memoryTypes.fold(0, { sum, type -> sum + (memoryStat.data.get(type.rawValue) ?: 0)})

        // An empty or all-zero stat still draws a full-width bar, in the UNKNOWN colour.
        if (total == 0) {
            rect.set(0, 0, width, height)
            paint.setColor(MemoryType.UNKNOWN.color)
            canvas.drawRect(rect, paint)
        } else {
            var left = 0
            rect.set(0, 0, width, height)

            // Each type gets a segment proportional to its count, rounded to the nearest pixel
            for(memoryType in memoryTypes) {
                val value = memoryStat.data.get(memoryType.rawValue) ?: 0
                // Zero counts are skipped so they take no pixels and draw no empty rectangle.
                if (value == 0) continue
                // Rounds to the nearest pixel: with width 100 and counts 1 and 2, the widths are
                // 33.8→33 and 67.2→67.
                val w = (value.toFloat() * width.toFloat() / (total).toFloat() + 0.5).toInt()
                rect.set(left, 0, left + w, height)
                paint.setColor(memoryType.color)
                canvas.drawRect(rect, paint)
                // Each segment starts where the previous one ended, so the segments touch.
                left += w
            }
        }
    }

    /**
     * Only a Bundle made by onSaveInstanceState is unpacked, and the parent's state is restored
     * from the "parent" entry.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            super.onRestoreInstanceState(state.getParcelable("parent"))
            val st = state.getSerializable("stat");
            if (st is MemoryStat)
                memoryStat = st
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val state = Bundle();
        state.putParcelable("parent", super.onSaveInstanceState())
        state.putSerializable("stat", memoryStat)
        return state;
    }

    fun setMemoryStat(memoryStat: MemoryStat?) {
        // Null becomes an empty stat, which draws the all-UNKNOWN bar.
        this.memoryStat = memoryStat ?: MemoryStat();
        invalidate()
    }
}
