/*
 * Lists the current user's pending school requests as cards showing the school icon and details.
 * Tapping a card reports the request to MySchoolRequestsFragment, and the card's menu button
 * offers cancel or resend, which the fragment carries out. The adapter only displays `requests`
 * and forwards actions; it never changes the list itself.
 */
package com.ralvomex.view.school

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ralvomex.R
import com.ralvomex.databinding.CardViewSchoolRequestBinding
import com.ralvomex.models.school.SchoolRequestInfo
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.ViewHolder

class MyRequestsAdapter(
        val fragment: MySchoolRequestsFragment
): MxAdapter<ViewHolder>() {

    /**
     * Row positions index directly into this list, so a caller that replaces or edits it must also
     * notify the adapter.
     */
    var requests = ArrayList<SchoolRequestInfo>()

    override fun getItemCount() = requests.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        // Rows whose binding is not a request card are left unbound.
        if (binding !is CardViewSchoolRequestBinding) return
        val request = requests[position]
        im().loadSchoolIcon(binding.icon, request.school)
        binding.school = request.school
        // The listeners capture this row's request object, so a later tap reports that object even
        // after the row is reused for another position.
        binding.cardView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                fragment.onRequestSelected(request)
            }
        })
        binding.menuButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                openMenu(request, v)
            }
        })
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.card_view_school_request, parent, false)
        return ViewHolder(binding)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
    }

    /**
     * Both menu actions are passed to the fragment, and any item click, even an unknown one, is
     * reported as handled.
     */
    private fun openMenu(request: SchoolRequestInfo, v: View) {
        val popup = PopupMenu(fragment.context!!, v)
        popup.menuInflater.inflate(
                R.menu.school_invitation_menu,
                popup.menu
        )
        popup.show()
        popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.menu_cancel -> {
                        fragment.cancel(request)
                    }
                    R.id.menu_resend -> {
                        fragment.resend(request)
                    }
                }
                return true
            }
        })
    }
}
