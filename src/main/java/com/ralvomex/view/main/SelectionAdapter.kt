/*
 * Shows the books of one RalvomexSelectionInfo as a list of cards. Each card is inflated from
 * card_view_book_normal_rect and filled through data binding. Tapping a card passes that book's id
 * to the owning TopAdapter's openBook.
 */
package com.ralvomex.view.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.CardViewBookNormalRectBinding
import com.ralvomex.models.book.RalvomexSelectionInfo
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.ViewHolder

class SelectionAdapter(
    val info: RalvomexSelectionInfo,
    val adapter: TopAdapter
) : MxAdapter<ViewHolder>() {

    override fun getItemCount() = info.books.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val book = info.books[position]
        val binding = holder.binding

        // Only CardViewBookNormalRectBinding holders are filled. Any other binding returns at once
        // and skips executePendingBindings.
        when (binding) {
            is CardViewBookNormalRectBinding -> {
                binding.book = book
                im().loadBookIconNoTransform(binding.bookIcon, book)
                binding.cardView.setOnClickListener {
                    adapter.openBook(book.id)
                }
            }
            else -> return
        }

        // Applies the new book to the views right away, so a recycled card does not briefly show
        // the book it held before.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding: CardViewBookNormalRectBinding = DataBindingUtil.inflate(inflater, R.layout.card_view_book_normal_rect, parent, false)
        return ViewHolder(binding)
    }
}
