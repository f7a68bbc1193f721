/*
 * Feeds a two-section list: first the limited point balances, then their history entries.
 * SectionAdapter passes in a section index, which is matched against Section.rawValue to choose
 * the row count, header text, card layout and binding code. Both sections get a header and neither
 * gets a footer. Assigning limitedPoints or histories refreshes nothing here, so the caller
 * reloads the section after replacing its list.
 */
package com.ralvomex.view.points

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ibm.icu.text.NumberFormat
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.CardViewLimitedPointHistoryBinding
import com.ralvomex.databinding.CardViewLimitedPointsBinding
import com.ralvomex.databinding.HeaderViewBinding
import com.ralvomex.models.points.LimitedPointHistory
import com.ralvomex.models.points.LimitedPoints
import com.ralvomex.view.util.SectionAdapter
import com.ralvomex.view.util.ViewHolder
import java.security.InvalidParameterException

class LimitedPointHistoryAdapter(
  val fragment: LimitedPointHistoryFragment
): SectionAdapter<ViewHolder>() {

  /**
   * rawValue is the section index, so 0 is POINTS and 1 is HISTORIES. Any other index yields no
   * rows and makes the header, bind and create paths throw InvalidParameterException.
   */
  enum class Section(val rawValue: Int) { POINTS(0), HISTORIES(1) }

  private val numberFormat = NumberFormat.getInstance()
  var limitedPoints: List<LimitedPoints> = listOf()
  var histories: List<LimitedPointHistory> = listOf()

  override fun getSectionCount() = 2

  override fun getItemCountInSection(section: Int): Int {
    return when (section) {
      Section.POINTS.rawValue -> limitedPoints.size
      Section.HISTORIES.rawValue -> histories.size
      else -> 0
    }
  }

  override fun updateSectionHeader(binding: HeaderViewBinding, section: Int) {
    when (section) {
      // The points header is left as inflated; only the history header gets a title and has its
      // icon hidden.
      Section.POINTS.rawValue -> {}
      Section.HISTORIES.rawValue -> {
        binding.titleText.text = MxApp.context.getString(R.string.history)
        binding.icon.visibility = View.GONE
      }
      else -> throw InvalidParameterException()
    }
  }

  override fun hasHeader(section: Int) = true

  override fun hasFooter(section: Int) = false

  override fun onBindViewHolder(holder: ViewHolder, section: Int, row: Int) {
    when (section) {
      Section.POINTS.rawValue -> {
        // A holder with any other binding type is left unbound rather than failing.
        val binding = holder.binding as? CardViewLimitedPointsBinding ?: return

        val points = limitedPoints[row]

        binding.points = points
        binding.executePendingBindings()
      }
      Section.HISTORIES.rawValue -> {
        val binding = holder.binding as? CardViewLimitedPointHistoryBinding ?: return
        val hist = histories[row]

        binding.hist = hist
        binding.dateTime.text = hist.createdAtString
        // valueDiff is formatted with the default locale's grouping, so 12345 becomes 12,345 in an
        // English locale.
        binding.point.text = numberFormat.format(hist.valueDiff)

        binding.executePendingBindings()
      }
      else -> throw InvalidParameterException()
    }
  }

  override fun onCreateRowViewHolder(parent: ViewGroup, section: Int): ViewHolder {
    return when (section) {
      Section.POINTS.rawValue -> {
        val binding: CardViewLimitedPointsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.card_view_limited_points,
            parent,
            false
        )
        ViewHolder(binding)
      }
      Section.HISTORIES.rawValue -> {
        val binding: CardViewLimitedPointHistoryBinding = DataBindingUtil.inflate(
          LayoutInflater.from(parent.context),
            R.layout.card_view_limited_point_history,
            parent,
            false
        )
        ViewHolder(binding)
      }
      else -> throw InvalidParameterException()
    }
  }

}
