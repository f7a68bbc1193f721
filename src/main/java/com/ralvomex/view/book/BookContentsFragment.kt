/*
 * Shows one book's entries in a list, with a toolbar for filtering, sorting, flipping, image size
 * and hidden entries. The book id comes from the arguments built by get(). Like the toolbar modes,
 * it is kept across recreation through the state delegates. onCreateView rebuilds the RecyclerView
 * and pushes those modes into the adapter before wiring the toolbar. On start the fragment applies
 * the saved toolbar side from user preferences, loads the data, and loads it again whenever an
 * update for this book id is emitted. Toolbar and popup handlers change a mode field, hand it to
 * the adapter, then refresh the matching label.
 */
package com.ralvomex.view.book

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayout
import com.ralvomex.R
import com.ralvomex.databinding.FragmentWordBookBinding
import com.ralvomex.models.account.UserPreferences
import com.ralvomex.models.book.Book
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.atomic.AtomicBoolean

class BookContentsFragment : BrowserContent(), BookContentsAdapter.ItemStateChangedListener, Pikkel by PikkelDelegate() {
    /**
     * Starts as Book.INVALID_ID. If it still holds that value after the arguments are read,
     * onCreateView leaves the screen.
     */
    private var bookId by state(Book.INVALID_ID)

    private var mBinding: FragmentWordBookBinding? = null
    private var mAdapter: BookContentsAdapter? = null
    private var mPrefs: UserPreferences? = null
    /**
     * Set when loadData is called while a load is in flight. getAndSet collapses any number of
     * such calls into one extra load after the current one ends.
     */
    private val reloadPending = AtomicBoolean(false)

    /**
     * Toolbar side: 0 top, 1 right, 2 bottom, 3 left. The More menu handlers and updateToolbarPos
     * use the same numbering.
     */
    internal var currentToolbarPosition by state(0)
    internal var showLanguage by state(false)
    /**
     * Filter and sort modes double as popup item indexes and are set from the chosen item's order
     * minus one.
     */
    internal var filteringMode by state(BookContentsAdapter.FILTER_MODE_ALL)
    internal var sortMode by state(BookContentsAdapter.SORT_MODE_BOOK)
    internal var flipPrimary by state(true)
    /**
     * Each tap of the image size button advances this value through FIX_HEIGHT, MATCH_WIDTH and
     * SMALL in turn.
     */
    internal var imageViewType by state(BookContentsAdapter.IMAGE_VIEW_TYPE.FIX_HEIGHT)

    override fun onBarTap() {
        mBinding?.wordBookWordListRecyclerView?.smoothScrollToPosition(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // State-delegated fields are restored here, before onCreateView reads bookId and pushes
        // the modes into the adapter.
        restoreInstanceState(savedInstanceState)

        // The adapter is created once per fragment instance, not per view, so it outlives view
        // recreation until onDestroy clears it.
        mAdapter = BookContentsAdapter(this, this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.search, menu)

        val searchView = menu.findItem(R.id.search_menu_search_view)?.actionView as? SearchView ?: return
        searchView.setIconifiedByDefault(true)
        searchView.isSubmitButtonEnabled = false
        // Submitting and typing both feed the same filter text, so the list narrows on every
        // keystroke.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                mAdapter?.updateFilterText(query)
                return true
            }


            override fun onQueryTextChange(newText: String): Boolean {
                mAdapter?.updateFilterText(newText)
                return true
            }
        })
    }

    @SuppressLint("WrongConstant")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only a fresh start reads the arguments. After recreation, bookId already holds the
        // restored value.
        if (savedInstanceState == null) {
            bookId = arguments?.getLong("bookId") ?: Book.INVALID_ID
        }

        // Without a valid id there is nothing to show, so the browser goes back and no view is
        // created.
        if (bookId == Book.INVALID_ID) {
            browser?.onBackPressed()
            return null
        }


        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_word_book, container, false)

        val layoutManager = LinearLayoutManager(context)

        mBinding?.wordBookWordListRecyclerView?.layoutManager = layoutManager

        // Custom item animation durations
        val animator = mBinding?.wordBookWordListRecyclerView?.itemAnimator
        animator?.setAddDuration(60)
        animator?.setChangeDuration(100)
        animator?.setMoveDuration(60)
        animator?.setRemoveDuration(60)

        mAdapter?.itemTouchHelper?.attachToRecyclerView(mBinding?.wordBookWordListRecyclerView)

        mBinding?.wordBookWordListRecyclerView?.adapter = mAdapter
        // setHasFixedSize tells RecyclerView that item changes do not change the list's own size,
        // so it can skip a full relayout on updates.
        mBinding?.wordBookWordListRecyclerView?.setItemViewCacheSize(20)
        mBinding?.wordBookWordListRecyclerView?.setHasFixedSize(true)

        // The adapter survives view recreation, so the current modes are pushed again each time a
        // view is built to keep the list in step with the fields.
        mAdapter?.setFilterMode(filteringMode)
        mAdapter?.setSortMode(sortMode)
        mAdapter?.setShowLanguage(showLanguage)
        mAdapter?.setImageSize(imageViewType)

        mBinding?.scroller?.setRecyclerView(mBinding?.wordBookWordListRecyclerView)

        // Must run after mBinding is assigned, since every toolbar listener and label goes through
        // it.
        setupToolbar()

        return mBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Enables the options menu, so onCreateOptionsMenu installs the search view.
        setHasOptionsMenu(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        mAdapter = null
    }


    /**
     * Adapter callback: after entries are shown again, the hidden counter is refreshed, as
     * onItemHidden does after one is hidden.
     */
    override fun onItemsUnHidden() {
        updateVisibleSwitch()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Preferences arrive asynchronously, and onGetUserPerfs applies the saved toolbar side
        // once they do. All subscriptions are tied to bag.
        um().getUserPrefs(context)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onGetUserPerfs(it) }, { })
            .disposeBy(bag)

        loadData()
        // Only update events carrying this fragment's book id trigger a reload; ids of other books
        // are filtered out.
        bm().bookUpdated
            .filter { it == bookId }
            .subscribe { loadData() }
            .disposeBy(bag)
    }

    private fun loadData() {
        // Only one load runs at a time: a call made while one is in flight returns at once and
        // marks a reload as pending. doFinally clears the flag on completion, error or disposal,
        // and starts the pending reload if there is one.
        if (loading.getAndSet(true)) {
            reloadPending.set(true)
            return
        }
        // A load that actually starts covers any earlier pending request, so the flag is cleared
        // here.
        reloadPending.set(false)

        // Each emitted book is paired with what getForBook emits for it, so the steps below
        // receive (book, memory) pairs.
        bm().getBook(bookId)
            .flatMap { book -> mm().getForBook(book).map { book to it } }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                loading.set(false)
                if (reloadPending.getAndSet(false)) {
                    loadData()
                }
            }
            .doOnNext {
                // After observeOn these side effects run on the main thread, which the browser
                // title update requires.
                hm().add(it.first.book)
                browser?.title = it.first.book.name
            }
            .flatMap { (book, memory) -> mAdapter?.set(book, memory) }
            .subscribe({ }, { })
            .disposeBy(bag)
    }

    private fun onGetUserPerfs(prefs: UserPreferences) {
        activity!!.runOnUiThread {
            mPrefs = prefs
            // Once preferences load, the saved side replaces the value restored from state.
            currentToolbarPosition = mPrefs!!.bookToolbarPosition.get()
            updateToolbarPos()
        }
    }

    private fun onToolbarButtonLongClicked(v: View): Boolean {
        val context = context ?: return false
        // A long press shows the button's content description as a toast. Returning true consumes
        // the long press, so no regular click follows.
        Toast.makeText(context, v.contentDescription, Toast.LENGTH_SHORT).show()
        return true
    }

    private fun onVisibleSwitchClicked(v: View) {
        // After hidden entries are shown again, the whole toolbar is refreshed, including the
        // hidden counter.
        mAdapter?.showHiddenEntries()
        updateToolbarState()
    }

    private fun onMoreClicked(v: View) {
        val popupMenu = PopupMenu(context!!, v)
        popupMenu.inflate(R.menu.contents_more)
        popupMenu.setOnMenuItemClickListener { onMoreMenuItemClicked(it) }

        // disable current menu handler item
        when (currentToolbarPosition) {
            0 -> popupMenu.menu.findItem(R.id.toolbar_top).isEnabled = false
            1 -> popupMenu.menu.findItem(R.id.toolbar_right).isEnabled = false
            2 -> popupMenu.menu.findItem(R.id.toolbar_bottom).isEnabled = false
            3 -> popupMenu.menu.findItem(R.id.toolbar_left).isEnabled = false
        }

        // hide incorrect language menu item
        if (showLanguage) {
            popupMenu.menu.findItem(R.id.show_language).isVisible = false
        } else {
            popupMenu.menu.findItem(R.id.hide_language).isVisible = false
        }

        popupMenu.show()
    }

    private fun onMoreMenuItemClicked(item: MenuItem): Boolean {
        // Toolbar items map to the same 0 to 3 positions as currentToolbarPosition, and the
        // language items toggle showLanguage for the adapter. Any other id returns false and stays
        // unhandled.
        return when (item.itemId) {
            R.id.toolbar_top -> {
                setCurrentToolbarPosition(0)
                true
            }
            R.id.toolbar_right -> {
                setCurrentToolbarPosition(1)
                true
            }
            R.id.toolbar_bottom -> {
                setCurrentToolbarPosition(2)
                true
            }
            R.id.toolbar_left -> {
                setCurrentToolbarPosition(3)
                true
            }

            R.id.hide_language -> {
                showLanguage = false

                mAdapter?.setShowLanguage(showLanguage)
                true
            }
            R.id.show_language -> {
                showLanguage = true

                mAdapter?.setShowLanguage(showLanguage)
                true
            }
            else -> false
        }
    }

    private fun onFilterClicked(v: View) {
        val popupMenu = PopupMenu(context!!, v)
        popupMenu.inflate(R.menu.contents_filter)
        popupMenu.setOnMenuItemClickListener { onFilterMenuItemClicked(it) }

        // check the current filter item
        popupMenu.menu.getItem(filteringMode).isChecked = true
        popupMenu.show()
    }

    private fun onFilterMenuItemClicked(item: MenuItem): Boolean {
        // mode equals to the position (-1 'cause order starts from 1)
        filteringMode = item.order - 1

        // Example: picking the item with order 3 gives mode 2, and the next popup checks item
        // index 2.
        mAdapter?.setFilterMode(filteringMode)
        mAdapter?.update()

        updateFilterText()
        return true
    }

    private fun onFlipClicked(v: View) {
        // Each tap alternates the side, hands it to the adapter, and switches the label between
        // front and back.
        flipPrimary = !flipPrimary

        mAdapter?.flip(flipPrimary)

        updateFlipText()
    }

    private fun onSortClicked(v: View) {
        val popupMenu = PopupMenu(context!!, v)
        popupMenu.inflate(R.menu.contents_sort)
        popupMenu.setOnMenuItemClickListener { onSortMenuItemClicked(it) }

        // check the current sort item
        popupMenu.menu.getItem(sortMode).isChecked = true
        popupMenu.show()
    }

    private fun onSortMenuItemClicked(item: MenuItem): Boolean {
        // mode equals to the position (-1 'cause order starts from 1)
        sortMode = item.order - 1

        mAdapter?.setSortMode(sortMode)
        mAdapter?.update()

        updateSortText()
        return true
    }

    private fun onImageSizeClicked(v: View) {
        // Example: from MATCH_WIDTH a tap gives SMALL, and the next tap returns to FIX_HEIGHT.
        when (imageViewType) {
            BookContentsAdapter.IMAGE_VIEW_TYPE.FIX_HEIGHT -> imageViewType = BookContentsAdapter.IMAGE_VIEW_TYPE.MATCH_WIDTH
            BookContentsAdapter.IMAGE_VIEW_TYPE.MATCH_WIDTH -> imageViewType = BookContentsAdapter.IMAGE_VIEW_TYPE.SMALL
            BookContentsAdapter.IMAGE_VIEW_TYPE.SMALL -> imageViewType = BookContentsAdapter.IMAGE_VIEW_TYPE.FIX_HEIGHT
        }

        mAdapter?.setImageSize(imageViewType)
        updateImageSize()
    }

    private fun setCurrentToolbarPosition(pos: Int) {
        currentToolbarPosition = pos

        // The choice is saved only once preferences have loaded. Before that it lasts only in this
        // fragment's state.
        if (mPrefs != null) {
            mPrefs?.bookToolbarPosition?.set(pos)
            mPrefs?.save(context)
        }

        updateToolbarPos()
    }

    /** Update toolbar UI  */
    private fun updateToolbarPos() {
        // Top and bottom stack the toolbar and the list in a column; left and right place them
        // side by side in a row.
        if (currentToolbarPosition == 0 || currentToolbarPosition == 2) {
            mBinding?.flexbox?.flexDirection = FlexDirection.COLUMN
        } else {
            mBinding?.flexbox?.flexDirection = FlexDirection.ROW
        }

        // The toolbar sits in the FlexboxLayout, and its params are read as FlexboxLayout params
        // so the order field below can be set.
        val params = mBinding?.toolbar?.layoutParams as FlexboxLayout.LayoutParams

        if (currentToolbarPosition == 0 || currentToolbarPosition == 2) {
            mBinding?.toolbar?.orientation = LinearLayout.HORIZONTAL
            params.width = LayoutParams.MATCH_PARENT
            params.height = LayoutParams.WRAP_CONTENT
        } else {
            mBinding?.toolbar?.orientation = LinearLayout.VERTICAL
            params.width = LayoutParams.WRAP_CONTENT
            params.height = LayoutParams.MATCH_PARENT
        }

        // toolbar goes before the list at top/left, after it at right/bottom
        if (currentToolbarPosition == 0 || currentToolbarPosition == 3) {
            // Example: position 1 (right) gives a row, a vertical full-height toolbar and order 2,
            // which places it after the list.
            params.order = 0
        } else {
            params.order = 2
        }

        // Assigning the params back makes the view request a new layout with the changed size and
        // order.
        mBinding?.toolbar?.layoutParams = params
    }

    private fun setupToolbar() {
        mBinding?.hidden?.setOnClickListener { onVisibleSwitchClicked(it) }
        mBinding?.sort?.setOnClickListener { onSortClicked(it) }
        mBinding?.imageSize?.setOnClickListener { onImageSizeClicked(it) }
        mBinding?.filter?.setOnClickListener { onFilterClicked(it) }
        mBinding?.flip?.setOnClickListener { onFlipClicked(it) }

        mBinding?.more?.setOnClickListener { onMoreClicked(it) }

        // Set onLongClickListener for setting up buttons
        mBinding?.hidden?.setOnLongClickListener { onToolbarButtonLongClicked(it) }
        mBinding?.sort?.setOnLongClickListener { onToolbarButtonLongClicked(it) }
        mBinding?.imageSize?.setOnLongClickListener { onToolbarButtonLongClicked(it) }
        mBinding?.filter?.setOnLongClickListener { onToolbarButtonLongClicked(it) }
        mBinding?.flip?.setOnLongClickListener { onToolbarButtonLongClicked(it) }

        mBinding?.more?.setOnLongClickListener { onToolbarButtonLongClicked(it) }

        // Labels and the toolbar side are set from the restored fields before any preference
        // arrives.
        updateToolbarState()
        updateToolbarPos()
    }

    /**
     * Only the hidden count matters here; pos is not used.
     */
    override fun onItemHidden(pos: Int) {
        updateVisibleSwitch()
    }

    private fun updateToolbarState() {
        updateVisibleSwitch()
        updateFilterText()
        updateSortText()
        updateFlipText()
        updateImageSize()
    }

    private fun updateVisibleSwitch() {
        val count = mAdapter?.hiddenEntryCount

        // With nothing hidden, the switch is disabled and given the grey icon. Otherwise it is
        // enabled with the black one.
        if (count == 0) {
            mBinding?.hidden?.isEnabled = false
            mBinding?.hiddenButton?.setImageResource(R.drawable.ic_visibility_grey_400_24dp)
        } else {
            mBinding?.hidden?.isEnabled = true
            mBinding?.hiddenButton?.setImageResource(R.drawable.ic_visibility_black_24dp)
        }

        mBinding?.hiddenCount?.text = count.toString()
    }

    private fun updateSortText() {
        // Each sort constant has its own label. A mode without a branch leaves the current text as
        // it is.
        when (sortMode) {
            BookContentsAdapter.SORT_MODE_MEMORY -> mBinding?.sortText?.text = getString(R.string.sort_label_auto)
            BookContentsAdapter.SORT_MODE_BOOK -> mBinding?.sortText?.text = getString(R.string.sort_label_default)
            BookContentsAdapter.SORT_MODE_REVERSE -> mBinding?.sortText?.text = getString(R.string.sort_label_reverse)
            BookContentsAdapter.SORT_MODE_A_TO_Z -> mBinding?.sortText?.text = getString(R.string.sort_label_a_to_z)
            BookContentsAdapter.SORT_MODE_Z_TO_A -> mBinding?.sortText?.text = getString(R.string.sort_label_z_to_a)
        }
    }

    private fun updateFilterText() {
        when (filteringMode) {
            BookContentsAdapter.FILTER_MODE_ALL -> mBinding?.filterText?.text = getString(R.string.filter_memory_label_all)
            BookContentsAdapter.FILTER_MODE_NOT_MEMORIZED -> mBinding?.filterText?.text = getString(R.string.filter_memory_label_auto)
            BookContentsAdapter.FILTER_MODE_WEAK_POINT -> mBinding?.filterText?.text = getString(R.string.filter_memory_label_weak)
        }
    }

    private fun updateFlipText() {
        if (flipPrimary) {
            mBinding?.flipText?.text = getString(R.string.flip_label_front)
        } else {
            mBinding?.flipText?.text = getString(R.string.flip_label_back)
        }
    }

    private fun updateImageSize() {
        when (imageViewType) {
            BookContentsAdapter.IMAGE_VIEW_TYPE.FIX_HEIGHT -> {
                mBinding?.imageSizeImg?.setImageResource(R.drawable.ic_photo_size_select_large_black_24dp)
                mBinding?.imageSizeText?.text = getString(R.string.image_size_label_medium)
            }
            BookContentsAdapter.IMAGE_VIEW_TYPE.MATCH_WIDTH -> {
                mBinding?.imageSizeImg?.setImageResource(R.drawable.ic_photo_size_select_actual_black_24dp)
                mBinding?.imageSizeText?.text = getString(R.string.image_size_label_large)
            }
            BookContentsAdapter.IMAGE_VIEW_TYPE.SMALL -> {
                mBinding?.imageSizeImg?.setImageResource(R.drawable.ic_photo_size_select_small_black_24dp)
                mBinding?.imageSizeText?.text = getString(R.string.image_size_label_small)
            }
        }
    }

    companion object {
        /**
         * Stores bookId in the arguments, which onCreateView reads the first time the view is
         * created.
         */
        fun get(bookId: Long): BrowserContent = BookContentsFragment().apply { arguments = Bundle().apply { putLong("bookId", bookId) } }
    }
}
