/*
 * Lists the study states held by the owning TopAdapter as result cards. Each card shows the book,
 * a memory bar and buttons that call back into TopAdapter to resume a study, view its result,
 * start a new study or open the book. Memory stats are cached per book id in adapter.cache, so a
 * row shows a cached stat at once and starts a load only when none is stored. A finished load is
 * applied only if the row is still bound to the same state, and its subscription is disposed with
 * the fragment's bag.
 */
package com.ralvomex.view.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.CardViewBookStudyResultVBinding
import com.ralvomex.models.memory.MemoryStatCache
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.ViewHolder
import com.ralvomex.view.util.disposeBy

class StudyHistoryAdapter(
    val adapter: TopAdapter
) : MxAdapter<ViewHolder>() {

    /**
     * The row count and every bound row both read adapter.states, so the two always agree on the
     * same list.
     */
    override fun getItemCount() = adapter.states.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val stateData = adapter.states[position]
        val binding = holder.binding

        when (binding) {
            is CardViewBookStudyResultVBinding -> {
                binding.state = stateData.state
                binding.showButtons = true

                // Update cache
                val cache = adapter.cache
                // getOrPut creates an empty MemoryStatCache the first time a book id appears.
                // Later rows for the same book then share that entry.
                val memoryStat = cache.getOrPut(stateData.state.bookId, { MemoryStatCache() })

                // Set the memory stat to its cached value.
                binding.memoryBar.setMemoryStat(memoryStat.stat)

                // Set the book icon to its cached value.
                val book = memoryStat.book?.book ?: stateData.state.book
                // Until a load fills memoryStat.book, the icon falls back to the book stored on
                // the state itself.
                im().loadBookIconNoTransform(binding.bookIcon, book)
                binding.book = book

                // If the memory stat isn't cached, load it.
                if (memoryStat.stat == null) {
                    memoryStat.load(stateData.state.bookId)
                        .subscribe({
                            // Skip if the row has since been rebound to another entry.
                            if (binding.state !== stateData.state) return@subscribe
                            // A null result falls back to the afterStats recorded on the state,
                            // which matches the error path below.
                            val newStat = it ?: stateData.state.afterStats
                            binding.memoryBar.setMemoryStat(newStat)

                            // Refresh the book icon.
                            val newBook = memoryStat.book?.book ?: stateData.state.book
                            im().loadBookIcon(binding.bookIcon, newBook)
                            binding.book = newBook
                        }, {
                            // The error path uses the same identity check, so a recycled row never
                            // receives another entry's fallback stats.
                            if (binding.state !== stateData.state) return@subscribe
                            // Fall back to the stats recorded after the study.
                            val newStat = stateData.state.afterStats
                            binding.memoryBar.setMemoryStat(newStat)
                        })
                        .disposeBy(adapter.fragment.bag)
                }

                // All four listeners use the stateData captured at bind time. Each click therefore
                // acts on the entry this row was most recently bound to.
                binding.resumeTest.setOnClickListener {
                    adapter.resumeStudy(stateData.state.localId)
                }
                binding.openResult.setOnClickListener {
                    adapter.openStudyResult(stateData.state.localId)
                }
                binding.startTest.setOnClickListener {
                    adapter.openStudy(stateData.state.bookId)
                }
                binding.cardView.setOnClickListener {
                    adapter.openBook(stateData.state.bookId)
                }
            }
            else -> return
        }

        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding: CardViewBookStudyResultVBinding = DataBindingUtil.inflate(inflater, R.layout.card_view_book_study_result_v, parent, false)
        return ViewHolder(binding)
    }
}
