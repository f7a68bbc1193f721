/*
 * Lets the user pick a book from their library, their school, a class, their tasks or an online
 * search, and hands the chosen book back to the fragment that opened it. The arguments read in
 * onCreate fix the class id and whether tasks are shown. The toggle group pushes into mode and the
 * search view pushes into searchText. In onStart both subjects are combined and debounced, and
 * five filtered subscriptions, one per adapter mode, refill the adapter's lists and reload it.
 * Each subscription is disposed through bag.
 */
package com.ralvomex.view.book

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralvomex.R
import com.ralvomex.databinding.DialogFragmentSelectBookBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.school.MxClass
import com.ralvomex.models.school.School
import com.ralvomex.models.school.TaskAndClass
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.DialogResultType
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.disposeBy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * Results go back through the target fragment and request code set in newInstance, and closing is
 * delegated to browser.
 */
class SelectBookFragment : BrowserContent() {

    /**
     * classId, schoolId and showTasks are filled from the arguments in onCreate and fall back to
     * the INVALID_ID constants or false when a key or the whole bundle is absent.
     */
    var classId: Long = MxClass.INVALID_ID
    var schoolId: Long = School.INVALID_ID
    var showTasks = false
    /**
     * Null until onCreateView, so every access uses safe calls.
     */
    var binding: DialogFragmentSelectBookBinding? = null
    private var adapter: SelectBookAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        classId = arguments?.getLong(ARG_CLASS_ID, MxClass.INVALID_ID) ?: MxClass.INVALID_ID
        schoolId = arguments?.getLong(ARG_SCHOOL_ID, School.INVALID_ID) ?: School.INVALID_ID
        showTasks = arguments?.getBoolean(ARG_SHOW_TASKS, false) ?: false

        // The adapter is built in onCreate, before any view exists, so onCreateView can attach it
        // and onStart can feed it.
        adapter = SelectBookAdapter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutInflater = LayoutInflater.from(context)
        // Inflated with a null parent and attachToRoot false; the framework attaches the returned
        // root.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_fragment_select_book, null, false)

        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)

        binding?.recyclerView?.adapter = adapter
        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        binding?.showTasks = showTasks
        binding?.searchView?.setOnQueryTextListener(listener)

        // Pushing a mode makes the combined stream in onStart emit again with the latest text, so
        // switching tabs re-applies the current search. Checked ids other than these five are
        // ignored.
        binding?.toggle?.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.toggle_my_library -> mode.onNext(SelectBookAdapter.MODE.LIBRARY)
                R.id.toggle_school -> mode.onNext(SelectBookAdapter.MODE.SCHOOL)
                R.id.toggle_class -> mode.onNext(SelectBookAdapter.MODE.CLASS)
                R.id.toggle_task -> mode.onNext(SelectBookAdapter.MODE.TASK)
                R.id.toggle_search -> mode.onNext(SelectBookAdapter.MODE.SEARCH)
            }
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
    }

    /**
     * Inactive books are rejected with a toast and the picker stays open. Otherwise the book is
     * sent under RESULT_BOOK if the target is an MxFragment, and the browser navigates back in
     * either case.
     */
    fun onBookSelected(book: Book) {
        if (!book.isActive) {
            showToast("Draft book cannot be selected.")
            return
        }
        val fragment = targetFragment as? MxFragment
        if (fragment != null) {
            val bundle = Bundle()
            bundle.putSerializable(RESULT_BOOK, book)
            fragment.onDialogResult(targetRequestCode, DialogResultType.POSITIVE, bundle)
        }

        browser?.onBackPressed()
    }

    override fun onStart() {
        super.onStart()

        browser?.setTitle(getString(R.string.select_book))

        // The library collection is reassigned on every start, so books added elsewhere appear on
        // return.
        adapter?.collection = bm().bookCollections
        adapter?.notifyDataSetChanged()

        // Both the full and filtered class lists get the same result, so CLASS mode shows every
        // book until text is typed. showClass is true only when the class has books, and load
        // errors are swallowed.
        scm().getBooks(classId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                adapter?.classBooks = it
                adapter?.filteredClassBooks = it
                binding?.showClass = it.isNotEmpty()
                adapter?.reload()
            }
            .subscribe({}, {
            })
            .disposeBy(bag)

        // Both subjects have defaults, so this emits at once with an empty string and LIBRARY. The
        // combiner sets adapter.mode as a side effect and passes the text on, so every filter
        // below reads the mode chosen for that text. Example: typing "al" in library mode sets
        // LIBRARY_SEARCH, and after the debounce the LIBRARY_SEARCH branch filters myBooks.
        val obs = Observable.combineLatest(
            searchText.hide(),
            mode.hide(),
            BiFunction { text: String, selectedMode: SelectBookAdapter.MODE ->
                when (selectedMode) {
                    SelectBookAdapter.MODE.LIBRARY -> {
                        // Checks the subject's current value, not text. Library mode with any
                        // search text switches to LIBRARY_SEARCH, which filters myBooks locally
                        // instead of reloading the collection.
                        if (searchText.value?.isEmpty() == true) {
                            adapter?.mode = SelectBookAdapter.MODE.LIBRARY
                        } else {
                            adapter?.mode = SelectBookAdapter.MODE.LIBRARY_SEARCH
                        }
                    }
                    SelectBookAdapter.MODE.SEARCH -> {
                        adapter?.mode = SelectBookAdapter.MODE.SEARCH
                    }
                    SelectBookAdapter.MODE.TASK -> {
                        adapter?.mode = SelectBookAdapter.MODE.TASK
                    }
                    SelectBookAdapter.MODE.CLASS -> {
                        adapter?.mode = SelectBookAdapter.MODE.CLASS
                    }
                    SelectBookAdapter.MODE.SCHOOL -> {
                        adapter?.mode = SelectBookAdapter.MODE.SCHOOL
                    }
                    else -> {
                    }
                }
                return@BiFunction text
            })
            .debounce(300, TimeUnit.MILLISECONDS)

        // Reached only in library mode with empty text; it redraws the whole collection.
        obs.filter { adapter?.mode == SelectBookAdapter.MODE.LIBRARY }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                adapter?.reload()
            }, {})
            .disposeBy(bag)

        // switchMap drops a search still in flight when newer text arrives, and errors become an
        // empty stream so later queries still run.
        obs.filter { adapter?.mode == SelectBookAdapter.MODE.SEARCH }
            .switchMap { t ->
                searcher().searchBooks(t)
                    .onErrorResumeNext { _: Throwable -> Observable.empty() }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                adapter?.searchResults = it
                adapter?.reload()
            }, {})
            .disposeBy(bag)

        obs.filter { adapter?.mode == SelectBookAdapter.MODE.LIBRARY_SEARCH }
            .map { t ->
                val bookCol = bm().getMyBooks()
                bookCol.values.filter { it.name.contains(t) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                adapter?.filteredBooks = it.toMutableList()
                adapter?.reload()
            }, {})
            .disposeBy(bag)

        obs.filter { adapter?.mode == SelectBookAdapter.MODE.SCHOOL }
            .map { t ->
                if (t.isEmpty()) {
                    adapter?.schoolBooks
                } else {
                    adapter?.schoolBooks?.filter { it.name.contains(t) }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                adapter?.filteredSchoolBooks = it?.toMutableList() ?: mutableListOf()
                adapter?.reload()
            }, {})
            .disposeBy(bag)

        obs.filter { adapter?.mode == SelectBookAdapter.MODE.CLASS }
            .map { t ->
                if (t.isEmpty()) {
                    adapter?.classBooks
                } else {
                    adapter?.classBooks?.filter { it.name.contains(t) }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                adapter?.filteredClassBooks = it?.toMutableList() ?: mutableListOf()
                adapter?.reload()
            }, {})
            .disposeBy(bag)

        // Tasks are loaded from the user's classes on first use, then filtered by book or class name
        obs.filter { adapter?.mode == SelectBookAdapter.MODE.TASK }
            .flatMap { t ->
                adapter?.tasks?.let {
                    // When tasks are already cached the filter runs at once. Otherwise the user's
                    // classes are fetched, flattened, stored in adapter.tasks on the main thread
                    // and then filtered. A task matches on its book name or its class name.
                    Observable.just(
                        it.filter { task ->
                            task.task.book.name.contains(t) || task.clazz.clazz.name.contains(
                                t
                            )
                        }
                    )

                }
                    ?: scm().getMyClasses()
                        .map { classes ->
                            val mutableList = mutableListOf<TaskAndClass>()
                            // Each task is paired with its class, so two classes holding 3 and 1
                            // tasks give 4 TaskAndClass entries.
                            classes.forEach { clazz ->
                                clazz.tasks.forEach { task ->
                                    mutableList.add(
                                        TaskAndClass(task, clazz)
                                    )
                                }
                            }
                            mutableList.toList()
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { adapter?.tasks = it }
                        .map {
                            it.filter { task ->
                                task.task.book.name.contains(t) || task.clazz.clazz.name.contains(
                                    t
                                )
                            }
                        }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Filtered tasks replace the adapter's list and the view reloads.
                if (it != null) {
                    adapter?.filteredTasks = it
                    adapter?.reload()
                }
            }, {
            })
            .disposeBy(bag)
    }

    /**
     * Starts empty so the combined stream can emit before the user types. Each keystroke emits,
     * and the debounce keeps only the last value within 300 ms.
     */
    var searchText: BehaviorSubject<String> = BehaviorSubject.createDefault<String>("")

    private val listener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            if (query != null) {
                searchText.onNext(query)
            }
            // Returning true marks the submit as handled, so SearchView takes no default search
            // action.
            return true
        }

        override fun onQueryTextChange(query: String?): Boolean {
            if (query != null) {
                searchText.onNext(query)
            }
            return true
        }
    }

    companion object {

        /**
         * Key under which the selected Book is stored as a Serializable in the result bundle.
         */
        val RESULT_BOOK = "result_book"

        /**
         * Argument keys written by newInstance and read back in onCreate.
         */
        val ARG_CLASS_ID = "arg_class_id"
        val ARG_SCHOOL_ID = "arg_school_id"
        val ARG_SHOW_TASKS = "arg_show_tasks"

        /**
         * Stores the class id and task flag for onCreate and registers the caller and request code
         * that receive the result.
         */
        fun newInstance(
            fragment: Fragment,
            requestCode: Int,
            classId: Long,
            showTasks: Boolean = true
        ): SelectBookFragment {
            val bookFragment = SelectBookFragment()
            val bundle = Bundle()
            bundle.putLong(ARG_CLASS_ID, classId)
            bundle.putBoolean(ARG_SHOW_TASKS, showTasks)
            bookFragment.arguments = bundle
            bookFragment.setTargetFragment(fragment, requestCode)
            return bookFragment
        }

        /**
         * Without a class id, classId stays MxClass.INVALID_ID in onCreate; tasks are always
         * shown.
         */
        fun newInstance(
            fragment: Fragment,
            requestCode: Int
        ): SelectBookFragment {
            val bookFragment = SelectBookFragment()
            val bundle = Bundle()
            bundle.putBoolean(ARG_SHOW_TASKS, true)
            bookFragment.arguments = bundle
            bookFragment.setTargetFragment(fragment, requestCode)
            bookFragment.setTargetFragment(fragment, requestCode)
            return bookFragment
        }
    }

    internal var layoutManager: LinearLayoutManager? = null

    /**
     * Starts at LIBRARY so the library list shows before any toggle is checked.
     */
    private var mode = BehaviorSubject.createDefault(SelectBookAdapter.MODE.LIBRARY)
}
