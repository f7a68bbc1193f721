/*
 * Shows study plans in a recycler list and hands a picked plan to the hosting StudyActivity. The
 * adapter is made in onCreate, attached to the inflated view in onCreateView and dropped in
 * onDestroy. Each onStart empties the list, then subscribes to the activity's plans. Each emitted
 * list is paired with per-plan log info off the main thread and pushed to the adapter on the main
 * thread, with the subscription tied to bag.
 */
package com.ralvomex.view.study

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.ralvomex.R
import com.ralvomex.databinding.FragmentRefreshRecyclerViewBinding
import com.ralvomex.models.plan.StudyPlanInfo
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.MxSchedulers
import com.ralvomex.view.util.disposeBy

import io.reactivex.android.schedulers.AndroidSchedulers

class ChoosePlanFragment : MxFragment() {

    companion object {
        fun get(): ChoosePlanFragment {
            return ChoosePlanFragment()
        }
    }

    /**
     * Made once per fragment rather than per view, so a recreated view reattaches the same
     * adapter.
     */
    private var adapter: PlansAdapter? = null
    var binding: FragmentRefreshRecyclerViewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = PlansAdapter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<FragmentRefreshRecyclerViewBinding>(inflater, R.layout.fragment_refresh_recycler_view, container, false)
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        // Pull-to-refresh is turned off; the list reloads in onStart instead.
        binding?.refresh?.isEnabled = false
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
    }

    internal fun onPlanChosen(plan: StudyPlanInfo) {
        // A host that is not a StudyActivity gets the choice dropped silently.
        val activity = activity as? StudyActivity
        activity?.onPlanSelect(plan)
    }

    override fun onStart() {
        super.onStart()

        // Clears rows from an earlier start so stale plans are not shown while new ones load.
        adapter?.plans = listOf()
        adapter?.reload()

        val activity = activity ?: return
        // Without a StudyActivity host, nothing is subscribed and the list stays empty.
        if(activity !is StudyActivity) return

        activity.plans
                .observeOn(MxSchedulers.concurrent)
                .map {
                    // Pair each plan with its log info for the current period
                    it.map {
                        // A null current period is passed as -1.
                        val dailyPlan = spm().getStudyPlanLogInfoSync(it.studyPlan.id, it.currentPeriodNumber ?: -1)
                        Data(it, dailyPlan)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    adapter?.plans = it
                    adapter?.reload()
                }, {
                    // errors are ignored
                })
                .disposeBy(bag)
    }
}
