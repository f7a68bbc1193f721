/*
 * Binds organization cards for the chooser, plus one extra card at the end for going on without an
 * organization. Each card loads an icon and sets data-bound org and member values. A click hands
 * the org's info to the fragment's activity when that activity is a LoginActivity. The extra card
 * hands over null instead.
 */
package com.ralvomex.view.organization

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.CardViewOrganizationBinding
import com.ralvomex.models.organization.OrganizationInfo
import com.ralvomex.models.organization.SimpleUserAndMember
import com.ralvomex.view.account.LoginActivity
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.ViewHolder

class OrganizationsAdapter(val fragment: ChooseOrganizationFragment): MxAdapter<ViewHolder>() {
    var orgs: List<OrganizationInfo> = emptyList()

    override fun getItemCount(): Int {
        // The row after the last org is the no-organization card, so an empty list still shows one
        // card. For example, 3 orgs give 4 rows, and index 3 is that card.
        return orgs.size + 1
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val binding = holder.binding
        // A holder with any other binding type is left unbound.
        if (binding !is CardViewOrganizationBinding) return


        if (i == orgs.size) {
            // last item: continue without an organization
            im().loadIcon(binding.orgIcon, user)
            binding.org = null
            binding.member = SimpleUserAndMember(user, null)
            binding.cardView.setOnClickListener {
                (fragment.activity as? LoginActivity)?.onOrgSelected(null)
            }
        } else {
            val org = orgs[i]
            im().loadOrgIcon(binding.orgIcon, org.info)
            binding.org = org.info
            // The user is paired with this org's own member info, while the extra card pairs the
            // user with null.
            binding.member = SimpleUserAndMember(user, org.myInfo)
            binding.cardView.setOnClickListener {
                (fragment.activity as? LoginActivity)?.onOrgSelected(org.info)
            }
        }

        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Every row, the extra card included, uses this one layout, so viewType is ignored.
        val layout: Int = R.layout.card_view_organization

        val binding = DataBindingUtil.inflate<CardViewOrganizationBinding>(LayoutInflater.from(parent.context), layout, parent, false)
        return ViewHolder(binding)
    }

    enum class SECTIONS(val rawValue: Int) {
        INVITATIONS(0),
        SCHOOLS(1)
    }
}
