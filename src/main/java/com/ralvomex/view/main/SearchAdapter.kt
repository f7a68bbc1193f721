/*
 * Feeds a two-section list to SectionAdapter: section 0 shows recommended book cards and section 1
 * shows at most one offline-message card. Every callback first turns the raw section index into a
 * Section through getSection, and Section.section gives the reverse mapping that callers pass to
 * reloadSection. Counts, headers, row layouts and binding all switch on that same Section, so the
 * layout inflated in onCreateRowViewHolder decides which binding type onBindViewHolder finds. The
 * data lists are plain vars and the adapter does not notify itself, so whoever assigns them must
 * reload the section afterwards.
 */
package com.ralvomex.view.main

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.CardViewBookNormalBinding
import com.ralvomex.databinding.CardViewTextBinding
import com.ralvomex.databinding.HeaderViewBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.core.MultiModel
import com.ralvomex.models.scholarship.ScholarshipInfo
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.util.SectionAdapter

typealias Adapter = SectionAdapter<SearchAdapter.ViewHolder>
class SearchAdapter(val context: Context) : Adapter() {


    var followingUpdates: List<Book> = emptyList()
    // Read by the item count, the header check and binding; SearchFragment assigns it and then
    // reloads the RECOMMEND section.
    var recommend: List<MultiModel> = emptyList()
    var scholarships: List<ScholarshipInfo> = emptyList()
    var newUpdates: List<Book> = emptyList()


    enum class Section {
        RECOMMEND,
        MESSAGE;

        // Must stay the inverse of getSection: RECOMMEND maps to 0 and MESSAGE to 1.
        val section: Int
            get() = when (this) {
                MESSAGE -> 1
                RECOMMEND -> 0
            }
    }

    // Only index 0 maps to RECOMMEND; any other index, including negative or out-of-range ones,
    // falls to MESSAGE.
    private fun getSection(sectionIndex: Int): SearchAdapter.Section {
        return when (sectionIndex) {
            0 -> Section.RECOMMEND
            else -> Section.MESSAGE
        }
    }

    override fun getItemCountInSection(sectionIndex: Int): Int {
        val section = getSection(sectionIndex)
        return when (section) {
            // The message section holds either zero rows or one, and shows its row only when
            // offline() and isLoggedIn are both true.
            Section.MESSAGE -> if (offline() && isLoggedIn) 1 else 0
            Section.RECOMMEND -> recommend.size
        }
    }

    override fun getSectionCount(): Int {
        // Two sections, one per enum constant.
        return Section.values().size
    }

    override fun hasHeader(sectionIndex: Int): Boolean {
        val section = getSection(sectionIndex)
        return when (section) {
            // The header appears only when at least one recommendation exists, so an empty list
            // leaves the section without a header or rows.
            Section.RECOMMEND -> recommend.isNotEmpty()
            Section.MESSAGE -> false
        }
    }

    override fun updateSectionHeader(binding: HeaderViewBinding, sectionIndex: Int) {
        val section = getSection(sectionIndex)
        when (section) {
            Section.MESSAGE -> {
            }
            Section.RECOMMEND -> {
                binding.titleText.text = MxApp.context.getString(R.string.recommended)
                binding.icon.setImageResource(R.drawable.ic_recommend)
                binding.showMore = false
                // Forces the header's pending binding values to apply immediately rather than on
                // the next frame.
                binding.executePendingBindings()
            }
        }
    }

    override fun onBindViewHolder(holder: SearchAdapter.ViewHolder, sectionIndex: Int, position: Int) {
        val section = getSection(sectionIndex)
        when (section) {
            Section.MESSAGE -> {
                val binding = holder.binding
                // The type check skips the text update for any other binding, but
                // executePendingBindings still runs either way.
                if (binding is CardViewTextBinding) {
                    binding.text.setText(R.string.offline_message)
                }
                binding.executePendingBindings()
            }
            Section.RECOMMEND -> {
                val data = recommend[position]
                // only book entries are shown in this section
                when (data.type) {
                    MultiModel.TYPE_BOOK -> {
                        val book = data.book
                        val binding = holder.binding
                        if (binding is CardViewBookNormalBinding) {
                            binding.book = book
                            im().loadBookIcon(binding.bookIcon, book)
                            // A null book still opens the browser, passing Book.INVALID_ID as the
                            // id.
                            binding.cardView.setOnClickListener { openBook(book?.id ?: Book.INVALID_ID) }
                        }
                        binding.executePendingBindings()
                    }
                }
            }
        }
    }

    // Each section inflates its own card layout, which fixes the binding type that
    // onBindViewHolder later checks for.
    override fun onCreateRowViewHolder(parent: ViewGroup, sectionIndex: Int): ViewHolder {
        val section = getSection(sectionIndex)
        return when (section) {
            Section.MESSAGE -> {
                val binding = DataBindingUtil.inflate<CardViewTextBinding>(LayoutInflater.from(parent.context),
                    R.layout.card_view_text, parent, false)
                ViewHolder(binding)
            }
            Section.RECOMMEND -> {
                val binding = DataBindingUtil.inflate<CardViewBookNormalBinding>(LayoutInflater.from(parent.context),
                    R.layout.card_view_book_normal, parent, false)
                ViewHolder(binding)
            }
        }
    }

    override fun hasFooter(sectionIndex: Int): Boolean {
        return false
    }

    private fun openBook(bookId: Long) {
        BrowserActivity.openWithBook(context, bookId)
    }

    // Keeps the generic binding; the bind code checks it against each section's concrete binding
    // type.
    class ViewHolder(var binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

}
