/*
 * Binds a list of threads to card rows, and a tap on a row opens that thread through the owning
 * fragment's browser. The fragment replaces threads wholesale and then calls notifyDataSetChanged.
 */
package com.ralvomex.view.thread

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralvomex.R
import com.ralvomex.databinding.CardViewThreadBinding
import com.ralvomex.models.school.Thread
import com.ralvomex.view.util.MxAdapter

class ThreadsAdapter(val fragment : ThreadListFragment) : MxAdapter<ThreadsAdapter.ViewHolder>() {
    var threads : List<Thread> = listOf()
    
    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val item = threads[i]
        holder.binding.let {
            // Only CardViewThreadBinding holders are filled; any other binding type is left
            // unbound.
            when(it) {
                is CardViewThreadBinding -> {
                    it.thread = item
                    it.cardView.setOnClickListener {
                        fragment.browser?.openThread(item.id)
                    }
                    // Applies the new thread to the views at once rather than on the next frame,
                    // so a recycled row never shows its previous item.
                    it.executePendingBindings()
                }
            }
        }

    }

    override fun getItemCount(): Int = threads.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val binding: CardViewThreadBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context), R.layout.card_view_thread, viewGroup, false)
        return ViewHolder(binding)
    }
    class ViewHolder(var binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
