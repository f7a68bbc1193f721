/*
 * Lists organization members as cards to pick from and passes a tapped member to the fragment's
 * onUserSelected. With onlyConnectedUsers set, members without a user account are shown inactive
 * and can't be picked.
 */
package com.ralvomex.view.mxClass

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.CardViewOrgMemberBinding
import com.ralvomex.models.organization.UserAndMember
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.ViewHolder

class ChooseClassMemberAdapter(val fragment: ChooseClassMemberFragment,
                               val onlyConnectedUsers: Boolean): MxAdapter<ViewHolder>() {
    var users: ArrayList<UserAndMember> = arrayListOf()

    override fun getItemCount() = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var binding = DataBindingUtil.inflate<CardViewOrgMemberBinding>(
                LayoutInflater.from(parent.context),
                R.layout.card_view_org_member, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        if (binding !is CardViewOrgMemberBinding) return
        val user =  users[position]
        im().loadIcon(binding.icon, user.user())
        binding.member = user
        binding.showOption = false

        // For example, with onlyConnectedUsers true, a member whose user() is null gets enabled
        // false; with it false, every row is enabled.
        val enabled = !onlyConnectedUsers || user.user() != null
        binding.active = enabled

        binding.org = fragment.classInfo?.organization

        if (enabled) {
            binding.cardView.setOnClickListener {
                fragment.onUserSelected(user)
            }
        } else {
            // The empty listener replaces one left by a previous row on this reused holder, so a
            // disabled row does nothing when tapped.
            binding.cardView.setOnClickListener { }
        }
        binding.executePendingBindings()
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
    }
}
