/*
 * Lists members as user cards for AddClassMemberFragment to choose from. A tap hands that row's
 * UserAndMember back through onUserSelected. The caller fills members and notifies the adapter;
 * the adapter holds no other state.
 */
package com.ralvomex.view.mxClass

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.CardViewUserBinding
import com.ralvomex.models.organization.UserAndMember
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.ViewHolder

class SelectUserAdapter(val fragment: AddClassMemberFragment) : MxAdapter<ViewHolder>() {
    var members = ArrayList<UserAndMember>()

    override fun getItemCount(): Int {
        return members.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A holder whose binding is not a user card is left unbound.
        val binding = holder.binding as? CardViewUserBinding ?: return
        val user = members[position]
        im().loadIcon(binding.icon, user.user())
        binding.user = user.user()
        // The card is bound with showOption off.
        binding.showOption = false
        // The listener is replaced on each bind, so a recycled card reports its current row's
        // user.
        binding.cardView.setOnClickListener {
            fragment.onUserSelected(user)
        }
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<CardViewUserBinding>(
                LayoutInflater.from(parent.context),
                R.layout.card_view_user, parent, false)
        return ViewHolder(binding)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
    }
}
