/*
 * Shows search results split across six tabs (nodes, books, tags, users, schools and classes) in a
 * ViewPager. Text from the hosting SearchActivity's search view goes into searchText. onStart
 * debounces that text and turns it into a searcher() request, whose response is pushed into
 * results. The get* methods map results to one list per kind, and onStart uses them to tint each
 * tab's icon by whether its list is empty. results is saved in the instance state and replayed
 * when the view is recreated, and reselecting a tab forwards the tap to that page's fragment.
 */
package com.ralvomex.view.search

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.ralvomex.R
import com.ralvomex.databinding.FragmentSearchBinding
import com.ralvomex.databinding.TabImgBinding
import com.ralvomex.models.account.User
import com.ralvomex.models.book.Book
import com.ralvomex.models.core.Node
import com.ralvomex.models.school.MxClass
import com.ralvomex.models.school.School
import com.ralvomex.models.search.SearchResults
import com.ralvomex.models.tag.MxTag
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.main.MainPageFragment
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.disposeBy

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

class SearchFragment : MxFragment(), SearchView.OnQueryTextListener {

    var mBinding  : FragmentSearchBinding ?= null
    /**
     * A BehaviorSubject keeps the latest text, so a subscription made in a later onStart receives
     * it at once and searches for it again after the 300 ms quiet period.
     */
    val searchText: BehaviorSubject<String> = BehaviorSubject.create()

    var adapter : SearchPagerAdapter ?= null
    /**
     * Holds the latest response and replays it to every new subscriber, so the tab tints and pages
     * get the current results even when they subscribe after the search finished.
     */
    internal var  results : BehaviorSubject<SearchResults> = BehaviorSubject.create()
    /**
     * Built once at construction from the same results stream, so it emits the same lists as
     * getBooks().
     */
    internal var  books   : Observable<List<Book>>         = results.map ( {result -> result.books} )

    /**
     * Page shown when the view is created, read from the arguments in onCreate.
     */
    var initialTab = NODE_LIST_INDEX

    /**
     * The in-flight search, kept so that the next debounced text can cancel it before starting its
     * own.
     */
    private var searchDisposable : Disposable ?= null

    /**
     * Gives each tab its own TabImgBinding as a custom view, so onStart can find that binding
     * again with findBinding. If the pager has fewer tabs than an index, getTabAt returns null and
     * the ?. chain skips that tab.
     */
    private fun createTabIcons(layout: TabLayout ?) {

        val inflater = LayoutInflater.from(context)

        val nodeImg = DataBindingUtil.inflate<TabImgBinding>(inflater, R.layout.tab_img, null, false)
        nodeImg.img.setImageResource(R.drawable.ic_list_white_24dp)
        layout ?.getTabAt(NODE_LIST_INDEX) ?.customView = nodeImg.root


        val bookImg = DataBindingUtil.inflate<TabImgBinding>(inflater, R.layout.tab_img, null, false)
        bookImg.img.setImageResource(R.drawable.ic_book_white_24dp)
        layout ?.getTabAt(BOOK_LIST_INDEX) ?.customView = bookImg.root


        val tagImg = DataBindingUtil.inflate<TabImgBinding>(inflater, R.layout.tab_img, null, false)
        tagImg.img.visibility  = View.GONE
        tagImg.text.visibility = View.VISIBLE
        // The tag tab shows text instead of an image, which is why onStart tints it with
        // setTextColor rather than setColorFilter.
        tagImg.text.text       = "#"
        layout ?.getTabAt(TAG_LIST_INDEX) ?.customView = tagImg.root


        val userImg = DataBindingUtil.inflate<TabImgBinding>(inflater, R.layout.tab_img, null, false)
        userImg.img.setImageResource(R.drawable.ic_person_white_24dp)
        layout ?.getTabAt(USER_LIST_INDEX) ?.customView = userImg.root


        val schoolImg = DataBindingUtil.inflate<TabImgBinding>(inflater, R.layout.tab_img, null, false)
        schoolImg.img.setImageResource(R.drawable.school_small)
        layout ?.getTabAt(SCHOOL_LIST_INDEX) ?.customView = schoolImg.root


        val classImg = DataBindingUtil.inflate<TabImgBinding>(inflater, R.layout.tab_img, null, false)
        classImg.img.setImageResource(R.drawable.class_small)
        layout ?.getTabAt(CLASS_LIST_INDEX) ?.customView = classImg.root
    }

    /**
     * Every keystroke goes through the same debounced stream as a submit, and returning true marks
     * the event as handled.
     */
    override fun onQueryTextChange(newText : String): Boolean {
        searchText.onNext(newText)

        return true
    }

    /**
     * A submit also waits out the 300 ms debounce. Typing "abc" and submitting at once still gives
     * a single search, because the texts are equal and only the last one is emitted.
     */
    override fun onQueryTextSubmit(query : String): Boolean {
        searchText.onNext(query)

        return true
    }

    override fun onCreate(savedInstanceState : Bundle ?) {
        super.onCreate(savedInstanceState)

        // Created once per fragment instance and kept when the view is recreated. It uses
        // childFragmentManager, so the page fragments are owned by this fragment.
        adapter = SearchPagerAdapter(childFragmentManager)

        // Falls back to NODE_LIST_INDEX (0) when there are no arguments or the key is absent.
        initialTab = arguments ?.getInt(INITIALA_TAB_KEY, NODE_LIST_INDEX) ?: NODE_LIST_INDEX

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState : Bundle? ): View ? {
        if ( savedInstanceState != null ) {
            // results.value is null if no search had finished before saving; the as? cast then
            // gives null and nothing is replayed.
            val serializableResults = savedInstanceState.getSerializable("results") as? SearchResults
            if ( serializableResults != null ) results.onNext(serializableResults)
        }

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)

        mBinding?.tabLayout?.setupWithViewPager(mBinding?.viewPager)

        // The adapter is set before createTabIcons runs, so the tabs already exist when their
        // custom views are assigned.
        mBinding?.viewPager?.adapter = adapter
        createTabIcons(mBinding?.tabLayout)

        mBinding?.tabLayout?.addOnTabSelectedListener( object: TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab : TabLayout.Tab) {
                val position  = tab.position
                val viewPager = mBinding?.viewPager ?: return

                // Looks up the page fragment at the reselected position. Only a MainPageFragment
                // or a BrowserContent reacts to the tap, and any other fragment ignores it.
                val frag : Fragment? = adapter ?.findFragmentByPosition(viewPager, position)
                (frag as? MainPageFragment) ?.onTabClick()
                (frag as? BrowserContent) ?.onBarTap()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) { }
            override fun onTabSelected  (tab: TabLayout.Tab) { }
        } )

        // Set after the listener is added. The first selection of a tab is not a reselect, so it
        // does not trigger onTabReselected.
        mBinding?.viewPager?.currentItem = initialTab

        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
    }

    override fun onSaveInstanceState(outState : Bundle) {
        super.onSaveInstanceState(outState)

        // Stores whatever the subject last held, including null before the first response.
        outState.putSerializable("results", results.value)
    }

    override fun onStart() {
        super.onStart()

        (activity as? SearchActivity) ?.setSearchQueryListener(this)

        // Tabs with no results are tinted grey, the others in the primary colour
        getNodes ().observeOn(AndroidSchedulers.mainThread()).subscribe { nodes ->
            val view    = mBinding?.tabLayout ?.getTabAt(NODE_LIST_INDEX)?.customView ?: return@subscribe
            // Gets back the binding that createTabIcons attached to this tab's custom view; if
            // none is found, the update is skipped.
            val binding = DataBindingUtil.findBinding<TabImgBinding>(view) ?: return@subscribe

            if ( nodes.isEmpty() ) binding.img.setColorFilter(Color.GRAY)
            else                   binding.img.setColorFilter(ContextCompat.getColor(context!!, R.color.colorPrimary))
        } .disposeBy(bag)

        getBooks () .observeOn(AndroidSchedulers.mainThread()).subscribe { books ->
            val view    = mBinding?.tabLayout ?.getTabAt(BOOK_LIST_INDEX)?.customView ?: return@subscribe
            val binding = DataBindingUtil.findBinding<TabImgBinding>(view) ?: return@subscribe

            if ( books.isEmpty() ) binding.img.setColorFilter(Color.GRAY)
            else                   binding.img.setColorFilter(ContextCompat.getColor(context!!, R.color.colorPrimary))
        } .disposeBy(bag)

        getTags() .observeOn(AndroidSchedulers.mainThread()).subscribe { tags ->
            val view    = mBinding?.tabLayout ?.getTabAt(TAG_LIST_INDEX)?.customView ?: return@subscribe
            val binding = DataBindingUtil.findBinding<TabImgBinding>(view) ?: return@subscribe

            if ( tags.isEmpty() ) binding.text.setTextColor(Color.GRAY)
            else                  binding.text.setTextColor(ContextCompat.getColor(context!!, R.color.colorPrimary))
        } .disposeBy(bag)

        getUsers().observeOn(AndroidSchedulers.mainThread()).subscribe { users ->
            val view    = mBinding?.tabLayout ?.getTabAt(USER_LIST_INDEX)?.customView ?: return@subscribe
            val binding = DataBindingUtil.findBinding<TabImgBinding>(view) ?: return@subscribe

            if ( users.isEmpty() ) binding.img.setColorFilter(Color.GRAY)
            else                   binding.img.setColorFilter(ContextCompat.getColor(context!!, R.color.colorPrimary))
        } .disposeBy(bag)

        getSchools() .observeOn(AndroidSchedulers.mainThread()).subscribe { schools ->
            val view    = mBinding?.tabLayout ?.getTabAt(SCHOOL_LIST_INDEX)?.customView ?: return@subscribe
            val binding = DataBindingUtil.findBinding<TabImgBinding>(view) ?: return@subscribe

            if ( schools.isEmpty() ) binding.img.setColorFilter(Color.GRAY)
            else                     binding.img.setColorFilter(ContextCompat.getColor(context!!, R.color.colorPrimary))
        } .disposeBy(bag)

        getClasses() .observeOn(AndroidSchedulers.mainThread()).subscribe { classes ->
            val view    = mBinding?.tabLayout ?.getTabAt(CLASS_LIST_INDEX)?.customView ?: return@subscribe
            val binding = DataBindingUtil.findBinding<TabImgBinding>(view) ?: return@subscribe

            if ( classes.isEmpty() ) binding.img.setColorFilter(Color.GRAY)
            else                     binding.img.setColorFilter(ContextCompat.getColor(context!!, R.color.colorPrimary))
        } .disposeBy(bag)

        // Debounces typing: a search runs only after 300 ms with no new text, so typing "abc"
        // quickly sends one request for "abc". Each emitted text disposes the previous request and
        // starts its own, and every subscription is handed to bag.
        searchText.throttleWithTimeout(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { text ->
            searchDisposable?.dispose()
            // Disposing the previous request first means its late response cannot overwrite
            // results for newer text. A failure shows a toast and leaves the last results in
            // place.
            val disposable = searcher().search(text).observeOn(AndroidSchedulers.mainThread()).subscribe( {searchResults ->
                results.onNext(searchResults)
            }, {error ->
                showToast(error, getString(R.string.cannot_access_internet))
            } )
            searchDisposable = disposable
            disposable.disposeBy(bag)
        } .disposeBy(bag)
    }

    /**
     * Paired with onStart: the activity stops delivering query text to this fragment while it is
     * not visible.
     */
    override fun onStop() {
        super.onStop()

        (activity as? SearchActivity)?.setSearchQueryListener(null)
    }

    /**
     * Each call builds a new mapped stream over results. A subscriber first receives the current
     * list, if there is one, and then every later response.
     */
    fun getBooks   (): Observable<List<Book>>    = results.map( { result -> result.books   } )
    fun getClasses (): Observable<List<MxClass>> = results.map( { result -> result.classes } )
    fun getNodes   (): Observable<List<Node>>    = results.map( { result -> result.nodes   } )
    fun getSchools (): Observable<List<School>>  = results.map( { result -> result.schools } )
    fun getTags    (): Observable<List<MxTag>>   = results.map( { result -> result.tags    } )
    fun getUsers   (): Observable<List<User>>    = results.map( { result -> result.users   } )

    companion object {
        val NODE_LIST_INDEX   = 0
        var BOOK_LIST_INDEX   = 1
        var TAG_LIST_INDEX    = 2
        var USER_LIST_INDEX   = 3
        var SCHOOL_LIST_INDEX = 4
        var CLASS_LIST_INDEX  = 5

        private var INITIALA_TAB_KEY = "initial_tab_key"

        // Creates the fragment with its starting tab stored in the arguments; for example,
        // get(BOOK_LIST_INDEX) opens on tab 1.
        fun get(initialaTab : Int = NODE_LIST_INDEX): SearchFragment {
            val frag = SearchFragment()
            val bundle = Bundle()
            bundle.putInt(INITIALA_TAB_KEY, initialaTab)

            frag.arguments = bundle

            return frag
        }
    }
}
