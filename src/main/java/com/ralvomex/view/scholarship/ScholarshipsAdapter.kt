/*
 * Binds a list of ScholarshipInfo items to scholarship cards in a RecyclerView, one card per item.
 * onCreateViewHolder always inflates the card layout, so the type check in onBindViewHolder always
 * matches. Each card shows the owner and hides status and run-out target. Tapping a card opens the
 * item's book through the owning fragment's browser.
 */
package com.ralvomex.view.scholarship

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralvomex.R
import com.ralvomex.databinding.CardViewScholarshipBinding
import com.ralvomex.models.scholarship.ScholarshipInfo
import com.ralvomex.view.util.MxAdapter

class ScholarshipsAdapter(val fragment: FindScholarshipFragment) : MxAdapter<ScholarshipsAdapter.ViewHolder>() {
    var scholarships: List<ScholarshipInfo> = emptyList()

    override fun getItemCount(): Int {
        return scholarships.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val scholarshipInfo = scholarships[position]

        val binding = holder.binding
        when (binding) {
            is CardViewScholarshipBinding -> {
                binding.scholarship = scholarshipInfo.scholarship
                binding.book = scholarshipInfo.book
                binding.owner = scholarshipInfo.owner
                binding.showStatus = false
                binding.showRunoutTarget = false
                binding.showUser = true
                // getOrNull gives null when an item has fewer than three targets, so unused slots
                // receive null, and targets beyond the third are not bound.
                binding.target1 = scholarshipInfo.targets.getOrNull(0)
                binding.target2 = scholarshipInfo.targets.getOrNull(1)
                binding.target3 = scholarshipInfo.targets.getOrNull(2)
                im().loadIcon(binding.icon, scholarshipInfo.owner)
                im().loadBookIcon(binding.bookIcon, scholarshipInfo.book)
                binding.cardView.setOnClickListener {
                    fragment.browser?.openBook(scholarshipInfo.book.id)
                }
                // Applies the bindings now instead of on the next frame, so a recycled card does
                // not briefly show the previous item.
                binding.executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(DataBindingUtil.inflate(inflater,
            R.layout.card_view_scholarship,
            parent,
            false) as CardViewScholarshipBinding)
    }

    class ViewHolder(var binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
