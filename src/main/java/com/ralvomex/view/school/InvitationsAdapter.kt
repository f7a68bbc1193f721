/*
 * Fills a list of cards, one per school invitation, showing the invited user and a button that
 * opens an options menu. Taps on a card and menu choices are forwarded to the owning
 * SchoolInvitationsFragment, which does the actual work. The adapter only reads the invitations
 * list, which callers replace as a whole.
 */
package com.ralvomex.view.school

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.CardViewUserBinding
import com.ralvomex.models.school.SchoolInvitationInfo
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.ViewHolder

class InvitationsAdapter(val fragment: SchoolInvitationsFragment) : MxAdapter<ViewHolder>() {

    /**
     * getItemCount and onBindViewHolder both read this list, so positions index straight into it.
     */
    var invitations = emptyList<SchoolInvitationInfo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var binding: CardViewUserBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.card_view_user, parent, false)
        return ViewHolder(binding)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
    }

    override fun getItemCount() = invitations.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val binding = holder.binding

        // Holders with any other binding type are left unbound.
        if (binding is CardViewUserBinding) {

            val invitation = invitations[position]

            val user = invitation.user
            im().loadIcon(binding.icon, user)
            binding.user = user

            binding.cardView.setOnClickListener { fragment.onInvitationSelected(invitation) }

            binding.setShowOption(true)
            binding.menuButton.setOnClickListener {
                openMenu(invitation, it)
            }

            // Applies the new user at once, so a recycled card does not briefly show the previous
            // invitation.
            binding.executePendingBindings()
        }
    }

    private fun openMenu(invitation: SchoolInvitationInfo, view: View) {

        // A detached fragment has no context, and opening the menu then throws.
        val menu = PopupMenu(fragment.context ?: throw NullPointerException(), view)
        menu.menuInflater.inflate(R.menu.school_invitation_menu, menu.menu)

        menu.show()
        menu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_resend -> fragment.resend(invitation)
                R.id.menu_cancel -> fragment.cancel(invitation)
            }
            // Returns true for every item, so the click counts as handled even for ids other than
            // resend and cancel.
            true
        }
    }
}
