/*
 * Shows one level of a BookCollection tree in a RecyclerView split into six fixed sections: a
 * back-navigation card, the level's description, its child collections, its books (plain or with a
 * memory bar), and an add card. `collection` holds the whole tree and `current` the id of the
 * level on screen; every count and bind reads through currentCollection(). Tapping a child calls
 * open(), which saves the scroll position and reloads, and onBack() climbs to the parent and
 * restores that position. Drag reordering runs from TouchHelper through move(), which swaps
 * priorities and notifies the list; when the drag ends, clearView calls onClearSelection().
 */
package com.ralvomex.view.collection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ralvomex.R
import com.ralvomex.databinding.CardViewBookCollectionAddCollectionBinding
import com.ralvomex.databinding.CardViewBookNormalBinding
import com.ralvomex.databinding.CardViewBookStudyBinding
import com.ralvomex.databinding.CardViewCollectionBinding
import com.ralvomex.databinding.CardViewCollectionUpBinding
import com.ralvomex.databinding.CardViewTextBinding
import com.ralvomex.models.collection.BookCollection
import com.ralvomex.models.memory.MemoryStatCache
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.study.StudyActivity
import com.ralvomex.view.util.ColorUtil
import com.ralvomex.view.util.SectionAdapter
import com.ralvomex.view.util.ViewHolder
import com.ralvomex.view.util.disposeBy

/**
 * The fragment supplies the layout manager and binding for saving scroll state, the context for
 * activities and menus, and the fragment manager for dialogs.
 */
class CollectionAdapter(val fragment: CollectionFragment):
        SectionAdapter<ViewHolder>() {
    /**
     * The full tree; while null or not valid, every section reports zero rows.
     */
    var collection: BookCollection? = null
    /**
     * Id of the level being shown; an id that find() cannot resolve falls back to the tree itself
     * in currentCollection().
     */
    var current: Long = BookCollection.ROOT_ID
    /**
     * Returns the helper built in init; drag only works once the helper is attached to a
     * RecyclerView.
     */
    val itemTouchHelper: ItemTouchHelper
    get() = touchHelpter

    /**
     * rawValue is the section index that SectionAdapter passes in, and getSectionCount() returns 6
     * to match these entries.
     */
    enum class Section(val rawValue: Int){
        NAVIGATION(0),
        DESCRIPTION(1),
        COLLECTIONS(2),
        BOOKS(3),
        BOOKS_WITH_MEMORY(4),
        ADD(5)
    }

    val touchHelpter: ItemTouchHelper

    init{
        touchHelpter = ItemTouchHelper(TouchHelper(this))
    }

    /**
     * Drag callback that only decides which rows may move and hands the actual reorder to the
     * adapter.
     */
    class TouchHelper(internal val adapter: CollectionAdapter): ItemTouchHelper.Callback(){

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            adapter.onClearSelection()
        }

        /**
         * Every return includes the idle RIGHT flag, and up/down drag is added only for
         * non-special child collections and book rows. Those rows must be in a tree the user owns
         * whose current level is not isCreatedBooks.
         */
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder:
                                                    RecyclerView.ViewHolder): Int {
            if (!adapter.isMine()) {
                return makeFlag(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.RIGHT)
            }
            val collection = adapter.currentCollection()
            // Levels marked isCreatedBooks are never reorderable, even for the owner.
            if (collection != null && collection.isCreatedBooks) {
                return makeFlag(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.RIGHT)
            }

            val section = adapter.getSectionFromViewType(viewHolder.itemViewType)
            if (section == Section.COLLECTIONS.rawValue) {
                // The adapter position is turned back into a row within the COLLECTIONS section so
                // it can index children.
                val (_, row) = adapter.getSectionAndRow(viewHolder.adapterPosition)
                val currentCollection = adapter.currentCollection()?.children?.getOrNull(row)
                        ?: return makeFlag(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.RIGHT)
                if (currentCollection.isSpecial()) {
                    return makeFlag(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.RIGHT)
                }
                return makeFlag(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.RIGHT) or makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, ItemTouchHelper.UP or ItemTouchHelper.DOWN)
            } else if (section == Section.BOOKS.rawValue || section == Section.BOOKS_WITH_MEMORY.rawValue) {
                return makeFlag(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.RIGHT) or makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, ItemTouchHelper.UP or ItemTouchHelper.DOWN)
            }
            return makeFlag(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.RIGHT)
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            // The source and target must both sit in a reorderable section; otherwise the drag
            // cannot cross into navigation, description or add rows. The returned value tells
            // ItemTouchHelper whether the swap actually happened.
            val sourceSection = adapter.getSectionFromViewType(viewHolder.itemViewType)
            val targetSection = adapter.getSectionFromViewType(target.itemViewType)

            if (sourceSection != Section.COLLECTIONS.rawValue && sourceSection != Section.BOOKS.rawValue && sourceSection != Section.BOOKS_WITH_MEMORY.rawValue) {
                return false
            }
            if (targetSection != Section.COLLECTIONS.rawValue && targetSection != Section.BOOKS.rawValue && targetSection != Section.BOOKS_WITH_MEMORY.rawValue) {
                return false
            }
            return adapter.move(viewHolder.adapterPosition, target.adapterPosition)
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }
    }

    /**
     * Only one pair is kept, so each open() overwrites it and every onBack() restores the position
     * saved by the most recent open().
     */
    var scrollIndex: Int = 0
    var scrollOffset: Int = 0


    /**
     * For example, with current = 42 and no node 42 in the tree, the root object itself is
     * returned, so the list shows the top level.
     */
    fun currentCollection(): BookCollection? {
        val collection = collection
        if (collection == null || !collection.isValid) {
            return null
        }

        val current = current

        return collection.find(current) ?: collection
    }

    /**
     * Books appear in exactly one of the two book sections. A tree the user owns with 3 entries
     * gives BOOKS 0 and BOOKS_WITH_MEMORY 3, and any other tree gives 3 and 0.
     */
    override fun getItemCountInSection(section: Int): Int {
        val collection = collection
                ?: return 0
        if (!collection.isValid) {
            return 0
        }
        if (section == Section.NAVIGATION.rawValue) {
            // The back card appears only when the current level has a parent that can be found in
            // the tree.
            return if (parentCollection() == null) {
                0
            } else {
                1
            }
        } else if (section == Section.DESCRIPTION.rawValue) {
            val collection = currentCollection() ?: return 0

            // Empty descriptions and special collections get no description card.
            if (collection.info.description.isEmpty()) {
                return 0
            }
            if (collection.isSpecial) {
                return 0
            }

            return 1
        } else if (section == Section.COLLECTIONS.rawValue) {
            return currentCollection()?.children?.size ?: 0
        } else if (section == Section.BOOKS.rawValue) {
            if (isMine()) {
                return 0
            }
            return currentCollection()?.entries?.size ?: 0
        } else if (section == Section.BOOKS_WITH_MEMORY.rawValue) {
            return if (isMine()) {
                currentCollection()?.entries?.size ?: 0
            } else {
                0
            }
        } else if (section == Section.ADD.rawValue) {
            // The add card appears only for the owner and only at the root level, so new
            // collections are created from the top.
            val collection = currentCollection() ?: return 0
            val info = collection.info
            if (info == null || info.userId != user.id) {
                return 0
            }

            val currentCollection = currentCollection()
            return if (currentCollection == null || !currentCollection.isRoot()) {
                0
            } else {
                1
            }
        }
        return 0
    }

    /**
     * Ownership is read from the top-level tree's info, not from the level on screen.
     */
    fun isMine(): Boolean {
        return this.collection?.info?.userId == user.id
    }

    /**
     * Takes adapter positions and turns each into a section and row. A child collection's priority
     * comes from its parentInfo and a book's from its entry info. Any other section, or a missing
     * or special child, aborts. collection.move decides whether the swap is accepted. On success,
     * notifyItemMoved animates it without a full reload.
     */
    fun move(from: Int, to: Int): Boolean {
        if (!isMine()) {
            return false
        }

        val collection = currentCollection() ?: return false

        val (sectionFrom, rowFrom) = getSectionAndRow(from)
        val (sectionTo, rowTo) = getSectionAndRow(to)

        val priorityFrom = if (sectionFrom == Section.COLLECTIONS.rawValue) {
            val child = collection.children?.getOrNull(rowFrom)
            if (child == null || child.isSpecial()) {
                return false
            }
            child.parentInfo?.priority
        } else if (sectionFrom == Section.BOOKS.rawValue || sectionFrom == Section.BOOKS_WITH_MEMORY.rawValue) {
            collection.entries?.getOrNull(rowFrom)?.info?.priority
        } else {
            null
        }

        val priorityTo = if (sectionTo == Section.COLLECTIONS.rawValue) {
            val child = collection.children?.getOrNull(rowTo)
            if (child == null || child.isSpecial()) {
                return false
            }
            child.parentInfo?.priority
        } else if (sectionTo == Section.BOOKS.rawValue || sectionTo == Section.BOOKS_WITH_MEMORY.rawValue) {
            collection.entries?.getOrNull(rowTo)?.info?.priority
        } else {
            null
        }
        if (priorityFrom == null || priorityTo == null) {
            return false
        }

        if (!collection.move(priorityFrom, priorityTo)) {
            return false
        }
        notifyItemMoved(from, to)
        return true
    }

    /**
     * The scroll state is read before scrollToPosition(0), because afterwards the first visible
     * position would be 0.
     */
    private fun open(collection: BookCollection) {
        current = collection.info.id
        scrollIndex = fragment.layoutManager?.findFirstVisibleItemPosition() ?: 0
        val recy = fragment.binding?.recyclerView
        // The offset is the first child's top minus the top padding: a child at top -30 with
        // padding 8 gives -38. That value is what scrollToPositionWithOffset needs to put the row
        // back exactly.
        val offset = if (recy != null) {
            val child = recy.getChildAt(0)
            if (child == null) 0 else child.top - recy.paddingTop
        } else {
            0
        }
        scrollOffset = offset
        fragment.layoutManager?.scrollToPosition(0)
        fragment.updateBackground()
        reload()
    }

    fun onBack() {
        // With no parent found, navigation falls back to the root id.
        val id = parentCollection()?.info?.id ?: BookCollection.ROOT_ID
        current = id
        fragment.updateBackground()
        fragment.layoutManager?.scrollToPositionWithOffset(scrollIndex, scrollOffset)
        reload()
    }

    private fun openTest(id: Long) {
        StudyActivity.startForBook(fragment.context, id)
    }

    /**
     * Runs from clearView once the drag gesture ends, so updateBookCollectionPriorities is reached
     * once per drag rather than on every intermediate swap.
     */
    fun onClearSelection() {
        currentCollection()?.let { bm().updateBookCollectionPriorities(it) }
    }

    /**
     * Disposing the holder's bag stops a pending memory-stat load from writing into this holder
     * after it is rebound to another book.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? ViewHolder)?.bag?.dispose()
    }

    /**
     * Null when the current level has no parentInfo or its collectionId is not in the tree; the
     * lookup searches the whole tree, not just the current level.
     */
    fun parentCollection(): BookCollection? {
        val id = currentCollection()?.parentInfo?.collectionId ?: return null
        return collection?.find(id)
    }

    /**
     * Inside a BrowserActivity the book opens in place; otherwise a new one is started, and the
     * `!!` throws if the fragment has no context.
     */
    private fun openBook(id: Long) {
        val activity = fragment.activity
        if (activity != null && activity is BrowserActivity) {
            activity.openBook(id)
        } else {
            BrowserActivity.openWithBook(fragment.context!!, id)
        }
    }

    private fun openBookContents(id: Long) {
        val activity = fragment.activity
        if (activity != null && activity is BrowserActivity) {
            activity.openBookContents(id)
        } else {
            BrowserActivity.openWithBookContents(fragment.context!!, id)
        }
    }

    /**
     * Non-owners get no menu at all. The listener returns true for every item, so each click
     * counts as handled.
     */
    private fun openMenu(collection: BookCollection, view: View) {
        if (!isMine()) {
            return
        }
        val popup = PopupMenu(fragment.context!!, view)
        popup.menuInflater.inflate(R.menu.book_list_collection_menu, popup.menu)
        popup.show()
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {

                R.id.menu_open -> {
                    open(collection)
                }
                R.id.menu_edit -> {
                    fragment.fragmentManager?.let { fm ->
                        val frag = CreateNewCollectionDialogFragment.newInstance(fragment, 10, collection.info.id)
                        frag.show(fm, "add group")
                    }
                }
                R.id.menu_delete -> {
                    bm().removeBookCollection(collection)
                }
            }
            true
        }
    }

    /**
     * Each branch casts the holder's binding to the layout made for its section and returns
     * silently on a mismatch. Rows index the children or entries of currentCollection() by row.
     */
    override fun onBindViewHolder(holder: ViewHolder, section: Int, row: Int) {
        if (section == Section.NAVIGATION.rawValue) {

            val binding = holder.binding as? CardViewCollectionUpBinding
                    ?: return

            binding.parent = parentCollection()
            binding.current = currentCollection()
            binding.cardView.setOnClickListener {
                onBack()
            }
            binding.cardViewCurrent.setCardBackgroundColor(ColorUtil.random(currentCollection()?.info?.id ?: -1))
            binding.cardViewCurrent.setOnClickListener {

            }
            binding.executePendingBindings()


        } else if (section == Section.DESCRIPTION.rawValue) {
            val binding = holder.binding as? CardViewTextBinding
                    ?: return

            val text = currentCollection()?.info?.description
            binding.text.setText(text)


            binding.executePendingBindings()
        } else if (section == Section.COLLECTIONS.rawValue) {
            val collection = currentCollection()?.children?.getOrNull(row) ?: return

            val binding = holder.binding as? CardViewCollectionBinding
                    ?: return

            binding.collection = collection
            // Controls are offered only to the owner and never on special collections.
            binding.isModifiable = isMine() && !collection.isSpecial()

            binding.icon.setBackgroundColor(ColorUtil.random(collection.info.id))
            binding.cardView.setOnClickListener {
                open(collection)
            }
            binding.menuButton.setOnClickListener {
                // Special collections ignore the menu button even though the button is still
                // bound.
                if (collection.isSpecial()) {
                    return@setOnClickListener
                }

                openMenu(collection, binding.menuButton)
            }
            binding.executePendingBindings()
        } else if (section == Section.BOOKS.rawValue) {
            val entry = currentCollection()?.entries?.getOrNull(row) ?: return
            val binding = holder.binding as? CardViewBookNormalBinding
                    ?: return

            binding.book = entry.book
            im().loadBookIcon(binding.bookIcon, entry.book)
            binding.cardView.setOnClickListener {
                openBook(entry.book.id)
            }

            binding.executePendingBindings()
        } else if (section == Section.BOOKS_WITH_MEMORY.rawValue) {
            val entry = currentCollection()?.entries?.getOrNull(row) ?: return

            // The cache object per book id lives in memoryStats across rebinds; a book is loaded
            // here only while that object has no stat.
            val cache = memoryStats.getOrPut(entry.book.id, { MemoryStatCache()})

            val binding = holder.binding as? CardViewBookStudyBinding
                    ?: return

            binding.book = entry.book
            binding.memoryBar.setMemoryStat(cache.stat)


            // The subscription is added to holder.bag so onViewRecycled can cancel it.
            if (cache.stat == null) {
                cache.load(entry.book.id).subscribe({

                    binding.memoryBar.setMemoryStat(it)
                }, {})?.disposeBy(holder.bag)
            }

            im().loadBookIcon(binding.bookIcon, entry.book)
            binding.cardView.setOnClickListener {
                openBook(entry.book.id)
            }
            binding.openDeck.setOnClickListener {
                openBookContents(entry.book.id)
            }
            binding.startTest.setOnClickListener {
                openTest(entry.book.id)
            }
            binding.executePendingBindings()
        } else if (section == Section.ADD.rawValue) {
            val binding = holder.binding as? CardViewBookCollectionAddCollectionBinding
                    ?: return
            binding.cardView.setOnClickListener {
                // Opens the same dialog as the edit menu but without an id.
                fragment.fragmentManager?.let { fm ->
                    val frag = CreateNewCollectionDialogFragment.newInstance(fragment, 10)
                    frag.show(fm, "add group")
                }
            }
            binding.executePendingBindings()
        } else {
            // Any section outside 0 to 5 is a programming error.
            throw NotImplementedError()
        }
    }

    /**
     * Keyed by book id; nothing in this adapter removes entries.
     */
    var memoryStats: HashMap<Long, MemoryStatCache> = HashMap()

    override fun getSectionCount(): Int {
        return 6
    }

    /**
     * Each section gets its own layout, which is what lets the casts in onBindViewHolder succeed
     * for holders of that section.
     */
    override fun onCreateRowViewHolder(parent: ViewGroup, section: Int): ViewHolder {

        if (section == Section.NAVIGATION.rawValue) {
            val binding: CardViewCollectionUpBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.card_view_collection_up, parent, false)
            return ViewHolder(binding)
        } else if (section == Section.DESCRIPTION.rawValue) {
            val binding: CardViewTextBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.card_view_text, parent, false)
            return ViewHolder(binding)
        } else if (section == Section.COLLECTIONS.rawValue) {
            val binding: CardViewCollectionBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.card_view_collection, parent, false)
            return ViewHolder(binding)
        } else if (section == Section.BOOKS.rawValue) {
            val binding: CardViewBookNormalBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.card_view_book_normal, parent, false)
            return ViewHolder(binding)
        } else if (section == Section.BOOKS_WITH_MEMORY.rawValue) {
            val binding: CardViewBookStudyBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.card_view_book_study, parent, false)
            return ViewHolder(binding)
        } else if (section == Section.ADD.rawValue) {
            val binding: CardViewBookCollectionAddCollectionBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.card_view_book_collection_add_collection, parent, false)
            return ViewHolder(binding)
        }
        throw NotImplementedError()
    }

    /**
     * Without headers or footers, every position in a section maps directly to a data row.
     */
    override fun hasHeader(section: Int): Boolean {
        return false
    }

    override fun hasFooter(section: Int): Boolean {
        return false
    }
}
