/*
 * Lists users as cards in a RecyclerView for UsersFragment. The owner sets `users`, and each card
 * binds its User and loads its icon through im(). A tap opens that user by id via the fragment's
 * browser.
 */
package com.ralvomex.view.user

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralvomex.R
import com.ralvomex.databinding.CardViewUserBinding
import com.ralvomex.models.account.User
import com.ralvomex.view.util.MxAdapter

class UsersAdapter(
        val fragment: UsersFragment
) : MxAdapter<UsersAdapter.ViewHolder>() {

    class ViewHolder(var binding: ViewDataBinding)
        : RecyclerView.ViewHolder(binding.root)

    /**
     * Assigning a new list does not refresh the view; the owner must notify the adapter.
     */
    var users: List<User> = emptyList()

    override fun getItemCount(): Int {
        return users.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<CardViewUserBinding>(
                LayoutInflater.from(parent.context), R.layout.card_view_user, parent,
                false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = users[position]
        when (val binding = holder.binding) {
            is CardViewUserBinding -> {
                binding.user = user
                // The icon is loaded outside data binding, so it is requested again on every bind,
                // including rebinds of recycled cards.
                im().loadIcon(binding.icon, user)
                // The listener captures this position's user and is replaced whenever a recycled
                // card is bound again.
                binding.cardView.setOnClickListener {
                    fragment.browser?.openUser(user.id)
                }
                binding.executePendingBindings()
            }
        }
    }
}
