/*
 * Shows the current org's mini tests in a tabbed pager with one tab per class, plus an "All" tab
 * when more than one class has tests. loadMiniTests fetches classes and active tests and joins
 * them by class id into testInfoList. update then applies the search query, refreshes the pager
 * adapter and emits on updated. getMiniTests maps a pager page to its tests from the list update
 * last built.
 */
package com.ralvomex.view.miniTest

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.FragmentMyMiniTestsBinding
import com.ralvomex.models.miniTest.TestAndHeldTestInfo
import com.ralvomex.models.miniTest.TestAndHeldTestInfoList
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class MyMiniTestsFragment : BrowserContent() {
    companion object {
        fun get(): MyMiniTestsFragment =
            MyMiniTestsFragment()
    }

    var binding: FragmentMyMiniTestsBinding? = null
    var pagerAdapter: MiniTestsFragmentPagerAdapter? = null
    val updated: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Starts empty so the first update keeps every held test.
     */
    val query: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    var hasAll: Boolean = false
    var testInfoList: List<TestAndHeldTestInfoList> = emptyList()
    var filteredTestInfoList: List<TestAndHeldTestInfoList> = emptyList()

    /**
     * Page 0 is fixed and always empty. With hasAll, page 1 merges all classes sorted by held id
     * and page 3 reads index 1; without it, page 2 reads index 1. Out-of-range pages give an empty
     * list.
     */
    fun getMiniTests(page: Int): List<TestAndHeldTestInfo> {
        // take fixed length tabs into account
        if (page == 0) return emptyList()

        if (hasAll) {
            if (page == 1) { // All
                return filteredTestInfoList.flatMap { it.testAndHeldTests }.sortedBy { it.heldTest.heldInfo.id }
            }
            return filteredTestInfoList.getOrNull(page - 2)?.testAndHeldTests ?: emptyList()
        }
        return filteredTestInfoList.getOrNull(page - 1)?.testAndHeldTests ?: emptyList()
    }


    private fun update() {
        val filteredByQuery = testInfoList.map { pair ->
            val q = query.value ?: ""
            // contains is case-sensitive here, so "Quiz" does not match "quiz".
            val heldTestFiltered = if (q == "") pair.heldTests else pair.heldTests.filter { it.test.name.contains(q) }
            TestAndHeldTestInfoList(pair.classInfo, heldTestFiltered)
        }
        // Classes left with no matching held tests lose their tab entirely.
        filteredTestInfoList = filteredByQuery.filter { it.heldTests.isNotEmpty() }
        // The All tab appears only when at least two classes remain after filtering.
        hasAll = filteredTestInfoList.size > 1
        pagerAdapter?.hasAll = hasAll
        pagerAdapter?.classList = filteredTestInfoList.map { it.classInfo.clazz }
        pagerAdapter?.notifyDataSetChanged()
        updated.onNext(true)
    }

    fun loadMiniTests(force: Boolean = false) {
        // With no current org, nothing loads and the lists keep their previous contents.
        val orgId = orm().getCurrentOrg()?.id ?: return
        scm().getMyClasses(force)
            .map { it.filter { it.clazz.orgId == orgId } }
            .flatMap { classList ->
                mtm().getOrgActiveMiniTests(orgId).map { p ->
                    val m = p.groupBy { it.heldInfo.classId }
                    // A class with no active tests still gets an entry with an empty list, which
                    // update later drops.
                    classList.map { TestAndHeldTestInfoList(it, m[it.clazz.id] ?: emptyList()) }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                testInfoList = list
                update()
            }, { update() })
            .disposeBy(bag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here, before onCreateView assigns it to the view pager.
        pagerAdapter = MiniTestsFragmentPagerAdapter(childFragmentManager)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_mini_tests, container, false)
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
        binding?.viewPager?.adapter = pagerAdapter
        binding?.query?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                query.onNext(s?.toString() ?: "")
                // Re-filters locally without fetching again.
                update()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, update skips the adapter through its safe calls but still emits on updated.
        pagerAdapter = null
    }

    override fun onStart() {
        super.onStart()
        loadMiniTests(false)
    }

    /**
     * index is unused; every call forces a full reload.
     */
    fun reload(index: Int) {
        loadMiniTests(true)
    }
}
