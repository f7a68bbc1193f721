/*
 * Binds a list of books to cards in a RecyclerView, so that each card shows one book's data and
 * icon and opens that book when tapped. setDataset replaces the whole list and redraws every row.
 * Icon loads started in onBindViewHolder are cancelled through im() when a holder is recycled.
 */
package com.ralvomex.view.book

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralvomex.R
import com.ralvomex.databinding.CardViewBookNormalBinding
import com.ralvomex.models.book.Book
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.util.MxAdapter

class BookListAdapter(val fragment: BookListFragment) : MxAdapter<BookListAdapter.ViewHolder>() {

    var books: List<Book> = arrayListOf()
    override fun getItemCount() = books.size

    fun setDataset(books : List<Book>) {
        this.books = books;
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val book: Book = books.get(position);
        holder.binding.book = book;
        im().loadBookIcon(holder.binding.bookIcon, book.icon)
        holder.binding.cardView.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                val activity = fragment.activity;
                // Inside a BrowserActivity the book opens in place; from any other host
                // BrowserActivity.openWithBook is used, which needs the fragment to be attached
                // because context!! throws otherwise.
                when(activity) {
                    is BrowserActivity -> activity.openBook(book.id);
                    else -> BrowserActivity.openWithBook(fragment.context!!, book.id);
                }
            }
        })
        // Applies the book binding at once instead of on the next frame.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder( DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.card_view_book_normal, parent, false
    ) )

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        im().cancel(holder.binding.bookIcon)
    }


    class ViewHolder(var binding: CardViewBookNormalBinding) : RecyclerView.ViewHolder(binding.root)

}
