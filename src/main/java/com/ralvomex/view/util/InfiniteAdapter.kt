/*
 * Wraps another RecyclerView adapter and adds one loading row after its items, so more data can be
 * requested as the user scrolls near the end. Positions below lastItemCount are forwarded to the
 * wrapped adapter. The position past them is the loading row, marked with view type -1 and built
 * from the card_view_loading layout. lastItemCount holds the wrapped count seen by the last
 * getItemCount or notify call, and the notifyDataAddedTo methods compare against it to send range
 * inserts. Subclasses override prefetch, which is called during binding once a bound position is
 * within prefetchBefore of the end.
 */
package com.ralvomex.view.util

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.ralvomex.R
import com.ralvomex.databinding.CardViewLoadingBinding

import java.util.concurrent.atomic.AtomicBoolean

/**
 * RecyclerView.Adapter wrapper for infinite scroll.
 * @param adapter The parent adapter to wrap.
 * @param prefetchBefore The number of items before the prefetching starts.
 */
open class InfiniteAdapter<VH : RecyclerView.ViewHolder>
constructor(
    val adapter: RecyclerView.Adapter<VH>,
    val prefetchBefore: Int = 5
) : MxAdapter<RecyclerView.ViewHolder>() {

    val loading = AtomicBoolean(false)
    /**
     * Boundary between forwarded positions and the loading row; refreshed by getItemCount and the
     * notify methods.
     */
    private var lastItemCount = 0
    var hasLoading = true
        set(has) {
            // Setting the same value returns early, so no duplicate insert or remove is sent.
            if (field == has)
                return
            field = has
            // itemCount already reflects the new value here: with 10 items, turning on gives
            // itemCount 11 and inserts at 10, and turning off gives itemCount 10 and removes at
            // 10.
            if (has)
                notifyItemInserted(itemCount - 1)
            else
                notifyItemRemoved(itemCount)
        }

    override fun getItemCount(): Int {
        val itemCount = adapter.itemCount
        // Side effect: every count query updates the boundary used by getItemId, getItemViewType
        // and binding.
        lastItemCount = itemCount
        if (hasLoading)
            return itemCount + 1
        return itemCount
    }

    override fun getItemId(position: Int): Long {
        if (position >= lastItemCount)
            return super.getItemId(position)
        return adapter.getItemId(position)
    }

    /**
     * Final so the -1 marker can't be overridden; the wrapped adapter must not use -1 as one of
     * its own view types.
     */
    final override fun getItemViewType(position: Int): Int {
        if (position >= lastItemCount)
            return -1
        return adapter.getItemViewType(position)
    }

    fun notifyDataAddedToHead() {
        // A negative count means items were removed, which a range insert can't express, so the
        // whole list is refreshed. Example: 20 before and 25 now inserts positions 0 to 4.
        val count = adapter.itemCount - lastItemCount
        if (count < 0)
            notifyDataSetChanged()
        else {
            lastItemCount = adapter.itemCount
            notifyItemRangeInserted(0, count)
        }
    }

    fun notifyDataAddedToTail() {
        val count = adapter.itemCount - lastItemCount
        if (count < 0)
            notifyDataSetChanged()
        else {
            // Example: 20 before and 25 now inserts positions 20 to 24, and the loading row, now
            // at 25, is rebound so that its bind runs the prefetch check again.
            val last = lastItemCount
            lastItemCount = adapter.itemCount
            notifyItemRangeInserted(last, count)
            if (hasLoading)
                notifyItemChanged(last + count)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        adapter.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With prefetchBefore 5 and 20 items, binding position 15 or later calls prefetch, and it
        // does so on every such bind, so prefetch must tolerate repeated calls.
        if (position + prefetchBefore >= lastItemCount && hasLoading)
            prefetch()
        if (position >= lastItemCount)
            return
        // Unchecked cast; any holder at a position below the boundary was created by the wrapped
        // adapter.
        adapter.onBindViewHolder(holder as VH, position)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads are dropped, so a partial update always becomes a full bind.
        onBindViewHolder(holder, position)
    }

    open fun prefetch() {}

    fun onCreateLoadingViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val binding: CardViewLoadingBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent?.context),
            R.layout.card_view_loading,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == -1)
            return onCreateLoadingViewHolder(parent)
        return adapter.onCreateViewHolder(parent, viewType)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        adapter.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        // Loading-row holders are kept away from the wrapped adapter, which never created them.
        if (holder.itemViewType == -1)
            return super.onFailedToRecycleView(holder)
        return adapter.onFailedToRecycleView(holder as VH)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder.itemViewType == -1)
            return
        adapter.onViewAttachedToWindow(holder as VH)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder.itemViewType == -1)
            return
        adapter.onViewDetachedFromWindow(holder as VH)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder.itemViewType == -1)
            return
        adapter.onViewRecycled(holder as VH)
    }

    /**
     * Forwards the setting to the wrapped adapter only and does not call super.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        adapter.setHasStableIds(hasStableIds)
    }
}
