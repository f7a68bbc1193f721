/*
 * Lays out a sectioned list where section 0 is a single search-field row and each later section is
 * one publisher item, with a header (icon and name) and one row per book in its contents.
 * setRowData stores the source list, then filterItems rebuilds the displayed list from it using
 * the current search text and calls reload. Typing in the search field calls searchItems, which
 * updates searchText and filters again. Section numbers map to list indices by subtracting one, so
 * the section count is the displayed item count plus the search section.
 */
package com.ralvomex.view.settings

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.ralvomex.R
import com.ralvomex.databinding.CardViewMarketplaceItemBookBinding
import com.ralvomex.databinding.CardViewSearchPublisherItemTextBinding
import com.ralvomex.databinding.HeaderViewBinding
import com.ralvomex.models.marketplace.MarketplaceItemWithContents
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.SectionAdapter

class PublisherBookAdapter(val fragment: BrowserContent) : SectionAdapter<PublisherBookAdapter.ViewHolder>() {
    /**
     * Raw values are section numbers, but only SEARCH is compared directly; every section other
     * than 0 is treated as an item section.
     */
    enum class Section(val rawValue: Int) {
        SEARCH(0), ITEM(1)
    }

    /**
     * The list actually displayed; each filter pass either replaces it or clears and refills it.
     */
    var currrentPublisherItems: MutableList<MarketplaceItemWithContents> = mutableListOf()
    /**
     * Full list from setRowData, never narrowed by the search text.
     */
    var sourcePublisherItems: MutableList<MarketplaceItemWithContents> = mutableListOf()
    var searchText = ""

    class ViewHolder(var binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Empty text restores the full list. Otherwise a publisher whose name contains the text is
     * kept whole, and any other publisher is kept as a new entry holding only its matching books.
     * Example: searching "Math" with publisher "Acme" holding "Math 1" and "History" adds an Acme
     * entry with only "Math 1". Matching is case-sensitive.
     */
    private fun filterItems() {
        if (searchText.length == 0) {
            currrentPublisherItems = sourcePublisherItems.toMutableList()
            reload()
            return
        }
        currrentPublisherItems.clear()
        for (contentInfo in sourcePublisherItems) {
            // A null name counts as no match.
            if (contentInfo.item.name?.contains(searchText) ?: false && contentInfo.contents.isNotEmpty()) {
                currrentPublisherItems.add(contentInfo)
                continue
            }
            val contents = contentInfo.contents.filter { it.book.name.contains(searchText) }
            if (contents.isNotEmpty()) {
                currrentPublisherItems.add(
                    MarketplaceItemWithContents(
                        contentInfo.item,
                        ArrayList(contents)
                    )
                )
            }
        }

        reload()
    }

    private fun searchItems(searchText: String) {
        this.searchText = searchText
        filterItems()
    }
    /**
     * The search section always has one row; an item section has one row per book of its displayed
     * publisher.
     */
    override fun getItemCountInSection(section: Int) = when (section) {
        Section.SEARCH.rawValue -> 1
        else -> {
            currrentPublisherItems[getItemSectionIndex(section)].contents.count()
        }
    }

    /**
     * The extra section is the search row, so with no items the count is 1.
     */
    override fun getSectionCount() = currrentPublisherItems.count() + 1

    fun setRowData(publisherItems: List<MarketplaceItemWithContents>) {
        // Items without contents are dropped here, so no publisher section has zero rows.
        sourcePublisherItems = publisherItems.filter { it.contents.isNotEmpty() }.toMutableList()
        // filterItems then reapplies any existing searchText, so a refresh keeps the current
        // filter.
        currrentPublisherItems = sourcePublisherItems.toMutableList()
        filterItems()
    }

    /**
     * The search section has no header, and getOrNull skips sections past the end of the displayed
     * list.
     */
    override fun updateSectionHeader(binding: HeaderViewBinding, section: Int) {
        if (section == Section.SEARCH.rawValue) {
            return
        }

        val item = currrentPublisherItems.getOrNull(getItemSectionIndex(section))
        if (item != null) {
            im().loadMarketplaceBookIcon(binding.icon, item.item.iconUrl)
            binding.titleText.text = item.item.name
            binding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, section: Int, row: Int) {
        val binding = holder.binding
        if (section == Section.SEARCH.rawValue) {
            if (binding !is CardViewSearchPublisherItemTextBinding) {
                return
            }

            // After each edit, the whole field text is passed to searchItems, which filters and
            // reloads.
            binding.filterText.addTextChangedListener(object : TextWatcher {
               override fun afterTextChanged(s: Editable?) {
                   searchItems(s.toString())
               }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            binding.executePendingBindings()
        } else {
            if (binding !is CardViewMarketplaceItemBookBinding) {
                return
            }

            // An out-of-range section or row leaves the card unbound.
            val item = currrentPublisherItems.getOrNull(getItemSectionIndex(section)) ?: return
            val entry = item.contents.getOrNull(row) ?: return

            binding.book = entry.book
            im().loadBookIcon(binding.icon, entry.book)

            // The book id is captured at bind time; nothing opens if the fragment has no browser.
            binding.cardView.setOnClickListener {
                fragment.browser?.openBook(entry.book.id)
            }

            binding.executePendingBindings()
        }
    }

    /**
     * Section 0 gets the search layout, and every other section gets the book card that
     * onBindViewHolder casts to.
     */
    override fun onCreateRowViewHolder(parent: ViewGroup, section: Int): ViewHolder {
        return if (section == Section.SEARCH.rawValue) {
            val binding = DataBindingUtil.inflate<CardViewSearchPublisherItemTextBinding>(
                LayoutInflater.from(parent.context), R.layout.card_view_search_publisher_item_text, parent, false
            )
            ViewHolder(binding)
        } else {
            val binding =
                DataBindingUtil.inflate<CardViewMarketplaceItemBookBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.card_view_marketplace_item_book,
                    parent, false
                )
            ViewHolder(binding)
        }
    }

    override fun hasHeader(section: Int) = section != Section.SEARCH.rawValue

    override fun hasFooter(section: Int) = false

    // Section 0 is the search row, so publisher sections start at 1
    private fun getItemSectionIndex(index: Int) = index - 1
}
