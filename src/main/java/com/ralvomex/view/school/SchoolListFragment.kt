/*
 * Lists schools inside the browser and mirrors the school results of a parent SearchFragment into
 * its adapter. A flag in the arguments, set by getForSearchResults, marks the search instance.
 * onStart subscribes to the parent's results, and each emission is wrapped as SchoolInfo and
 * rebinds every row. A positive answer to the create dialog opens school creation. Icepick saves
 * and restores the fragment's state across recreation.
 */
package com.ralvomex.view.school

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralvomex.R
import com.ralvomex.databinding.FragmentRefreshFabRecyclerBinding
import com.ralvomex.models.school.SchoolInfo
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.search.SearchFragment
import com.ralvomex.view.util.DialogResultType
import com.ralvomex.view.util.disposeBy
import icepick.Icepick
import io.reactivex.android.schedulers.AndroidSchedulers

class SchoolListFragment : BrowserContent() {

    companion object {
        private val FOR_SEARCH_KEY = "for_search_key"
        const val CODE_CREATE: Int = 0
        fun getForSearchResults(): BrowserContent {
            val schoolListFragment = SchoolListFragment()
            schoolListFragment.arguments = Bundle().apply {
                putBoolean(FOR_SEARCH_KEY, true)
            }
            return schoolListFragment
        }
    }

    var binding: FragmentRefreshFabRecyclerBinding? = null
    private var adapter: SchoolsAdapter? = null
    /**
     * Read from the arguments in onCreate and defaults to false; only this class can set it.
     */
    var isForSearch: Boolean = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = SchoolsAdapter(this)
        isForSearch = arguments?.getBoolean(FOR_SEARCH_KEY, false) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Restores what onSaveInstanceState stored through Icepick.
        Icepick.restoreInstanceState(this, savedInstanceState)

        browser?.title = getString(R.string.my_schools)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refresh_fab_recycler, container, false)

        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)

        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        binding?.refresh?.isEnabled = false

        return binding?.root
    }

    private fun watchSearchResults() {
        // Subscribes only when the parent is a SearchFragment; with any other parent no results
        // arrive.
        parentFragment.let {
            if (it is SearchFragment) {
                it.getSchools()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { schools ->
                            adapter?.schools = schools.map { school -> SchoolInfo(school) }
                            adapter?.notifyDataSetChanged()
                        },
                        { }
                    )
                    .disposeBy(bag)
            }
        }
        // Hides the FAB whether or not a SearchFragment parent was found.
        binding?.fab?.hide()
    }

    override fun onBarTap() {
        // Scrolls smoothly back to the first row when the bar is tapped.
        binding?.recyclerView?.smoothScrollToPosition(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
    }

    override fun onDialogResult(requestCode: Int, result: DialogResultType, bundle: Bundle?) {
        when (requestCode) {
            // Opens school creation only on a POSITIVE result for CODE_CREATE and ignores other
            // results for that code. Other request codes go to the base class.
            CODE_CREATE -> {
                if (result == DialogResultType.POSITIVE) {
                    browser?.openCreateSchool()
                }
            }
            else -> super.onDialogResult(requestCode, result, bundle)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so the subscription to search results is set up again each time.
        watchSearchResults()
    }
}
