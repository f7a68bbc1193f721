/*
 * Shows point history entries as cards, one per element of histories, each with its date text and
 * its formatted point change. Assigning histories refreshes nothing by itself, so the caller
 * notifies the adapter afterwards.
 */
package com.ralvomex.view.points

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ibm.icu.text.NumberFormat
import com.ralvomex.R
import com.ralvomex.databinding.CardViewPointHistoryBinding
import com.ralvomex.models.points.PointHistory
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.ViewHolder

class MonoPointHistoryAdapter(
  val fragment: MonoPointHistoryFragment
): MxAdapter<ViewHolder>() {

  private val numberFormat = NumberFormat.getInstance()
  var histories: List<PointHistory> = emptyList()

  override fun getItemCount(): Int {
    return histories.size
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val binding = holder.binding as? CardViewPointHistoryBinding ?: return
    // getOrNull gives null instead of throwing when position is outside the list.
    val hist = histories.getOrNull(position)
    binding.hist = hist
    binding.dateTime.setText(hist?.createdAtString)
    // The change uses the default locale's grouping, so 1500 shows as 1,500 in an English locale.
    binding.point.setText(numberFormat.format(hist?.valueDiff))
    binding.executePendingBindings()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding: CardViewPointHistoryBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.card_view_point_history,
            parent,
            false
    )
    return ViewHolder(binding)
  }
}
