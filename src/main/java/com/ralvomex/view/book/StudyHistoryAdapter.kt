/*
 * Feeds study-history cards to a RecyclerView, one for each StudyStateData in states. Each card
 * shows the state and its book, then loads memory statistics through a MemoryStatCache shared per
 * bookId. Each holder has a DisposeBag that cancels its pending load on rebind and on recycle, so
 * a late result cannot write into a reused card. The card and its buttons open the book, open the
 * result, or start or resume a study session.
 */
package com.ralvomex.view.book

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralvomex.R
import com.ralvomex.databinding.CardViewBookStudyResultBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.memory.MemoryStatCache
import com.ralvomex.view.main.StudyStateData
import com.ralvomex.view.study.StudyActivity
import com.ralvomex.view.util.DisposeBag
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.disposeBy

class StudyHistoryAdapter(val fragment: StudyHistoryFragment) : MxAdapter<StudyHistoryAdapter.ViewHolder>() {

    /**
     * Each holder gets its own bag by default, which holds the subscription for its current row.
     */
    class ViewHolder(var binding: ViewDataBinding, val bag: DisposeBag = DisposeBag()) : RecyclerView.ViewHolder(binding.root)

    var states = listOf<StudyStateData>()

    /**
     * Keyed by bookId, so all rows for the same book share one cache; nothing here removes
     * entries.
     */
    val cache = HashMap<Long, MemoryStatCache>()

    override fun getItemCount(): Int = states.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<CardViewBookStudyResultBinding>(LayoutInflater.from(parent.context),
            R.layout.card_view_book_study_result, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val state = states[position]
        val b = holder.binding
        // Rows bound to any other binding type are left untouched.
        if (b is CardViewBookStudyResultBinding) {
            b.state = state.state
            b.showButtons = true

            val cache = cache.getOrPut(state.state.bookId) { MemoryStatCache() }
            // Clears stats left from a previous row before the new load emits.
            b.memoryBar.setMemoryStat(null)
            holder.bag.dispose()

            // Fallback order is the book already cached, then the book on the state, then an empty
            // Book().
            var book: Book = cache.book?.book ?: state.state.book ?: Book()
            im().loadBookIcon(b.bookIcon, book)
            b.book = book
            // On success the stat and book are refreshed from the cache; on error the bar shows
            // the state's afterStats instead.
            cache.load(state.state.bookId).subscribe({ stat ->
                b.memoryBar.memoryStat = stat

                book = cache.book?.book ?: book
                im().loadBookIcon(b.bookIcon, book)
                b.book = book
            }, {
                b.memoryBar.memoryStat = state.state.afterStats
            }).disposeBy(holder.bag)

            // The lambda captures the var book, so a click after the load uses the refreshed
            // book's id.
            b.cardView.setOnClickListener {
                fragment.browser?.openBook(book.id)
            }

            b.openResult.setOnClickListener {
                fragment.browser?.openStudyResultView(state.state.localId)
            }

            b.startTest.setOnClickListener {
                StudyActivity.startForBook(fragment.context, book.id)
            }

            b.resumeTest.setOnClickListener {
                StudyActivity.resume(fragment.context, state.state.localId)
            }

            // Applies the bindings immediately rather than on the next frame, so the recycled card
            // does not briefly show old values.
            b.executePendingBindings()
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        holder.bag.dispose()
    }
}
