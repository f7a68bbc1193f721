/*
 * Binds NodeAndFile entries to card rows for SelectMxFileDialogFragment, which owns the list,
 * replacing or appending to files and sending change notices. Binding the last row asks the
 * fragment for the next page; tapping a card hands that entry back to the fragment.
 */
package com.ralvomex.view.file

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ralvomex.R
import com.ralvomex.databinding.CardViewFileBinding
import com.ralvomex.models.file.NodeAndFile
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.ViewHolder

class FilesAdapter(
    val fragment: SelectMxFileDialogFragment,
) : MxAdapter<ViewHolder>() {
    var files = arrayListOf<NodeAndFile>()

    override fun getItemCount(): Int {
        return files.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            DataBindingUtil.inflate<CardViewFileBinding>(
                LayoutInflater.from(parent.context), R.layout.card_view_file, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With 10 files, binding position 9 passes 9 >= 9 and requests more.
        if (position >= files.size - 1) {
            fragment.loadMore()
        }

        val binding: ViewDataBinding = holder.binding
        if (binding is CardViewFileBinding) {
            val model = files.getOrNull(position)
            binding.file = model?.file
            binding.cardView.setOnClickListener { view ->
                files.getOrNull(position)?.let {
                    fragment.onFileSelected(it)
                }
            }
            binding.executePendingBindings()
        }
    }
}
