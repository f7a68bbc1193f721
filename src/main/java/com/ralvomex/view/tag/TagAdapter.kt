/*
 * Fills a sectioned list on a tag page from one TagInfo held in tagInfo, which starts null and
 * leaves every section empty until set. The sections come in the fixed order of Sections: related
 * tags, user ranking, popular books and recent updates. The related section collapses to one row
 * whose container updateTag fills with a card per related tag. The other sections show one card
 * per list entry and have a titled header only when their list is non-empty. Taps on tags, users
 * and books go to the fragment's browser, if it has one.
 */
package com.ralvomex.view.tag

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.CardViewBookNormalBinding
import com.ralvomex.databinding.CardViewBookTagBinding
import com.ralvomex.databinding.CardViewUserBinding
import com.ralvomex.databinding.HeaderViewBinding
import com.ralvomex.databinding.ScrollViewRelatedTagsBinding
import com.ralvomex.models.account.User
import com.ralvomex.models.book.Book
import com.ralvomex.models.tag.TagInfo
import com.ralvomex.view.util.SectionAdapter

internal class TagAdapter(val fragment: TagFragment) : SectionAdapter<TagAdapter.ViewHolder>() {
    /**
     * rawValue is compared against both section numbers and row view types throughout this
     * adapter.
     */
    enum class Sections(val rawValue: Int) {
        RELATED(0),
        RANKING(1),
        POPULAR(2),
        UPDATE(3)
    }

    /**
     * Holds any generated binding, and onBindViewHolder checks its concrete class before use.
     */
    class ViewHolder(var binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    var tagInfo: TagInfo? = null

    override fun getSectionCount() = Sections.values().size

    /**
     * Related gives one row only for a non-empty list and otherwise falls through to 0. Two
     * related tags give 1 row, while five ranking users give 5 rows. Unknown sections also give 0.
     */
    override fun getItemCountInSection(section: Int): Int {
        if (section == Sections.RELATED.rawValue) {
            val relatedTags = tagInfo?.related
            if (relatedTags != null && !relatedTags.isEmpty()) return 1
        } else if (section == Sections.RANKING.rawValue) {
            return tagInfo?.ranking?.size ?: 0
        } else if (section == Sections.POPULAR.rawValue) {
            return tagInfo?.books?.size ?: 0
        } else if (section == Sections.UPDATE.rawValue) {
            return tagInfo?.recent?.size ?: 0
        }
        return 0
    }

    /**
     * Headers follow the same emptiness rule as the counts, so an empty or missing list shows
     * neither header nor rows. A null tagInfo hides every header.
     */
    override fun hasHeader(section: Int): Boolean {
        if (section == Sections.RELATED.rawValue) return false
        val tagInfo = tagInfo ?: return false
        return when(section) {
            Sections.RANKING.rawValue -> tagInfo.ranking?.isNotEmpty() ?: false
            Sections.POPULAR.rawValue -> tagInfo.books?.isNotEmpty() ?: false
            Sections.UPDATE.rawValue -> tagInfo.recent?.isNotEmpty() ?: false
            else -> false
        }
    }

    override fun hasFooter(section: Int) = false

    /**
     * Only the three list sections are handled here, since related never has a header. Each of
     * them turns showMore off.
     */
    override fun updateSectionHeader(binding: HeaderViewBinding, section: Int) {
        if (section == Sections.RANKING.rawValue) {
            binding.showMore = false
            binding.titleText.text = MxApp.context.getString(R.string.ranking)
            binding.icon.setImageResource(R.drawable.ic_school_black_24dp)
        } else if (section == Sections.POPULAR.rawValue) {
            binding.showMore = false
            binding.titleText.text = MxApp.context.getString(R.string.popular_books)
            binding.icon.setImageResource(R.drawable.ic_book_primary_24dp)
        } else if (section == Sections.UPDATE.rawValue) {
            binding.showMore = false
            binding.titleText.text = MxApp.context.getString(R.string.new_updates)
            binding.icon.setImageResource(R.drawable.ic_book_primary_24dp)
        }
    }

    /**
     * The view type is matched against section raw values. Popular and recent share the normal
     * book card, and any other value throws.
     */
    override fun onCreateRowViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        when (viewType) {
            Sections.RELATED.rawValue -> {
                val binding = DataBindingUtil.inflate<ScrollViewRelatedTagsBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.scroll_view_related_tags,
                        parent, false)
                return ViewHolder(binding)
            }

            Sections.RANKING.rawValue -> {
                val binding = DataBindingUtil.inflate<CardViewUserBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.card_view_user,
                        parent, false)
                return ViewHolder(binding)
            }

            Sections.POPULAR.rawValue -> {
                val binding = DataBindingUtil.inflate<CardViewBookNormalBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.card_view_book_normal,
                        parent, false)
                return ViewHolder(binding)
            }

            Sections.UPDATE.rawValue -> {
                val binding = DataBindingUtil.inflate<CardViewBookNormalBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.card_view_book_normal,
                        parent, false)
                return ViewHolder(binding)
            }

            else -> throw IndexOutOfBoundsException()
        }
    }

    /**
     * Rebuilds the related tag strip inside a row that may be recycled from an earlier bind.
     */
    fun updateTag(binding: ScrollViewRelatedTagsBinding) {
        val relatedTags = tagInfo?.related

        // Keep the first child and drop previously added tag views
        while (binding.relatedTags.childCount > 1) {
            // Removing index 1 repeatedly shifts the next view down, so a first child plus three
            // old tags takes three removals.
            binding.relatedTags.removeViewAt(1)
        }

        // Clearing runs before this check, so a null list still removes tags left from an earlier
        // bind.
        if (relatedTags == null) return

        for (tag in relatedTags) {
            // Each card gets the container as parent for inflation but is not attached, and is
            // then added explicitly with addView.
            val tagView = DataBindingUtil.inflate<CardViewBookTagBinding>(
                    LayoutInflater.from(fragment.context),
                    R.layout.card_view_book_tag,
                    binding.relatedTags, false)
            tagView.tag = tag
            tagView.isEditable = false
            binding.relatedTags.addView(tagView.root)

            tagView.cardView.setOnClickListener {
                // Opens the tag browser with only this tag's value. Nothing happens when browser
                // is null.
                fragment.browser?.openTag(arrayListOf(tag.tag))
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, section: Int, position: Int) {
        when (section) {
            Sections.RELATED.rawValue -> {
                val binding = holder.binding
                if (binding is ScrollViewRelatedTagsBinding) {
                    updateTag(binding)
                }
            }
            Sections.RANKING.rawValue -> {
                val binding = holder.binding
                if (binding is CardViewUserBinding) {
                    // getOrNull binds null instead of throwing when position is beyond the current
                    // list.
                    val user = tagInfo?.ranking?.getOrNull(position)
                    binding.user = user
                    im().loadIcon(binding.icon, user)
                    binding.cardView.setOnClickListener {
                        // The listener keeps the user from this bind. A null user opens
                        // User.INVALID_USER_ID.
                        fragment.browser?.openUser(user?.id ?: User.INVALID_USER_ID)
                    }
                    binding.executePendingBindings()
                }
            }
            Sections.POPULAR.rawValue -> {
                val binding = holder.binding
                if (binding is CardViewBookNormalBinding) {
                    val book = tagInfo?.books?.getOrNull(position)
                    binding.book = book
                    im().loadBookIcon(binding.bookIcon, book)
                    binding.cardView.setOnClickListener {
                        // A null book opens Book.INVALID_ID.
                        fragment.browser?.openBook(book?.id ?: Book.INVALID_ID)
                    }
                    binding.executePendingBindings()
                }
            }
            Sections.UPDATE.rawValue -> {
                val binding = holder.binding
                if (binding is CardViewBookNormalBinding) {
                    // Same binding as the popular section, but it reads the recent list.
                    val book = tagInfo?.recent?.getOrNull(position)
                    binding.book = book
                    im().loadBookIcon(binding.bookIcon, book)
                    binding.cardView.setOnClickListener {
                        fragment.browser?.openBook(book?.id ?: Book.INVALID_ID)
                    }
                    binding.executePendingBindings()
                }
            }
        }
    }
}
