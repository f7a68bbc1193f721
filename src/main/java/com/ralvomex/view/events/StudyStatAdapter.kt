/*
 * Shows study statistics as a list of cards, one per calendar month, with the current month at
 * position 0 and older months after it. Position 0 uses studyStat.recent. Other positions are
 * requested from the fragment through loadForPeriod the first time they bind, and a placeholder
 * StatLoadingState in stats records that request. A card shows the loading state until its stat is
 * available. Once bound, a card shows totals, a daily average and up to five books, each of which
 * can be tapped to open the browser.
 */
package com.ralvomex.view.events

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.CardViewStudyStatBinding
import com.ralvomex.models.study.StudyStat
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.ViewHolder

import org.joda.time.DateTime
import org.joda.time.Days

class StudyStatAdapter(
        val fragment: StudyActivityFragment
) : MxAdapter<ViewHolder>() {
    /**
     * While this is null, getItemCount reports a single card, and that card binds as loading
     * because recent is unavailable.
     */
    var studyStat: StudyStat? = null
    /**
     * Keyed by adapter position. An entry whose stat is null means the month was already requested
     * but has no result yet, which keeps rebinds from calling loadForPeriod again.
     */
    var stats = SparseArray<StatLoadingState>()

    override fun getItemCount(): Int {
        if (studyStat == null) return 1

        val now = DateTime.now()
        // If first is null, falling back to now makes the count come out as 1.
        val first = studyStat?.first ?: DateTime.now()
        // Inclusive count of calendar months from first to now. For example, if first is in month
        // 11 of one year and now is in month 2 of the next year, the count is 12 + (2 - 11) + 1 =
        // 4 cards.
        val monthCount = (now.year - first.year) * 12 + (now.monthOfYear - first.monthOfYear) + 1
        return monthCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: CardViewStudyStatBinding = DataBindingUtil.inflate(inflater,
                R.layout.card_view_study_stat, parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders with any other binding type are left untouched.
        val binding = (holder.binding as? CardViewStudyStatBinding) ?: return

        val stat = if (position == 0) {
            studyStat?.recent
        } else {
            val state = stats.get(position)

            if (state == null) {
                // The placeholder is stored before the request, so a second bind of this position
                // while loading does not start another request.
                stats.put(position, StatLoadingState(position, null))
                // First day of the month that lies position months before today. For example,
                // position 2 bound during month 5 requests day 1 of month 3.
                val start = DateTime.now().minusMonths(position).withDayOfMonth(1).toLocalDate()
                fragment.loadForPeriod(start, position)
                null
            } else {
                state.stat
            }
        } ?: run {
            binding.loading = true
            // The bindings are flushed here because the early return skips the flush at the end.
            binding.executePendingBindings()

            return
        }

        binding.loading = false
        
        binding.apply {
            bookCount.text = stat.bookCount.toString()
            count.text = stat.studyCount.toString()
            // Day count from stat.start to one month later. If start is day 1 of a 30-day month
            // and studyCount is 45, the card shows 1.5 per day.
            val dayCount = Days.daysBetween(stat.start, stat.start.plusMonths(1)).days
            dailyCount.text = fragment.getString(R.string.daily_study_count,
                    stat.studyCount.toFloat() / dayCount)

            if (position == 0) {
                title.text = MxApp.context.getString(R.string.this_month_study)
            } else {
                // Older months are titled with their year and month, taken from stat.start.
                title.text = stat.start.toString("YYYY/MM")
            }

            // Five fixed slots show books[0] through books[4] in order. A slot with no matching
            // entry is hidden together with its count and label, and entries past the fifth are
            // not shown.
            if (stat.books.size > 0) {
                val book1Stat = stat.books[0]
                book1.visibility = View.VISIBLE
                book1Count.visibility = View.VISIBLE
                book1CountLabel.visibility = View.VISIBLE

                val book = book1Stat.book
                // A null book still shows its count, under a fixed label.
                val bookName = book?.name ?: "Deleted book"
                book1.text = bookName
                book1Count.text = book1Stat.studyCount.toString()
                if (book != null) {
                    // The id is captured here so the listener opens this book. The null check on
                    // context skips the tap when the fragment has no context.
                    val bookId = book.id
                    book1.setOnClickListener {
                        fragment.context?.let { context ->
                            BrowserActivity.openWithBook(context, bookId)
                        }
                    }
                } else {
                    // The listener is cleared because recycled views could otherwise keep a
                    // listener from a previously bound book.
                    book1.setOnClickListener(null)
                }
            } else {
                book1.visibility = View.GONE
                book1Count.visibility = View.GONE
                book1CountLabel.visibility = View.GONE
            }

            // Same handling as the first slot, applied to books[1].
            if (stat.books.size > 1) {
                val book2Stat = stat.books[1]
                book2.visibility = View.VISIBLE
                book2Count.visibility = View.VISIBLE
                book2CountLabel.visibility = View.VISIBLE

                val book = book2Stat.book
                val bookName = book?.name ?: "Deleted book"
                book2.text = bookName
                book2Count.text = book2Stat.studyCount.toString()
                if (book != null) {
                    val bookId = book.id
                    book2.setOnClickListener {
                        fragment.context?.let { context ->
                            BrowserActivity.openWithBook(context, bookId)
                        }
                    }
                } else {
                    book2.setOnClickListener(null)
                }
            } else {
                book2.visibility = View.GONE
                book2Count.visibility = View.GONE
                book2CountLabel.visibility = View.GONE
            }

            // Same handling, applied to books[2].
            if (stat.books.size > 2) {
                val book3Stat = stat.books[2]
                book3.visibility = View.VISIBLE
                book3Count.visibility = View.VISIBLE
                book3CountLabel.visibility = View.VISIBLE

                val book = book3Stat.book
                val bookName = book?.name ?: "Deleted book"
                book3.text = bookName
                book3Count.text = book3Stat.studyCount.toString()
                if (book != null) {
                    val bookId = book.id
                    book3.setOnClickListener {
                        fragment.context?.let { context ->
                            BrowserActivity.openWithBook(context, bookId)
                        }
                    }
                } else {
                    book3.setOnClickListener(null)
                }
            } else {
                book3.visibility = View.GONE
                book3Count.visibility = View.GONE
                book3CountLabel.visibility = View.GONE
            }

            // Same handling, applied to books[3].
            if (stat.books.size > 3) {
                val book4Stat = stat.books[3]
                book4.visibility = View.VISIBLE
                book4Count.visibility = View.VISIBLE
                book4CountLabel.visibility = View.VISIBLE

                val book = book4Stat.book
                val bookName = book?.name ?: "Deleted book"
                book4.text = bookName
                book4Count.text = book4Stat.studyCount.toString()
                if (book != null) {
                    val bookId = book.id
                    book4.setOnClickListener {
                        fragment.context?.let { context ->
                            BrowserActivity.openWithBook(context, bookId)
                        }
                    }
                } else {
                    book4.setOnClickListener(null)
                }
            } else {
                book4.visibility = View.GONE
                book4Count.visibility = View.GONE
                book4CountLabel.visibility = View.GONE
            }

            // Same handling, applied to books[4].
            if (stat.books.size > 4) {
                val book5Stat = stat.books[4]
                book5.visibility = View.VISIBLE
                book5Count.visibility = View.VISIBLE
                book5CountLabel.visibility = View.VISIBLE

                val book = book5Stat.book
                val bookName = book?.name ?: "Deleted book"
                book5.text = bookName
                book5Count.text = book5Stat.studyCount.toString()
                if (book != null) {
                    val bookId = book.id
                    book5.setOnClickListener {
                        fragment.context?.let { context ->
                            BrowserActivity.openWithBook(context, bookId)
                        }
                    }
                } else {
                    book5.setOnClickListener(null)
                }
            } else {
                book5.visibility = View.GONE
                book5Count.visibility = View.GONE
                book5CountLabel.visibility = View.GONE
            }
        }

        // Pushes all the changes above to the views immediately, rather than leaving them for the
        // next frame.
        binding.executePendingBindings()
    }
}
