/*
 * Shows each letter of a WritingMultipleInputView as a preview row in a list, reading strokes,
 * mode, ideal shapes and the active index from that view on every bind. There is one row per
 * stroke entry. Outside Static length mode, the row at the active index gets a focused layout with
 * add and delete buttons. Other rows are gray previews that become active when tapped. Every edit
 * is passed back to the view, which owns the data.
 */
package com.ralvomex.view.study.writing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.ralvomex.R
import com.ralvomex.databinding.RelativeLayoutWritingLetterPreviewBinding
import com.ralvomex.databinding.RelativeLayoutWritingLetterPreviewFocusedBinding
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.ViewHolder
import com.ralvomex.view.writing.WritingLetterView

internal class WritingMultipleInputViewAdapter(val view: WritingMultipleInputView)
    : MxAdapter<ViewHolder>() {

    companion object {
        const val VIEW_TYPE_WITH_BUTTONS = 0
        const val VIEW_TYPE_NORMAL = 1
    }

    override fun getItemCount() = view.strokes.size

    /**
     * Static mode never gives the buttons layout, so letters cannot be added or removed there. In
     * other modes only activeIndex gets it: activeIndex 2 with four letters yields types 1, 1, 0,
     * 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (view.lengthMode) {
            WritingMultipleInputView.LengthMode.Static -> VIEW_TYPE_NORMAL
            else -> {
                when (position) {
                    view.activeIndex -> VIEW_TYPE_WITH_BUTTONS
                    else -> VIEW_TYPE_NORMAL
                }
            }
        }
    }

    /**
     * Any type other than VIEW_TYPE_NORMAL inflates the focused layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            VIEW_TYPE_NORMAL -> {
                ViewHolder(DataBindingUtil.inflate<RelativeLayoutWritingLetterPreviewBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.relative_layout_writing_letter_preview,
                        parent, false))
            }
            else -> {
                ViewHolder(DataBindingUtil.inflate<RelativeLayoutWritingLetterPreviewFocusedBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.relative_layout_writing_letter_preview_focused,
                        parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding

        // Rows are told apart by binding class rather than by view type, so only one of the two
        // blocks runs.
        if (binding is RelativeLayoutWritingLetterPreviewBinding) {
            binding.writing.mode = view.mode
            binding.writing.colorMode = WritingLetterView.ColorMode.Gray
            binding.writing.setStrokes(view.strokes[position])
            // getOrNull leaves the shape null when idealShapes is null or shorter than strokes.
            binding.writing.shape = view.idealShapes?.getOrNull(position)

            binding.overlay.setOnClickListener {
                view.setActive(position)
            }
        }

        if (binding is RelativeLayoutWritingLetterPreviewFocusedBinding) {
            binding.writing.mode = view.mode
            binding.writing.colorMode = WritingLetterView.ColorMode.PrimaryBold
            binding.writing.setStrokes(view.strokes[position])
            binding.writing.shape = view.idealShapes?.getOrNull(position)

            binding.addPrev.setOnClickListener {
                view.addLetter(position)
            }
            // Inserting at position + 1 places the new letter after this one.
            binding.addNext.setOnClickListener {
                view.addLetter(position + 1)
            }
            binding.delete.setOnClickListener {
                view.delete(position)
            }
            // The delete button is hidden while only one letter exists, so this row cannot empty
            // the list.
            if (itemCount == 1) {
                binding.delete.visibility = View.GONE
            } else {
                binding.delete.visibility = View.VISIBLE
            }
        }

        binding.executePendingBindings()
    }
}
