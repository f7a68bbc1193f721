/*
 * Draws a draggable thumb on a track beside a RecyclerView: dragging the thumb scrolls the list,
 * and list scrolls move the thumb. setRecyclerView attaches a scroll listener and an adapter
 * observer and detaches both from any previous list; onDetachedFromWindow removes them as well.
 * onSizeChanged stores the track height that both mappings need. While the thumb is held it is
 * marked selected, so scroll callbacks stop repositioning it under the finger.
 */
package com.ralvomex.view.util

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvomex.R

class RecyclerViewFastScroller @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Track height in pixels, zero until the first onSizeChanged.
     */
    private var scrollerHeight = 0
    /**
     * Distance from the thumb's top to the finger, so the thumb keeps its grab point instead of
     * jumping.
     */
    private var touchDiff = 0f
    /**
     * True once a drag has moved past TOUCH_SLOP; cleared on up or cancel.
     */
    var scrolling = false
    private var recyclerView: RecyclerView? = null
    private var handle: View? = null
    private var isInitialized = false
    private val observer: RecyclerView.AdapterDataObserver
    /**
     * Starts at Int.MAX_VALUE and is narrowed the first time setRecyclerViewPosition runs.
     */
    var visibleCount: Int
    private val onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            updateHandlePosition()
        }
    }

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.recycler_view_fast_scroller, this, true)
        handle = findViewById<View>(R.id.thumb_fast_scroller)
        init()
        observer = object : RecyclerView.AdapterDataObserver() {
            // Only onChanged is overridden, so only full data-set change notifications update
            // visibility.
            override fun onChanged() {
                val count = recyclerView?.adapter?.itemCount ?: 0
                checkHideFastScroller(count)
            }
        }
        visibleCount = Int.MAX_VALUE
    }

    /**
     * Clamps value into min..max, e.g. min 0, max 9, value 12 gives 9; if max is below min the
     * result is max.
     */
    private fun getValueInRange(min: Int, max: Int, value: Int): Int {
        val minimum = Math.max(min, value)
        return Math.min(minimum, max)
    }

    private fun getValueInRange(min: Float, max: Float, value: Float): Float {
        val minimum = Math.max(min, value)
        return Math.min(minimum, max)
    }

    private fun isOnHandle(event: MotionEvent): Boolean {
        val rect = Rect()
        // Hit rect and event coordinates are both relative to this view; with no handle the rect
        // stays empty and nothing hits.
        handle?.getHitRect(rect)
        return rect.contains(event.x.toInt(), event.y.toInt())
    }

    private fun setHandlePosition(y: Float) {

        handle?.let {
            val scrollerHeightF = scrollerHeight.toFloat()
            val handleHeight = it.height.toFloat()
            // Keeps the thumb's top between 0 and track height minus thumb height.
            val position =
                getValueInRange(0f, scrollerHeightF - handleHeight, y)
            it.y = position
        }
    }

    private fun setRecyclerViewPosition() {
        val rv = recyclerView
        if (rv != null) {
            val itemCount = rv.adapter?.itemCount ?: 0

            val handleHeight = handle!!.height.toFloat()
            val proportion: Double
            // Example: track 1000, thumb 100; y 450 gives 0.5, and y 896 is at least 1000 - 5 -
            // 100 = 895, so it snaps to 1.0.
            if (handle!!.y == 0f) {
                proportion = 0.0
            } else if (handle!!.y >= scrollerHeight - TRACK_SNAP_RANGE - handleHeight) {
                proportion = 1.0
            } else {
                proportion = handle!!.y / (scrollerHeight - handleHeight).toDouble()
            }

            val lm = rv.layoutManager

            val llm = if (lm is LinearLayoutManager) lm else null

            val scrollToItemHeight = rv.getChildAt(0)?.height ?: 0

            // Last minus first visible position, one less than the rows shown; 0 when the layout
            // manager is not linear.
            val visibleItems = (llm?.findLastVisibleItemPosition() ?: 0) - (llm?.findFirstVisibleItemPosition() ?: 0)

            // Grows only when visibleItems exceeds it by at least 3, else takes the smaller: from
            // 8, 10 visible keeps 8, 12 visible gives 12.
            visibleCount = if (visibleCount + 3 <= visibleItems) visibleItems
            else minOf(visibleCount, visibleItems)

            // Example: 100 items, visibleCount 10, proportion 0.505 gives 45.45, so item 45 is
            // shifted up by 0.45 of the first child's height.
            val targetPos = proportion * (itemCount - visibleCount)
            val position = getValueInRange(0, itemCount - 1, targetPos.toInt())
            val offset =
                scrollToItemHeight * minOf(maxOf((targetPos - position).toDouble(), 0.0), 1.toDouble())
            // A negative offset puts the item's top above the list's top; with no
            // LinearLayoutManager nothing scrolls.
            llm?.scrollToPositionWithOffset(position, -offset.toInt())
        }
    }

    private fun updateHandlePosition() {
        var position: Float
        // A held thumb follows the finger, not the list.
        if (handle?.isSelected == true) {
            return
        }
        val rv = recyclerView
        val scrollOffset = rv?.computeVerticalScrollOffset() ?: 0
        val scrollRange =
            (rv?.computeVerticalScrollRange() ?: 0) - (rv?.height ?: 0)
        // Example: range 5000, list height 1000, offset 2000 gives 0.5, so on a 1000 track with a
        // 100 thumb the top lands at 450.
        position = scrollOffset.toFloat() / scrollRange.toFloat()
        setHandlePosition((scrollerHeight - handle!!.height).toFloat() * position)
    }

    fun checkHideFastScroller(itemCount: Int) {
        // Lists with fewer than DISPLAY_LOWEST_VALUE items hide the whole scroller.
        if (itemCount < DISPLAY_LOWEST_VALUE) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
        }
    }

    fun init() {
        // Repeated calls, including the one from the constructor, do nothing after the first.
        if (isInitialized) {
            return
        }
        isInitialized = true
        orientation = HORIZONTAL
        clipChildren = false
    }

    /**
     * The list reference is dropped too, so setRecyclerView must be called again after
     * reattaching.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (recyclerView != null) {
            recyclerView!!.removeOnScrollListener(onScrollListener)
            recyclerView!!.adapter?.unregisterAdapterDataObserver(observer)
            recyclerView = null
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scrollerHeight = h
        updateHandlePosition()
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Down is claimed only on the thumb; otherwise later move events of that gesture
                // do not reach this view.
                if (isOnHandle(ev)) {
                    recyclerView?.stopScroll()
                    handle!!.isSelected = true
                    touchDiff = ev.y - handle!!.y
                    return true
                }
                return false
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                handle!!.isSelected = false
                scrolling = false
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val y = ev.y
                // Until the finger moves 15 px from where the grab implies, nothing scrolls.
                if (!scrolling && Math.abs(y - touchDiff - handle!!.y) < TOUCH_SLOP) {
                    return true
                }
                if (!scrolling) {
                    scrolling = true
                    // Re-basing here keeps the thumb from jumping by the slop distance when the
                    // drag begins.
                    touchDiff = y - handle!!.y
                }
                setHandlePosition(y - touchDiff)
                setRecyclerViewPosition()
                return true
            }
        }
        return if (scrolling) {
            true
        } else {
            super.onTouchEvent(ev)
        }
    }

    fun setRecyclerView(recyclerView: RecyclerView?) {
        val currentRecyclerView = this.recyclerView
        // Compared by identity; the observer goes on whatever adapter the list has at this call.
        if (currentRecyclerView !== recyclerView) {
            if (this.recyclerView != null) {
                this.recyclerView!!.removeOnScrollListener(onScrollListener)
                this.recyclerView!!.adapter?.unregisterAdapterDataObserver(observer)
            }
            this.recyclerView = recyclerView
            if (recyclerView != null) {
                recyclerView.isVerticalScrollBarEnabled = false
                recyclerView.addOnScrollListener(onScrollListener)
                recyclerView.adapter?.registerAdapterDataObserver(observer)
            }
            val itemCount = recyclerView?.adapter?.itemCount ?: 0
            checkHideFastScroller(itemCount)
        }
    }

    companion object {
        /**
         * Pixel thresholds: snap-to-end distance, drag slop, and the item count needed to show the
         * scroller.
         */
        private val TRACK_SNAP_RANGE: Int = 5
        private val DISPLAY_LOWEST_VALUE: Int = 20
        private val TOUCH_SLOP: Int = 15
    }
}
