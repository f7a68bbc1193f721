/*
 * Renders a class's threads as cards, each with its author. Clicking a card opens that thread in
 * the fragment's browser, and the organization shown comes from the fragment's class info.
 */
package com.ralvomex.view.mxClass

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.CardViewThreadUserBinding
import com.ralvomex.models.school.ThreadAndUser
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.ViewHolder

class AdminThreadsAdapter(val fragment: ClassAdminThreadsFragment): MxAdapter<ViewHolder>() {
    var threads: ArrayList<ThreadAndUser> = arrayListOf()

    override fun getItemCount() = threads.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var binding = DataBindingUtil.inflate<CardViewThreadUserBinding>(LayoutInflater.from(parent.context), R.layout.card_view_thread_user, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val thread = threads[position]
        // Only thread-user card bindings are filled in; any other binding is left as it is, apart
        // from executing its pending bindings.
        when(holder.binding) {
            is CardViewThreadUserBinding -> {
                val binding = holder.binding as CardViewThreadUserBinding
                binding.thread = thread.thread
                binding.user = thread
                binding.org = fragment.classInfo?.organization
                im().loadIcon(binding.icon, thread.user)
                binding.cardView.setOnClickListener {
                    fragment.browser?.openThread(thread.thread.id)
                }
            }
        }
        // Runs the bindings now, so the row shows its new data before it is laid out rather than a
        // frame later.
        holder.binding.executePendingBindings()
    }

    override fun onViewRecycled(holder: ViewHolder) {
        when(val binding = holder.binding) {
            is CardViewThreadUserBinding -> {
                // Cancels the icon request tied to this view before the holder is reused for
                // another row.
                im().cancel(binding.icon)
            }
        }
    }
}
