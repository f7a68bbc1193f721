/*
 * Lays out the sentence editor as three sections: one text card, one card per node, and an add
 * card. Counts and bindings read fragment.sentence each time they are asked for, so nothing is
 * cached here. Clicks call back into the fragment: editSentence for the text, edit or delete for a
 * node, and add for the add card. Only the text and node sections get headers.
 */
package com.ralvomex.view.book.edit.sentence

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.CardViewEditBookAddBinding
import com.ralvomex.databinding.CardViewEditBookSentenceNodeBinding
import com.ralvomex.databinding.CardViewEditBookSentenceTextBinding
import com.ralvomex.databinding.HeaderViewBinding
import com.ralvomex.util.BookSentenceContentValidation
import com.ralvomex.view.util.SectionAdapter
import com.ralvomex.view.util.ViewHolder

class EditSentenceAdapter(val fragment: EditBookSentenceContentFragment) : SectionAdapter<ViewHolder>() {
    enum class Section {
        TEXT, NODES, ADD;

        /**
         * onCreateRowViewHolder checks viewType against these same numbers, so the view type is
         * expected to equal the section number.
         */
        val section: Int get() = when (this) {
            TEXT -> 0
            NODES -> 1
            ADD -> 2
        }
    }

    override fun getSectionCount(): Int = Section.values().size

    override fun getItemCountInSection(section: Int): Int = when (section) {
        Section.TEXT.section -> 1
        Section.NODES.section -> fragment.sentence.nodes.size
        // Once nodes.size reaches MAX_NODE_COUNT, the add card disappears; it comes back after a
        // delete drops the count below the limit.
        Section.ADD.section -> if (fragment.sentence.nodes.size < BookSentenceContentValidation.MAX_NODE_COUNT) 1 else 0
        else -> 0
    }

    override fun hasHeader(section: Int): Boolean = when (section) {
        Section.TEXT.section -> true
        Section.NODES.section -> true
        Section.ADD.section -> false
        else -> false
    }

    /**
     * ADD has no header, so nothing is set for it.
     */
    override fun updateSectionHeader(binding: HeaderViewBinding, section: Int) {
        when (section) {
            Section.TEXT.section -> binding.titleText.text = MxApp.context.getString(R.string.text)
            Section.NODES.section -> binding.titleText.text = MxApp.context.getString(R.string.important_words)
            else -> {}
        }
    }

    override fun hasFooter(section: Int): Boolean = false

    override fun onCreateRowViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            Section.TEXT.section -> {
                val binding: CardViewEditBookSentenceTextBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.card_view_edit_book_sentence_text, parent, false)
                ViewHolder(binding)
            }
            Section.NODES.section -> {
                val binding: CardViewEditBookSentenceNodeBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.card_view_edit_book_sentence_node, parent, false)
                ViewHolder(binding)
            }
            Section.ADD.section -> {
                val binding: CardViewEditBookAddBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.card_view_edit_book_add, parent, false)
                ViewHolder(binding)
            }
            else -> {
                val binding: CardViewEditBookSentenceNodeBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.card_view_edit_book_sentence_node, parent, false)
                ViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, section: Int, position: Int) {
        when (section) {
            Section.TEXT.section -> {
                // A binding of the wrong type returns early, which also skips
                // executePendingBindings below.
                val binding = holder.binding as? CardViewEditBookSentenceTextBinding ?: return
                binding.sentence = fragment.sentence

                binding.cardView.setOnClickListener {
                    fragment.editSentence()
                }
            }
            Section.NODES.section -> {
                // The node is read before the cast, so position must lie within the current nodes
                // list.
                val node = fragment.sentence.nodes[position]
                val binding = holder.binding as? CardViewEditBookSentenceNodeBinding ?: return
                binding.sentenceNode = node

                // The listeners capture the node object, not the position, so a click acts on the
                // node bound here.
                binding.cardView.setOnClickListener {
                    fragment.edit(node)
                }
                binding.deleteButton.setOnClickListener {
                    fragment.delete(node)
                }
            }
            Section.ADD.section -> {
                val binding = holder.binding as? CardViewEditBookAddBinding ?: return

                binding.cardView.setOnClickListener {
                    fragment.add()
                }
            }
        }

        // Applies the new data at once rather than on the next frame, so a recycled card never
        // shows its previous content.
        holder.binding.executePendingBindings()
    }
}
