/*
 * Lists study plans as cards under one header in a single section and has no footer. Each card
 * binds a plan's today log, progress and plan info, and a tap on a card is forwarded to the owning
 * ChoosePlanFragment through onPlanChosen.
 */
package com.ralvomex.view.study

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.CardViewChooseStudyPlanBinding
import com.ralvomex.databinding.HeaderViewBinding
import com.ralvomex.models.book.Book
import com.ralvomex.view.util.SectionAdapter
import com.ralvomex.view.util.ViewHolder

class PlansAdapter(val fragment: ChoosePlanFragment) : SectionAdapter<ViewHolder>() {
    /**
     * Each entry becomes one row of the only section, and the row count is read from this list, so
     * replacing the list changes the rows.
     */
    var plans: List<Data> = emptyList()

    var book: Book? = null


    override fun getSectionCount(): Int = 1

    override fun getItemCountInSection(section: Int): Int = plans.size

    override fun hasHeader(section: Int): Boolean = true

    override fun updateSectionHeader(binding: HeaderViewBinding, section: Int) {
        with(binding) {
            showMore = false
            titleText.text = fragment.getString(R.string.choose_study_plan)
        }
    }

    override fun hasFooter(section: Int): Boolean = false

    override fun onCreateRowViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<CardViewChooseStudyPlanBinding>(LayoutInflater.from(parent.context), R.layout.card_view_choose_study_plan,
                parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, section: Int, row: Int) {
        // getOrNull leaves a row unbound when its index is past the end of plans, instead of
        // throwing.
        val data = plans.getOrNull(row)
        val binding = holder.binding
        if (data != null && binding is CardViewChooseStudyPlanBinding) {
            // Both fields are set even when today is null, so a recycled card never keeps an
            // earlier plan's log or progress; the progress falls back to 0.
            binding.log = data.today?.log
            binding.progress.progress = data.today?.normalizedProgress ?: 0
            binding.planInfo = data.planInfo
            binding.executePendingBindings()
            // The listener captures this row's data, so it is set again on every bind to match the
            // plan now shown.
            binding.cardView.setOnClickListener {
                fragment.onPlanChosen(data.planInfo)
            }
            binding.executePendingBindings()
        }
    }
}
