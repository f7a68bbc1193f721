/*
 * Shows a pull-to-refresh list of study plans for one Mode, read from the fragment arguments.
 * onCreate sets the mode and adapter, onCreateView attaches them to the recycler view, and onStart
 * wires refresh and calls load. load allows only one request at a time and picks loadReady or
 * loadMyPlans. Each pipeline builds PlanAndLog rows off the main thread, hands the list to the
 * adapter on the main thread, then clears the spinner and the loading flag.
 */
package com.ralvomex.view.plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.FragmentRefreshRecyclerViewBinding
import com.ralvomex.models.plan.StudyPlanProgressStatus
import com.ralvomex.models.plan.StudyPlanStatus
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.main.PlanAndLog
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.MxSchedulers
import com.ralvomex.view.util.disposeBy

class PlanListFragment : MxFragment() {
    enum class Mode {
        Active, Ready, End, Terminated;

        val title: String
            get() = when (this) {
                Active ->
                    MxApp.context.getString(R.string.in_progress)
                Ready ->
                    MxApp.context.getString(R.string.ready)
                End ->
                    MxApp.context.getString(R.string.end)
                Terminated ->
                    MxApp.context.getString(R.string.terminated_plan)
            }
    }

    private var mode = PlanListFragment.Mode.Active

    private var binding: FragmentRefreshRecyclerViewBinding? = null
    private var adapter: PlansAdapter? = null

    companion object {
        var MODE = "arg_mode"

        /**
         * Builds a fragment whose mode is passed through the arguments Bundle.
         */
        fun get(mode: Mode): Fragment {
            val fragment = PlanListFragment()
            val bundle = Bundle()
            bundle.putSerializable(MODE, mode)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or non-Mode argument falls back to Active.
        mode = arguments?.getSerializable(MODE) as? Mode ?: Mode.Active
        adapter = PlansAdapter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refresh_recycler_view, container, false)
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.setHasFixedSize(true)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending callbacks use safe calls, so after this their adapter updates do nothing.
        adapter = null
    }

    override fun onStart() {
        super.onStart()
        // Pull-to-refresh passes force = true, while the automatic load on each start does not.
        binding?.refresh?.setOnRefreshListener { load(true) }
        load()
    }

    fun load(force: Boolean = false) {
        // getAndSet returns the old value, so a call made while a request is still running returns
        // here. The flag is cleared only in doFinally.
        if (loading.getAndSet(true))
            return

        when (mode) {
            Mode.Active ->
                loadMyPlans(StudyPlanProgressStatus.Active, force)
            Mode.Ready ->
                loadReady()
            Mode.End ->
                loadMyPlans(StudyPlanProgressStatus.End, force)
            // The Terminated mode reads plans with the Archived progress status.
            Mode.Terminated ->
                loadMyPlans(StudyPlanProgressStatus.Archived, force)
        }
    }

    /**
     * Ready means the user's created Active plans that have no progress yet. They get no logs, and
     * force is ignored.
     */
    private fun loadReady() {
        spm().getMyCreatedStudyPlans(StudyPlanStatus.Active)
                .observeOn(MxSchedulers.concurrent)
                .map { plans ->
                    plans.filter { it.progress == null }
                            .map { PlanAndLog(it, null, null, null, null) }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // This runs on the main thread, after success or error.
                    binding?.refresh?.isRefreshing = false
                    loading.set(false)
                }
                .subscribe({
                    // The whole list is replaced, so a full notifyDataSetChanged rebind follows.
                    adapter?.planList = it
                    adapter?.notifyDataSetChanged()
                }, {
                    showToast(it, getString(R.string.couldnt_get_the_plan))
                })
                .disposeBy(bag)
    }

    private fun loadMyPlans(status: StudyPlanProgressStatus, force: Boolean = false) {
        spm().getMyStudyPlans(status, force)
                .observeOn(MxSchedulers.concurrent)
                .map { plans ->
                    plans.map {
                        val planId = it.studyPlan.id
                        // With no current period this becomes -1, so periods -1 to -4 are looked
                        // up. For period 5 the lookups are 5, 4, 3 and 2.
                        val currentPeriod = it.currentPeriodNumber ?: -1
                        // These blocking calls, four per plan, run on MxSchedulers.concurrent
                        // because of the observeOn above.
                        val currentLog = spm().getStudyPlanLogInfoSync(planId, currentPeriod)
                        val prevLog = spm().getStudyPlanLogInfoSync(planId, currentPeriod - 1)
                        val twoDaysAgoLog = spm().getStudyPlanLogInfoSync(planId, currentPeriod - 2)
                        val threeDaysAgoLog = spm().getStudyPlanLogInfoSync(planId, currentPeriod - 3)
                        PlanAndLog(it, currentLog, prevLog, twoDaysAgoLog, threeDaysAgoLog)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    binding?.refresh?.isRefreshing = false
                    loading.set(false)
                }
                .subscribe({
                    adapter?.planList = it
                    adapter?.notifyDataSetChanged()
                }, {
                    showToast(it, getString(R.string.couldnt_get_the_plan))
                })
                .disposeBy(bag)
    }

    /**
     * Does nothing unless the host activity is a BrowserActivity.
     */
    internal fun openStudyPlan(planId: Long) {
        (activity as? BrowserActivity)?.openStudyPlan(planId)
    }
}
