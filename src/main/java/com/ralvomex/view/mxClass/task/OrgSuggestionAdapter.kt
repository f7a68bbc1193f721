/*
 * Lists suggested organizations as cards titled with check_a_task formatted with the org name, and
 * a tap passes the card's org to orm().setCurrentOrg. The list is private and replaced wholesale
 * through setDataset, which refreshes every row.
 */
package com.ralvomex.view.mxClass.task

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.CardViewOrgSuggestionBinding
import com.ralvomex.models.organization.Organization
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.ViewHolder

class OrgSuggestionAdapter(val fragment: MyTaskFragment) : MxAdapter<ViewHolder>() {

    private val mOrgs: MutableList<Organization> = mutableListOf()

    override fun getItemCount(): Int {
        return mOrgs.size
    }

    /**
     * Returns a copy, so callers cannot change the adapter's list without going through
     * setDataset.
     */
    val dataset: List<Organization>
        get() = mOrgs.toList()

    /**
     * A null list clears the adapter, leaving zero rows.
     */
    fun setDataset(array: List<Organization>?) {
        mOrgs.clear()
        mOrgs.addAll(array ?: listOf())
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val org = mOrgs[position]
        val binding = holder.binding
        if (binding is CardViewOrgSuggestionBinding) {
            binding.org = org
            binding.title.text = fragment.getString(R.string.check_a_task, org.name)
            im().loadOrgIcon(binding.orgIcon, org)
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<CardViewOrgSuggestionBinding>(LayoutInflater.from(parent.context), R.layout.card_view_org_suggestion, parent, false)
        // Set once per holder. It reads binding.org at click time, so it uses whichever org was last
        // bound to this card.
        binding.cardView.setOnClickListener {
            orm().setCurrentOrg(binding.org)
        }
        return ViewHolder(binding)
    }
}
