/*
 * Shows one book's detail screen inside a browser container. It resolves a book id from the
 * arguments or saved state, loads the book with its memory statistics, and fills the sections of a
 * BookAdapter and the data binding. loadData is the hub: onStart, pull-to-refresh, the bookUpdated
 * stream and onTagAdded all call it, and the base class's loading flag drops a call while a book
 * request is still running. When asked, it also loads the user's plans with four days of logs, the
 * scholarships and the related books, and each updates its own adapter section on the main thread.
 * Each successful load rebuilds the options menu from bookWithContents, and its items start
 * editing, syncing, deleting (after a confirm dialog with request code 100) or scholarship
 * creation.
 */
package com.ralvomex.view.book

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.SimpleItemAnimator

import com.ralvomex.R
import com.ralvomex.databinding.FragmentBookBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookWithContents
import com.ralvomex.models.book.edit.BookBuilder
import com.ralvomex.models.collection.BookCollection
import com.ralvomex.models.collection.BookCollectionEntry
import com.ralvomex.view.book.edit.EditBookActivity
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.collection.SelectCollectionReceiver
import com.ralvomex.view.initial.LoginDialogFragment
import com.ralvomex.view.main.PlanAndLog
import com.ralvomex.view.scholarship.edit.CreateScholarshipAcitivity
import com.ralvomex.view.study.StudyActivity
import com.ralvomex.view.util.DialogResultType
import com.ralvomex.view.util.MxSchedulers
import com.ralvomex.view.util.SimpleDialogFragment
import com.ralvomex.view.util.disposeBy

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.IOException

import retrofit2.HttpException

class BookFragment : BrowserContent(), SelectCollectionReceiver, AddTagResultReceiver {
    /**
     * Starts invalid and is replaced in onCreate, then again with the loaded book's own id after
     * each successful load.
     */
    var bookId: Long = Book.INVALID_ID
    private var binding: FragmentBookBinding? = null
    private var adapter: BookAdapter? = null
    /**
     * Last successfully loaded book. It stays null until the first load, and the menu then treats
     * the book as temporary with no rights.
     */
    var bookWithContents: BookWithContents? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is built here rather than in onCreateView, so it lives as long as the
        // fragment and keeps loaded data across view recreation until onDestroy clears it.
        adapter = BookAdapter(this)
        adapter?.reload()

        // Saved state takes precedence over the arguments. A missing argument falls back to
        // INVALID_ID, which onCreateView then rejects.
        bookId = if (savedInstanceState == null) {
            arguments?.getLong("bookId") ?: Book.INVALID_ID
        } else {
            savedInstanceState.getLong("bookId", Book.INVALID_ID)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onStart() {
        super.onStart()

        // The spinner is shown only when no book has reached the adapter yet, so a restart with
        // data already on screen reloads without it.
        if (adapter?.book == null) {
            binding?.refresh?.isRefreshing = true
        }

        // The listener is attached here and removed in onStop, so a pull gesture never triggers a
        // load while the fragment is stopped.
        binding?.refresh?.setOnRefreshListener {
            loadData(true)
        }

        loadData(false)

        // Reload when this book is updated elsewhere
        bm().bookUpdated.observeOn(AndroidSchedulers.mainThread()).subscribe {
            // Events that arrive before the first load finishes, or that name another book, are
            // ignored.
            if (bookWithContents != null && it != null && it == bookId) {
                loadData(false)
            }
        }.disposeBy(bag)
    }

    override fun onStop() {
        super.onStop()
        binding?.refresh?.setOnRefreshListener(null)
        binding?.refresh?.isRefreshing = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no valid id the screen backs out and returns no view. The binding then stays null
        // and every binding?. call does nothing.
        if (bookId == Book.INVALID_ID) {
            browser?.onBackPressed()
            return null
        }

        // The title stays blank until loadData sets the book's name.
        browser?.setTitle("")

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_book, container, false)
        binding?.recyclerView?.setHasFixedSize(true)
        binding?.recyclerView?.adapter = adapter

        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.run {
            // disable animation
            supportsChangeAnimations = false
            // With change animations off and every duration zero, reloading a section swaps rows
            // at once.
            addDuration = 0
            removeDuration = 0
            moveDuration = 0
            changeDuration = 0
        }

        binding?.startTest?.setOnClickListener {
            StudyActivity.startForBook(context, bookId)
        }
        binding?.createPlan?.setOnClickListener { createStudyPlan() }
        return binding?.root
    }

    /**
     * loadPlans is false only from onTagAdded, which refreshes the book alone.
     */
    fun loadData(forceRefresh: Boolean, loadPlans: Boolean = true) {
        // getAndSet returns the previous value. A call made while a load is running returns here,
        // plans part included; a pull during the onStart load, for example, is dropped.
        if (loading.getAndSet(true)) return

        // Each emitted book is paired with its memory stats. The last-open and history updates
        // happen before the switch to the main thread.
        bm().getBook(bookId, forceRefresh, checkUpdate = true).map {
            Pair(it, mm().getStatForBook(it))
        }.doOnNext {
            bsm().updateLastOpen(it.first.book.id)
            hm().add(it.first.book)
        }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ pair ->
                    val book = pair.first
                    val stat = pair.second

                    browser?.setTitle(book.book.name)
                    // Later requests and the saved state use the id of the loaded book.
                    bookId = book.book.id
                    bookWithContents = book
                    adapter?.book = book
                    adapter?.memoryStat = stat
                    adapter?.reloadSection(BookAdapter.Sections.INFO.rawValue)
                    adapter?.reloadSection(BookAdapter.Sections.PLAN.rawValue)
                    binding?.book = bookWithContents
                    binding?.refresh?.isRefreshing = false
                    // The flag is cleared only in this callback and in the error callback, which
                    // reopens loadData.
                    loading.set(false)
                    browser?.setLoading(false)
                    // This makes onCreateOptionsMenu run again against the new bookWithContents.
                    activity?.invalidateOptionsMenu()
                }, {
                    binding?.refresh?.isRefreshing = false
                    loading.set(false)

                    // Only IOException and HttpException show a toast. Every error is logged and
                    // leaves the screen.
                    when (it) {
                        is IOException -> showToast(it, getString(R.string.cannot_access_internet))
                        is HttpException -> showToast(getString(R.string.cannot_get_the_book))
                    }

                    Log.d(BookFragment::class.java.simpleName, "loadData", it)
                    browser?.onBackPressed()
                }).disposeBy(bag)

        // Plans, scholarships and related books are loaded only when asked for
        if (loadPlans.not()) return

        // This request and the two below run alongside the book request, and the loading flag does
        // not guard them.
        spm().getMyPlanForBook(bookId).observeOn(MxSchedulers.concurrent).map { listPlans ->
            val result = listPlans.map { planInfo ->
                val planId = planInfo.studyPlan.id
                // A missing current period becomes -1. Period 10 reads the logs for periods 10, 9,
                // 8 and 7; a missing period reads -1 through -4.
                val periodNumber = planInfo.currentPeriodNumber ?: -1
                val todayLog = spm().getStudyPlanLogInfoSync(planId, periodNumber)
                val day1Log = spm().getStudyPlanLogInfoSync(planId, periodNumber - 1)
                val day2Log = spm().getStudyPlanLogInfoSync(planId, periodNumber - 2)
                val day3Log = spm().getStudyPlanLogInfoSync(planId, periodNumber - 3)
                PlanAndLog(planInfo, todayLog, day1Log, day2Log, day3Log)
            }
            // The class task lookup uses the current organization's id, or null when there is
            // none.
            val classTaskInfo = bm().getTaskWithPlanForBook(bookId, orm().getCurrentOrg()?.id)
            Pair(result, classTaskInfo)
        }.observeOn(AndroidSchedulers.mainThread()).subscribe({
            val planInfo = it.first
            val classTaskInfo = it.second
            binding?.apply {
                // The create-plan button appears only when there are no personal plans and no
                // class task.
                createPlan?.visibility = if (planInfo.isEmpty() && classTaskInfo == null) View.VISIBLE else View.GONE
            }
            adapter?.plans = planInfo
            adapter?.reloadSection(BookAdapter.Sections.PLAN.rawValue)
        }, {
            // If plan loading fails, the button stays hidden.
            binding?.createPlan?.visibility = View.GONE
        }).disposeBy(bag)

        // An empty result is skipped when the list shown has the same size
        sm().getScholarshipForBook(bookId).filter { it.isNotEmpty() || adapter?.scholarships?.size != it.size }
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    adapter?.scholarships = it
                    adapter?.reloadSection(BookAdapter.Sections.SCHOLARSHIPS.rawValue)
                }, {
                })
                .disposeBy(bag)

        // The filter matches the scholarship one. With 3 items shown, an empty result passes and
        // clears the section; with 0 shown, an empty result is skipped. Errors go to the empty
        // handlers.
        bm().getRelatedBooks(bookId).filter { it.isNotEmpty() || adapter?.relatedBooks?.size != it.size }
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    adapter?.relatedBooks = it
                    adapter?.reloadSection(BookAdapter.Sections.RELATED_BOOKS.rawValue)
                }, {
                })
                .disposeBy(bag)
    }

    override fun onBarTap() {
        // Tapping the bar scrolls the list back to the first item.
        binding?.recyclerView?.smoothScrollToPosition(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once the adapter is null, any later callback that touches it does nothing.
        adapter = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate reads this value back when the fragment is recreated.
        outState.putLong("bookId", bookId)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.book_menu, menu)

        // A book that has not loaded yet counts as temporary.
        val isTempBook = bookWithContents?.isLocal() ?: true
        // Ownership needs both a matching user id and a logged-in state.
        val isOwner = bookWithContents?.book?.userId == user.id && isLoggedIn

        // Disable syncing when books are synced.
        val syncItem = menu.findItem(R.id.menu_sync)
        when {
            // Sync is offered only for a loaded book with unsynced changes while online.
            bookWithContents?.isDirty == true && online() -> syncItem?.isVisible = true
            else -> syncItem?.isVisible = false
        }

        // Only owners and editors may delete or edit the book
        val deleteItem = menu.findItem(R.id.menu_delete)
        val editItem = menu.findItem(R.id.menu_edit)
        when {
            // Edit and delete are hidden unless the user owns the book or the book grants edit
            // rights. A book that has not loaded hides both.
            isOwner.not() && (bookWithContents?.canEdit == true).not() -> {
                deleteItem?.isVisible = false
                editItem?.isVisible = false
            }
            else -> {
                deleteItem?.isVisible = true
                editItem?.isVisible = true
            }
        }

        val scholarshipItem = menu.findItem(R.id.menu_scholarship)
        scholarshipItem?.isEnabled = when {
            // Creating a scholarship needs a loaded book that is not temporary and is publicly
            // visible, and a valid user.
            isTempBook || user.isValid().not() || bookWithContents == null ||
                    bookWithContents?.book?.isPublicVisible() != true -> false
            else -> true
        }
    }

    private fun createStudyPlan() {
        // A user who is not valid gets a login dialog instead of the plan screen.
        if (user.isValid()) {
            browser?.openCreateStudyPlan(bookId)
        } else {
            fragmentManager?.run {
                LoginDialogFragment.newInstance(this@BookFragment,
                        "Join Learnly to lay a study plan.").show(this, "")
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_edit -> {
                val intent = Intent(context, EditBookActivity::class.java)
                intent.putExtra(EditBookActivity.KEY_BOOK_ID, bookId)
                startActivity(intent)
                return true
            }
            R.id.menu_sync -> {
                // While other tasks are pending, the only result is a toast. Otherwise the book is
                // pushed through a builder and the item is hidden.
                if (om().hasPendingTasks()) {
                    Toast.makeText(context, "Syncing...", Toast.LENGTH_SHORT).show()
                } else {
                    // The sync item is visible only when bookWithContents is dirty, which requires
                    // it to be non-null.
                    val builder = BookBuilder(bookWithContents!!)
                    bm().update(builder)
                    item.isVisible = false
                }

                return true
            }
            R.id.menu_delete -> {
                fragmentManager?.run {
                    // Request code 100 links this dialog to onDialogResult.
                    SimpleDialogFragment.get(this@BookFragment, 100,
                            getString(R.string.is_it_ok_to_delete_this_book),
                            getString(R.string.deleted_books_can_never_be_restored),
                            getString(R.string.cancel),
                            getString(R.string.delete)).show(this, "delete")
                }
                return true
            }
            R.id.menu_scholarship -> {
                val intent = Intent(context, CreateScholarshipAcitivity::class.java)
                intent.putExtra(CreateScholarshipAcitivity.BOOK_ID_KEY, bookId)
                startActivity(intent)
                return true
            }
        }

        return false
    }

    override fun onDialogResult(requestCode: Int, result: DialogResultType) {
        if (requestCode == 100) {
            when (result) {
                DialogResultType.POSITIVE -> {
                    // On confirmation the book is deleted and the screen is left. Any other result
                    // does nothing.
                    bm().delete(bookId)
                    browser?.onBackPressed()
                }
                else -> {
                }
            }
        }
    }

    override fun onSelectedCollection(collection: BookCollection) {
        // With no book loaded, the selection is ignored.
        val book = adapter?.book ?: return
        // The star count goes up locally, so the INFO section reload shows it at once.
        book.stared++

        bm().updateBookCollectionEntry(BookCollectionEntry().apply {
            this.book = book.book
            info.apply {
                bookId = book.book.id
                collectionId = collection.info.id
                // The priority is one above the collection's current maximum; a maximum of 4 gives
                // 5.
                priority = collection.maxPriority + 1
            }
        })

        adapter?.reloadSection(BookAdapter.Sections.INFO.rawValue)
    }

    override fun onTagAdded() {
        // A new tag reloads only the book and skips plans, scholarships and related books.
        loadData(false, false)
    }

    companion object {
        /**
         * The factory stores the id in the arguments, where onCreate reads it on first creation.
         */
        fun get(bookId: Long): BrowserContent {
            return BookFragment().apply {
                arguments = Bundle().apply {
                    putLong("bookId", bookId)
                }
            }
        }
    }
}
