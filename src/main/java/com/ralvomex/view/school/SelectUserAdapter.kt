/*
 * Shows candidate users as cards with their option control hidden, and forwards a tap to
 * InviteMemberFragment.onUserSelected. SelectUserInfiniteAdapter wraps it to load further pages.
 */
package com.ralvomex.view.school

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.CardViewUserBinding
import com.ralvomex.models.account.User
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.ViewHolder

class SelectUserAdapter(val fragment: InviteMemberFragment) : MxAdapter<ViewHolder>() {
    /**
     * The list is mutable so the fragment can append loaded pages, and the caller must notify the
     * adapter after changing it.
     */
    var users: ArrayList<User> = ArrayList()

    override fun getItemCount(): Int {
        return users.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<CardViewUserBinding>(
            LayoutInflater.from(parent.context),
            R.layout.card_view_user,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A holder whose binding is not a CardViewUserBinding is left unbound.
        val binding = (holder.binding as? CardViewUserBinding) ?: return
        val user = users[position]

        im().loadIcon(binding.icon, user)

        binding.user = user
        // The option control on the user card is hidden in this picker.
        binding.showOption = false

        // Each bind replaces the listener, so a recycled card reports the user it currently shows.
        binding.cardView.setOnClickListener {
            fragment.onUserSelected(user)
        }

        binding.executePendingBindings()
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
    }
}
