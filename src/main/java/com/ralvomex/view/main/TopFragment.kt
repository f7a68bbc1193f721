/*
 * Builds the main screen's top page as one list. Its sections (study states, plans, tasks, mini
 * tests, update message, important notice, email notice and selections) are each filled by their
 * own asynchronous request into a shared TopAdapter. onStart runs a full load and subscribes to
 * book, memory, sync-end and organization-change streams that load again. Each helper sets its own
 * adapter field and reloads only its section on the main thread. Every subscription is passed to
 * bag through disposeBy.
 */
package com.ralvomex.view.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralvomex.R
import com.ralvomex.databinding.FragmentTopBinding
import com.ralvomex.models.plan.StudyPlanProgressStatus
import com.ralvomex.view.main.message.UpdateAppMessage
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.MxSchedulers
import com.ralvomex.view.util.disposeBy
import icepick.Icepick
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.joda.time.DateTime

class TopFragment: MxFragment(), MainPageFragment {
    companion object {
        /**
         * onDestroy clears this only when it still points at the instance being destroyed, so a
         * newer instance stays in place.
         */
        var instance: TopFragment? = null
        /**
         * Returns the same shared instance after the first call, until that instance is destroyed.
         */
        fun get(): TopFragment { if (instance == null) { instance = TopFragment() } ; return instance!! }
    }

    private var binding: FragmentTopBinding? = null
    private var adapter: TopAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created once per fragment and outlives view recreation in onCreateView,
        // so every use of it stays null-safe after onDestroy.
        adapter = TopAdapter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Icepick.restoreInstanceState(this, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_top, container, false)
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // A pull while a load is running is dropped by the loading flag, and the spinner still
        // stops in that load's doFinally.
        binding?.refresh?.setOnRefreshListener { load(force = true) }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
        if (instance === this) { instance = null }
    }

    override fun onStart() {
        super.onStart()
        load()

        // The empty error handler keeps a failing stream from throwing an unhandled error, but the
        // failed stream stops reloading.
        Observable.merge(bm().bookCollectionUpdated, mm().memoryStateUpdated)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ load() }) { }
            .disposeBy(bag)

        ssm().syncEnd.observeOn(AndroidSchedulers.mainThread())
            .subscribe { load() }
            .disposeBy(bag)

        thm().updateMyThreads()

        orm().currentOrgChanged.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ load() }) { }
            .disposeBy(bag)

        nm().getNotices().observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val now = DateTime.now()
                // A notice with no periodDate compares now to itself and counts as current, while
                // one dated yesterday is skipped. When nothing matches, null clears the section.
                val notice = it!!.filter { it.important && (it.periodDate ?: now) >= now }.firstOrNull()
                adapter?.importantNotice = notice
                adapter?.reloadSection(TopAdapter.Section.IMPORTANT_NOTICE.section)
            }) { }
            .disposeBy(bag)
    }

    override fun onTabClick() {
        binding?.recyclerView?.smoothScrollToPosition(0)
    }

    private fun load(force: Boolean = false) {
        // getAndSet returns the previous value, so a second call returns while a load is in
        // progress. Only doFinally resets the flag.
        if (loading.getAndSet(true)) { return }
        adapter?.isOrgSpace = orm().getCurrentOrg() != null
        adapter?.reload()
        loadPlans()
        checkVersion()
        // force reaches only the class request; the other loads ignore it.
        getMyTasks(force = force)
        getMySelf()
        loadMiniTests()
        // getDistinct runs eagerly on the calling thread when just is built, and only the mapping
        // to StudyStateData moves to the concurrent scheduler.
        Observable.just(ssm().getDistinct(0, 10, orm().getCurrentOrg()?.id))
            .observeOn(MxSchedulers.concurrent)
            .map {
                it.map { StudyStateData(it) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                loading.set(false)
                binding?.refresh?.isRefreshing = false
                // Selections are requested after every load, but loadMxSelection returns at once
                // when the adapter already holds some.
                loadMxSelection()
            }
            .subscribe({
                adapter?.states = it
                adapter?.reload()
            }) { it.printStackTrace() }
            .disposeBy(bag)
    }

    private fun loadMiniTests() {
        // With no current organization, the section is emptied and no request is made.
        val orgId = orm().getCurrentOrg()?.id ?: run {
            adapter?.miniTests = emptyList()
            adapter?.reloadSection(TopAdapter.Section.MINI_TESTS.section)
            return
        }
        mtm().getOrgActiveMiniTests(orgId).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                adapter?.miniTests = it.take(3)
                adapter?.reloadSection(TopAdapter.Section.MINI_TESTS.section)
            }) {
                // On failure, stale tests are cleared instead of being kept.
                adapter?.miniTests = emptyList()
                adapter?.reloadSection(TopAdapter.Section.MINI_TESTS.section)
            }
            .disposeBy(bag)
    }

    private fun loadMxSelection() {
        if (adapter?.mxSelections?.isNotEmpty() == true) { return }
        bm().getRalvomexSelections()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                adapter?.mxSelections = it
                adapter?.reload()
            }) { it.printStackTrace() }
            .disposeBy(bag)
    }

    private fun loadPlans() {
        spm().getMyStudyPlans(StudyPlanProgressStatus.Active)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Up to three active plans are kept. A missing period number becomes -1. For
                // period 5, logs are fetched synchronously on the main thread for periods 5, 4, 3
                // and 2.
                val pls = it.filter { it.progress?.status == StudyPlanProgressStatus.Active.rawValue }.take(3).map {
                    val id = it.studyPlan.id
                    val period = it.currentPeriodNumber ?: -1
                    PlanAndLog(
                        it,
                        spm().getStudyPlanLogInfoSync(id, period),
                        spm().getStudyPlanLogInfoSync(id, period-1),
                        spm().getStudyPlanLogInfoSync(id, period-2),
                        spm().getStudyPlanLogInfoSync(id, period-3)
                    )
                }
                adapter?.plans = pls
                adapter?.reloadSection(TopAdapter.Section.PLANS.section)
            }) { it.printStackTrace() }
            .disposeBy(bag)
    }

    private fun checkVersion() {
        am().hasNewerApp()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it) {
                    // The messages section holds either one update prompt or nothing, so repeated
                    // checks never stack prompts.
                    adapter?.messages = listOf(UpdateAppMessage())
                    adapter?.reloadSection(TopAdapter.Section.MESSAGES.section)
                } else {
                    adapter?.messages = emptyList()
                    adapter?.reloadSection(TopAdapter.Section.MESSAGES.section)
                }
            }) { }
            .disposeBy(bag)
    }

    private fun getMyTasks(force: Boolean = false) {
        scm().getMyClasses(force)
            .observeOn(MxSchedulers.priority)
            .map {
                // If classes belong to organizations A and B and A is current, the tasks of A's
                // classes are flattened and sorted newest updatedAt first. They are then capped at
                // MAX_TASK_COUNT. With no current organization, the result is an empty list.
                orm().getCurrentOrg()?.let { currentOrg ->
                    it.filter { it.clazz.orgId == currentOrg.id }.map { it.tasks }.flatten()
                        .sortedByDescending { it.task.updatedAt }.take(TopAdapter.MAX_TASK_COUNT)
                } ?: listOf()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                adapter?.myTasks = it
                adapter?.reloadSection(TopAdapter.Section.MYTASK.section)
            }) { it.printStackTrace() }
            .disposeBy(bag)
    }

    private fun getMySelf() {
        um().getMySelf()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // An empty email string counts as no email. The verified flag is copied
                // separately, so the section can tell a missing address from an unverified one.
                adapter?.hasEmail = it.user.email.isNotEmpty()
                adapter?.isEmailVerified = it.user.isEmailVerified
                adapter?.reloadSection(TopAdapter.Section.EMAIL_NOTICE.section)
            }) { }
            .disposeBy(bag)
    }
}
