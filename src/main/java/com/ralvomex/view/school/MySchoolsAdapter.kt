/*
 * Feeds a two-section list, with pending invitations in section 0 and the user's schools in
 * section 1, on top of SectionAdapter's header and row handling. Section sizes and headers are
 * derived from invitations and schools, so a section with no items shows neither a header nor
 * rows. Each row is a data-binding card whose clicks call back into the fragment to open a school
 * or to accept or reject an invitation. Both card kinds share one ViewHolder type holding a
 * generic binding, which onBindViewHolder casts to the card it expects.
 */
package com.ralvomex.view.school

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.ralvomex.R
import com.ralvomex.databinding.CardViewSchoolBinding
import com.ralvomex.databinding.CardViewSchoolInvitationBinding
import com.ralvomex.databinding.HeaderViewBinding
import com.ralvomex.models.school.SchoolInfo
import com.ralvomex.models.school.SchoolInvitationInfo
import com.ralvomex.view.util.SectionAdapter

class MySchoolsAdapter(val fragment: MySchoolsFragment) : SectionAdapter<MySchoolsAdapter.ViewHolder>() {

    /**
     * rawValue is the section number that every method below compares against; getSectionCount
     * counts these entries, so adding one adds a section.
     */
    enum class SECTIONS(val rawValue: Int) {
        INVITATIONS(0),
        SCHOOLS(1)
    }

    /**
     * Null until a list is assigned; every use here treats null as zero rows.
     */
    var schools: List<SchoolInfo>? = null

    var invitations = ArrayList<SchoolInvitationInfo>()

    override fun getSectionCount(): Int {
        return SECTIONS.values().size
    }

    override fun hasHeader(section: Int): Boolean {
        return when(section) {
            SECTIONS.INVITATIONS.rawValue -> !invitations.isEmpty()
            // Comparing with false makes a null list give no header, the same as an empty one.
            SECTIONS.SCHOOLS.rawValue -> schools?.isEmpty() == false
            else -> false
        }
    }

    override fun hasFooter(section: Int): Boolean {
        return false
    }

    override fun getItemCountInSection(section: Int): Int {
        return when (section) {
            SECTIONS.INVITATIONS.rawValue -> invitations.size
            SECTIONS.SCHOOLS.rawValue -> schools?.size?:  0
            else -> 0
        }
    }

    override fun updateSectionHeader(binding: HeaderViewBinding, section: Int) {
        when (section) {
            SECTIONS.INVITATIONS.rawValue -> {
                binding.showMore = false
                binding.titleText.setText(R.string.invitations)
                binding.icon.setImageResource(R.drawable.ic_person_add_black_24dp)
            }
            SECTIONS.SCHOOLS.rawValue -> {
                binding.showMore = false
                binding.titleText.setText(R.string.schools)
                binding.icon.setImageResource(R.drawable.school_small)
            }
        }
    }

    override fun onCreateRowViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // A viewType equal to INVITATIONS.rawValue (0) gets an invitation card; any other value,
        // SCHOOLS included, gets a school card.
        return when (viewType) {
            SECTIONS.INVITATIONS.rawValue -> {
                val cardViewSchoolInvitationBinding = DataBindingUtil.inflate<CardViewSchoolInvitationBinding>(LayoutInflater.from(parent.context), R.layout.card_view_school_invitation, parent, false)
                ViewHolder(cardViewSchoolInvitationBinding)
            }
            else ->{
                val cardViewSchoolBinding = DataBindingUtil.inflate<CardViewSchoolBinding>(LayoutInflater.from(parent.context), R.layout.card_view_school, parent, false)
                ViewHolder(cardViewSchoolBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, section: Int, row: Int) {
        when  (section) {
            SECTIONS.INVITATIONS.rawValue -> {
                val invitation = invitations[row]
                (holder.binding as? CardViewSchoolInvitationBinding)?.apply {
                    school = invitation.school
                    im().loadSchoolIcon(this.schoolIcon, invitation.school)
                    // Listeners are set again on every bind so they capture this row's invitation,
                    // not the one a recycled card showed before.
                    cardView.setOnClickListener {
                        fragment.browser?.openSchool(invitation.school.id)
                    }
                    acceptButton.setOnClickListener {
                        fragment.accept(invitation)
                    }
                    rejectctButton.setOnClickListener {
                        fragment.reject(invitation)
                    }
                    showAccept = true
                    showReject = true
                }
                // Applies the new binding variables now rather than on the next frame, so a
                // recycled card does not draw the previous row's data.
                holder.binding.executePendingBindings()
            }
            SECTIONS.SCHOOLS.rawValue ->{
                // With no school list the row is left unbound.
                val schoolInfo = schools?.get(row) ?: return
                (holder.binding as? CardViewSchoolBinding)?.apply {
                    school = schoolInfo.school
                    this.role = schoolInfo.role
                    im().loadSchoolIcon(this.schoolIcon, schoolInfo.school)
                    cardView.setOnClickListener {
                        fragment.browser?.openSchool(schoolInfo.school.id)
                    }
                }
                holder.binding.executePendingBindings()
            }
        }
    }

    /**
     * One holder type for both cards; code that uses binding casts it to the card it expects.
     */
    class ViewHolder(var binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

}
