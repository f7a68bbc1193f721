/*
 * Lays out an organization structure as one section per school, with a header holding the school's
 * icon and name and one card per class. Section and row counts are read straight from structure,
 * so the owner must replace structure and then call notifyDataSetChanged, as the fragment does.
 * Tapping a card opens the class in the fragment's browser when there is one; otherwise it
 * launches BrowserActivity from the host activity.
 */
package com.ralvomex.view.mxClass

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.CardViewClassBinding
import com.ralvomex.databinding.HeaderViewBinding
import com.ralvomex.models.organization.OrganizationStructure
import com.ralvomex.models.school.UserType
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.util.MxActivity
import com.ralvomex.view.util.SectionAdapter
import com.ralvomex.view.util.ViewHolder

class MyClassesAdapter(val fragment: MyClassForAdminFragment): SectionAdapter<ViewHolder>() {
	/**
	 * Starts empty, so the list has zero sections until the first load assigns a structure.
	 */
	var structure = OrganizationStructure()

	override fun getItemCountInSection(section: Int): Int {
		// Indexes directly, so section must be below schools.size.
		return structure.schools[section].classes.size
	}

	override fun getSectionCount(): Int {
        return structure.schools.size
	}

	override fun hasFooter(section: Int): Boolean {
		return false
	}

	override fun hasHeader(section: Int): Boolean {
		return true
	}

	override fun updateSectionHeader(binding: HeaderViewBinding, section: Int) {
		val school = structure.schools[section]
        im().loadSchoolIcon(binding.icon, school.info)
        binding.showMore = false
        binding.titleText.text = school.info.name
 	}

    override fun onBindViewHolder(holder: ViewHolder, section: Int, position: Int) {
        val clazz = structure.schools[section].classes[position]
        val binding = holder.binding
        if (binding is CardViewClassBinding) {
            binding.mxClass = clazz.info
            binding.role = UserType.get(clazz.role)
            // A role label is kept only when the raw role is at least MEMBER's raw value; any
            // lower value becomes null, so no role is shown.
            binding.role = if (clazz.role >= UserType.MEMBER.rawValue) {
                UserType.get(clazz.role)
            } else {
                null
            }
            im().loadClassIcon(binding.classIcon, clazz.info)
            // Opens the class in the browser when there is one; with no browser and a host that is
            // not an MxActivity, the tap does nothing.
            binding.cardView.setOnClickListener {
                fragment.browser?.let {
                    it.openClass(clazz.info.id)
                } ?: run {
                    (fragment.activity as? MxActivity)?.let {
                        BrowserActivity.openWithClass(it, clazz.info.id)
                    }
                }
            }
            // Applies the bound values now rather than on the next frame, so a recycled card never
            // shows the previous class briefly.
            binding.executePendingBindings()
        }
    }

	override fun onCreateRowViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val binding = DataBindingUtil.inflate<CardViewClassBinding>(
				LayoutInflater.from(parent.context), R.layout.card_view_class, parent, false)
		return ViewHolder(binding)
	}
}
