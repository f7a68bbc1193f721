/*
 * Binds a list of ScholarshipInfo items to scholarship cards for ManageScholarshipFragment. The
 * list is swapped by assigning scholarships. Each card shows the scholarship's status and up to
 * three targets, loads the owner and book icons, and opens the scholarship through the fragment's
 * browser when tapped.
 */
package com.ralvomex.view.scholarship

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.CardViewScholarshipBinding
import com.ralvomex.models.scholarship.ScholarshipInfo
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.ViewHolder

class MyScholarshipsAdapter(val fragment: ManageScholarshipFragment) : MxAdapter<ViewHolder>() {

    var scholarships = emptyList<ScholarshipInfo>()

    override fun getItemCount() = scholarships.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val scholarship = scholarships[position]

        val binding = holder.binding
        // Holders whose binding is not a scholarship card are left untouched.
        if (binding !is CardViewScholarshipBinding) return
        binding.scholarship = scholarship.scholarship
        binding.book = scholarship.book
        binding.owner = scholarship.owner
        binding.showStatus = true
        binding.showUser = false
        binding.showRunoutTarget = true
        val targets = scholarship.targets
        // getOrNull gives null for positions past the end, so a scholarship with fewer than three
        // targets leaves the remaining slots null instead of throwing; targets after the third are
        // not shown.
        binding.target1 = targets.getOrNull(0)
        binding.target2 = targets.getOrNull(1)
        binding.target3 = targets.getOrNull(2)

        im().loadIcon(binding.icon, scholarship.owner)
        im().loadBookIcon(binding.bookIcon, scholarship.book)

        binding.cardView.setOnClickListener { fragment.browser?.openScholarship(scholarship.scholarship.id) }

        // Applies the bound values now instead of on the next frame, so a recycled card never
        // briefly shows the previous item's data.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<CardViewScholarshipBinding>(
                LayoutInflater.from(parent.context), R.layout.card_view_scholarship, parent, false)
        return ViewHolder(binding)
    }

}
