/*
 * Turns a list of users into tappable cards, each showing the user and its icon and opening that
 * user's page by id. The owning fragment replaces users as a whole and must then notify the
 * adapter itself.
 */
package com.ralvomex.view.user

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.CardViewUserBinding
import com.ralvomex.models.account.User
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.ViewHolder

class UserListAdapter(
    val fragment: UserListFragment
): MxAdapter<ViewHolder>() {
    /**
     * The item count and bound positions follow this list; replacing it without a notify leaves
     * the view out of step.
     */
    var users: List<User> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: CardViewUserBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.card_view_user,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return users.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val datum = users[position]
        val binding = holder.binding

        // Only holders that carry a card binding are filled; any other binding is left as is.
        if (binding is CardViewUserBinding) {
            binding.user = datum
            im().loadIcon(binding.icon, datum)

            binding.cardView.setOnClickListener {
                // The fragment must still be attached when the card is tapped, since its context
                // is forced non-null.
                BrowserActivity.openWithUser(fragment.context!!, datum.id)
            }

            // Binding immediately keeps a recycled card from briefly showing the previous user's
            // data.
            binding.executePendingBindings()
        }
    }
}
