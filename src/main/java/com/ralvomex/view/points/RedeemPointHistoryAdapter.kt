/*
 * Feeds a RecyclerView with point conversion history rows. The owning fragment assigns the
 * histories list. Each row is inflated from a data-binding card layout and bound by setting its
 * hist variable. Replacing the list does not redraw anything, so the caller must also notify the
 * adapter.
 */
package com.ralvomex.view.points

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.ibm.icu.text.NumberFormat
import com.ralvomex.R
import com.ralvomex.databinding.CardViewConvertItemHistoryBinding
import com.ralvomex.models.points.ConvertItemHistory
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.ViewHolder

class RedeemPointHistoryAdapter(
    val fragment: RedeemPointHistoryFragment
) : MxAdapter<ViewHolder>() {

    var histories: List<ConvertItemHistory> = emptyList()
    private val numberFormat = NumberFormat.getInstance()

    override fun getItemCount() = histories.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A holder whose binding is of another type is left unchanged instead of failing the cast.
        val binding = holder.binding as? CardViewConvertItemHistoryBinding ?: return
        // getOrNull binds null rather than throwing when the position is past the end of the list.
        val history = histories.getOrNull(position)
        binding.hist = history
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<CardViewConvertItemHistoryBinding>(
            layoutInflater,
            R.layout.card_view_convert_item_history,
            parent,
            false
        )
        return ViewHolder(binding)
    }

}
