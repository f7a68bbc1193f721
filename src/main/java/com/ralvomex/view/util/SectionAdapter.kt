/*
 * Flattens sections, each with an optional header, its rows and an optional footer, into the
 * single position list a RecyclerView uses. A cached list of SectionInfo records where each
 * section starts and how many positions it takes. getItemCount builds that list when it is empty,
 * and each position lookup finds the section in it, then asks whether the position is that
 * section's header, footer or a row. Subclasses supply counts and holders through the abstract
 * methods. After their data changes they must call reload, reloadSection or insertedToSection,
 * because the cache is otherwise only built when empty.
 */
package com.ralvomex.view.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralvomex.R
import com.ralvomex.databinding.HeaderViewBinding

abstract class SectionAdapter<VH : RecyclerView.ViewHolder> : MxAdapter<RecyclerView.ViewHolder>() {
    /**
     * One entry per section, in section order. Each entry's start equals the previous entry's end,
     * so the entries cover positions 0 until getItemCount with no gaps.
     */
    private val sectionInfo: ArrayList<SectionInfo> = ArrayList()

    abstract fun getSectionCount(): Int

    abstract fun getItemCountInSection(section: Int): Int

    abstract fun hasHeader(section: Int): Boolean

    abstract fun hasFooter(section: Int): Boolean

    abstract fun onCreateRowViewHolder(parent: ViewGroup, section: Int): VH

    abstract fun onBindViewHolder(holder: VH, section: Int, row: Int)

    final override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    private fun getSection(position: Int): Int {
        // Returns the first section whose end lies past the position, which is the section
        // containing it because sections are contiguous. Empty sections have end equal to start
        // and are skipped. Example: totals 3 and 5 give ends 3 and 8, so position 4 maps to
        // section 1.
        return sectionInfo.indexOfFirst { position < it.end }
    }

    open fun updateSectionHeader(binding: HeaderViewBinding, position: Int) {
        binding.titleText.text = ""
        binding.showMore = false
    }

    open fun onCreateHeaderViewHolder(parent: ViewGroup?, section: Int): RecyclerView.ViewHolder {
        val headerBinding: HeaderViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent?.context), R.layout.header_view, parent, false)
        headerBinding.showMore = false
        return ViewHolder(headerBinding)
    }

    /**
     * Throws unless overridden, so any subclass whose hasFooter returns true must override both
     * this and onBindFooterViewHolder.
     */
    open fun onCreateFooterViewHolder(parent: ViewGroup?, section: Int): VH {
        throw NotImplementedError()
    }

    fun getSectionFromViewType(viewType: Int): Int {
        return viewType ushr 2
    }

    // The view type keeps the section in the upper bits and the kind (0 row, 1 header, 2 footer) in the lowest two bits.
    final override fun getItemViewType(position: Int): Int {
        val section = getSection(position)
        val sectionInfo = this.sectionInfo[section]
        return when {
            sectionInfo.isHeader(position) -> (section shl 2) or 1
            sectionInfo.isFooter(position) -> (section shl 2) or 2
            else -> (section shl 2) or 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Example: a header in section 3 has view type (3 shl 2) or 1 = 13; 13 and 0b11 gives kind
        // 1, and 13 ushr 2 gives section 3.
        val kind = viewType and 0b11
        val section = getSectionFromViewType(viewType)
        return when (kind) {
            0   -> onCreateRowViewHolder(parent, section)
            1   -> onCreateHeaderViewHolder(parent, section)
            else -> onCreateFooterViewHolder(parent, section)
        }
    }

    open fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, section: Int) {
        if (holder !is ViewHolder) throw IllegalStateException()
        val headerBinding = holder.binding
        if (headerBinding !is HeaderViewBinding) throw IllegalStateException()
        updateSectionHeader(headerBinding, section)
        // Applies the binding at once so the header shows its new values in this layout pass.
        headerBinding.executePendingBindings()
    }

    open fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder, section: Int) {
        throw NotImplementedError()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val section = getSection(position)
        val sectionInfo = this.sectionInfo[section]
        when {
            sectionInfo.isHeader(position) -> onBindHeaderViewHolder(holder, section)
            sectionInfo.isFooter(position) -> onBindFooterViewHolder(holder, section)
            else -> {
                @Suppress("UNCHECKED_CAST")
                val rowHolder = holder as? VH
                rowHolder?.let {
                    onBindViewHolder(rowHolder, section, sectionInfo.getRow(position))
                }
            }
        }
    }

    override fun getItemCount(): Int {
        if (sectionInfo.isEmpty()) {
            updateSectionInfo()
        }
        return sectionInfo.sumBy { it.totalCount }
    }

    private fun updateSectionInfo() {
        sectionInfo.clear()
        var itemCount = 0
        (0 until getSectionCount()).forEach { section ->
            val info = SectionInfo(getItemCountInSection(section), itemCount, hasHeader(section), hasFooter(section))
            sectionInfo.add(info)
            itemCount += info.totalCount
        }
    }

    fun reloadSection(section: Int) {
        // An index past the cached sections cannot be compared with an earlier state, so the whole
        // list is rebuilt and refreshed.
        if (section >= sectionInfo.size) {
            reload()
            return
        }
        val prevInfo = sectionInfo[section]
        updateSectionInfo()
        val newInfo = sectionInfo[section]
        // Only this section is taken to have changed size. Growth is reported as an insert at the
        // old end, shrinkage as a removal at the new end, and the overlapping range is marked
        // changed. Example: start 4 with total 3 growing to 5 inserts 2 at position 7 and changes
        // positions 4 to 6.
        when {
            prevInfo.totalCount == newInfo.totalCount -> notifyItemRangeChanged(prevInfo.start, prevInfo.totalCount)
            prevInfo.totalCount == 0 -> notifyItemRangeInserted(prevInfo.start, newInfo.totalCount)
            prevInfo.totalCount > newInfo.totalCount -> {
                notifyItemRangeRemoved(newInfo.end, prevInfo.totalCount - newInfo.totalCount)
                notifyItemRangeChanged(newInfo.start, newInfo.totalCount)
            }
            prevInfo.totalCount < newInfo.totalCount -> {
                notifyItemRangeInserted(prevInfo.end, newInfo.totalCount - prevInfo.totalCount)
                notifyItemRangeChanged(prevInfo.start, prevInfo.totalCount)
            }
            else -> notifyDataSetChanged()
        }
    }

    fun reloadSections(sectionStart: Int, sectionEnd: Int) {
        reload()
    }

    fun insertedToSection(section: Int) {
        if (section >= sectionInfo.size) {
            reload()
            return
        }
        val prevInfo = sectionInfo[section]
        updateSectionInfo()
        val newInfo = sectionInfo[section]
        // Nothing is reported if the section did not grow, and new positions are taken to be
        // appended at the section's old end.
        if (prevInfo.totalCount < newInfo.totalCount) {
            notifyItemRangeInserted(prevInfo.end, newInfo.totalCount - prevInfo.totalCount)
        }
    }

    fun getSectionAndRow(position: Int): Pair<Int, Int> {
        val section = getSection(position)
        val info = sectionInfo[section]
        return if (info.isHeader(position) || info.isFooter(position)) {
            section to -1
        } else {
            section to info.getRow(position)
        }
    }

    fun reload() {
        updateSectionInfo()
        notifyDataSetChanged()
    }

    fun notifyItemChanged(section: Int, row: Int) {
        val info = sectionInfo[section]
        notifyItemChanged(info.getPosition(row))
    }

    fun notifyItemMoved(fromSection: Int, fromRow: Int, toSection: Int, toRow: Int) {
        val fromSectionInfo = sectionInfo[fromSection]
        val fromPosition = fromSectionInfo.getPosition(fromRow)
        val toSectionInfo = sectionInfo[toSection]
        notifyItemMoved(fromPosition, toSectionInfo.getPosition(toRow))
    }
}
