/*
 * Shows one member's memory states for a class task as a list of the book's active contents. The
 * companion get stores the four ids in the arguments, and onCreate reads them back and builds the
 * adapter. onCreateView attaches that adapter to the recycler view, and onStart calls load. load
 * fetches the memory states, then the book, and hands both to the adapter on the main thread.
 */
package com.ralvomex.view.mxClass.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralvomex.R
import com.ralvomex.databinding.FragmentRefreshRecyclerViewBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookWithContents
import com.ralvomex.models.memory.BookMemoryStates
import com.ralvomex.models.school.ClassTask
import com.ralvomex.models.school.MxClass
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.memory.MemoryStateAdapter
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class TaskMemoryStateForMemberFragment: BrowserContent() {

    private var binding: FragmentRefreshRecyclerViewBinding? = null

    private var adapter: MemoryStateAdapter? = null

    /**
     * Each id is read from the arguments in onCreate and falls back to its invalid value, or -1
     * for userId, when the key is absent.
     */
    private var classId = MxClass.INVALID_ID
    private var userId = -1L
    private var taskId = ClassTask.INVALID_ID
    private var bookId = Book.INVALID_ID

    /**
     * The load chain stores both values before the main-thread subscriber runs, and a non-null
     * book counts as already loaded.
     */
    private var memoryStates: BookMemoryStates? = null
    private var book: BookWithContents? = null

    /**
     * With force false, returns early once the book is set. The loading flag's getAndSet drops
     * overlapping calls until doFinally clears it.
     */
    private fun load(force: Boolean) {
        if(!force && book != null) return
        if(loading.getAndSet(true)) return
        binding?.refresh?.isRefreshing = true
        // Memory states are fetched and stored first, then the book is fetched by bookId. The
        // subscriber receives that book as contents, while both fields are written before
        // observeOn switches threads.
        scm().getMemoryStatesForTask(classId, userId, taskId)
                .doOnNext { this.memoryStates = it }
                .flatMap { bm().getBook(bookId) }
                .doOnNext { this.book = it }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // Runs on completion, error or disposal, so the spinner always stops and a
                    // later load is not blocked.
                    binding?.refresh?.isRefreshing = false
                    loading.set(false)
                }
                .subscribe(
                        { contents ->
                            val mem = this.memoryStates ?: return@subscribe
                            // If no states were stored, the update is skipped; otherwise only the
                            // active contents are looked up, and the adapter receives those states
                            // together with the whole book.
                            val shownContents = contents.activeContents
                            val adapterContents = mem[shownContents]
                            adapter?.setDataset(adapterContents, contents)
                        },
                        { showToast(it, getString(R.string.couldnt_get_memory_states)) }
                ).disposeBy(bag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments may be null, so the elvis operator falls back to the same default.
        classId = arguments?.getLong(CLASS_ID_KEY, MxClass.INVALID_ID) ?: MxClass.INVALID_ID
        userId = arguments?.getLong(USER_ID_KEY, -1L) ?: -1L
        taskId = arguments?.getLong(TASK_ID_KEY, ClassTask.INVALID_ID) ?: ClassTask.INVALID_ID
        bookId = arguments?.getLong(BOOK_ID_KEY, Book.INVALID_ID) ?: Book.INVALID_ID
        // The adapter is built once per fragment, so onCreateView reuses it whenever the view is
        // recreated.
        adapter = MemoryStateAdapter(showBook = true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refresh_recycler_view, container, false)
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // The pull gesture is disabled, so the refresh layout serves only as the spinner driven by
        // load.
        binding?.refresh?.isEnabled = false
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter lives as long as the fragment and is released here, not when the view is
        // destroyed.
        adapter = null
    }

    override fun onStart() {
        super.onStart()
        browser?.title = "Progress"
        // Passing false keeps a restarted fragment from fetching again once its book is loaded.
        load(false)
    }

    companion object {
        val CLASS_ID_KEY = "class_id_key"
        val USER_ID_KEY = "user_id_key"
        val TASK_ID_KEY = "task_id_key"
        val BOOK_ID_KEY = "book_id_key"
        /**
         * Each id goes under the key that onCreate reads it back from.
         */
        fun get(classId: Long, userId: Long, taskId: Long, bookId: Long): BrowserContent {
            val fragment = TaskMemoryStateForMemberFragment()
            val args = Bundle()
            args.putLong(CLASS_ID_KEY, classId)
            args.putLong(USER_ID_KEY, userId)
            args.putLong(TASK_ID_KEY, taskId)
            args.putLong(BOOK_ID_KEY, bookId)
            fragment.arguments = args
            return fragment
        }
    }
}
