/*
 * RecyclerView adapter that renders a mutable list of Book as normal book cards.
 * BooksAdapterWrapper appends pages straight into books and sends the notifications itself.
 * Binding a card sets its data, starts the icon load and wires a click that opens the book.
 * Recycling the card cancels the icon load.
 */
package com.ralvomex.view.book

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralvomex.R
import com.ralvomex.databinding.CardViewBookNormalBinding
import com.ralvomex.models.book.Book
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.util.MxAdapter

class BooksAdapter(val activity: BrowserActivity?) : MxAdapter<BooksAdapter.ViewHolder>() {

    /**
     * Public and mutable, so any caller that changes it must send the matching notify call itself.
     */
    var books: MutableList<Book> = arrayListOf()

    override fun getItemCount() = books.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val book = books[position]
        val binding = holder.binding

        // onCreateViewHolder only builds CardViewBookNormalBinding, so every holder takes this
        // branch.
        when (binding) {
            is CardViewBookNormalBinding -> {
                binding.book = book
                im().loadBookIcon(binding.bookIcon, book)
                binding.cardView.setOnClickListener {
                    // When activity is null, the click does nothing.
                    activity?.openBook(book.id)
                }
                // Applies the binding at once, so the card shows the new book before it is drawn.
                binding.executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<CardViewBookNormalBinding>(
                layoutInflater,
                R.layout.card_view_book_normal,
                parent,
                false
        )
        return ViewHolder(binding)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        val binding = holder.binding
        when (binding) {
            is CardViewBookNormalBinding -> {
                // Stops a pending icon load so its result cannot land on a view that is later
                // reused for another book.
                im().cancel(binding.bookIcon)
            }
        }
    }

    class ViewHolder(var binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
