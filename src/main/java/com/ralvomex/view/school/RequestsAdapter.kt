/*
 * Binds school requests to card rows showing the requesting user's icon and details. Accept and
 * reject buttons appear only for requests whose status equals the active raw value. A tap on the
 * card or on either button passes that request to the owning SchoolRequestsFragment, which does
 * the actual work.
 */
package com.ralvomex.view.school

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.CardViewRequestBinding
import com.ralvomex.models.school.SchoolRequestInfo
import com.ralvomex.models.school.SchoolRequestStatus
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.ViewHolder

class RequestsAdapter(val fragment: SchoolRequestsFragment) : MxAdapter<ViewHolder>() {

    /**
     * A plain property: assigning a new list does not refresh the recycler by itself.
     */
    var requests: List<SchoolRequestInfo> = emptyList()

    override fun getItemCount() = requests.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A holder whose binding is not a request card is left unbound.
        val binding = holder.binding as? CardViewRequestBinding ?: return
        val request = requests[position]
        val user = request.user
        im().loadIcon(binding.icon, user)
        binding.user = user
        // Both buttons use the same status check, so they always appear or hide together.
        binding.showAccept = request.request.status == SchoolRequestStatus.ACTIVE.rawValue
        binding.showReject = request.request.status == SchoolRequestStatus.ACTIVE.rawValue

        binding.cardView.setOnClickListener {
            fragment.onRequestSelected(request)
        }

        binding.acceptButton.setOnClickListener {
            fragment.accept(request)
        }

        binding.rejectctButton.setOnClickListener {
            fragment.reject(request)
        }

        // Applies the bound values at once so the row is correct before it is drawn, not on the
        // next frame.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<CardViewRequestBinding>(
                LayoutInflater.from(parent.context),
                R.layout.card_view_request,
                parent,
                false
        )
        return ViewHolder(binding)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
    }
}
