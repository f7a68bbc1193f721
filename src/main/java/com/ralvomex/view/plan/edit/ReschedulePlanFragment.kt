/*
 * Shows two linked day pickers that choose a range of plan days to reschedule. onCreate reads the
 * plan id from the arguments. onStart then loads, one after another, the plan, its book, the
 * memory states for that book and the plan's days, keeps each in a field and sizes the pickers.
 * done checks the chosen range, runs StudyPlanUtil.reschedule off the main thread, saves and
 * reloads the plan, then goes back. done returns without doing anything until onStart has filled
 * planInfo and book.
 */
package com.ralvomex.view.plan.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.FragmentReschedulePlanBinding
import com.ralvomex.managers.user.plan.StudyPlanUtil
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookWithContents
import com.ralvomex.models.memory.MemoryStateForContent
import com.ralvomex.models.plan.EditStudyPlan
import com.ralvomex.models.plan.StudyPlan
import com.ralvomex.models.plan.StudyPlanBookStatus
import com.ralvomex.models.plan.StudyPlanDayInfo
import com.ralvomex.models.plan.StudyPlanInfo
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.MxSchedulers
import com.ralvomex.view.util.disposeBy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class ReschedulePlanFragment : BrowserContent(){

    /**
     * Stays INVALID_ID when the fragment has no arguments.
     */
    private var planId: Long = StudyPlan.INVALID_ID
    private var planInfo: StudyPlanInfo? = null
    var book: BookWithContents? = null
    var ms: List<MemoryStateForContent> = emptyList()
    var current: List<StudyPlanDayInfo> = emptyList()
    private var binding: FragmentReschedulePlanBinding? = null


    companion object {
        val PLAN_ID = "planId"

        /**
         * Puts the id under PLAN_ID in the arguments, where onCreate reads it back.
         */
        fun get(planId: Long): BrowserContent{
            val content = ReschedulePlanFragment()
            val bundle = Bundle()
            bundle.putLong(PLAN_ID, planId)
            content.arguments = bundle
            return content
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        planId = arguments?.getLong(PLAN_ID, StudyPlan.INVALID_ID)?: StudyPlan.INVALID_ID
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reschedule_plan, container, false)

        // Wrapping is off, so scrolling past the last day does not jump back to day 1. Both
        // minimums are 1 because the pickers show 1-based days.
        binding?.firstDay?.wrapSelectorWheel = false
        binding?.firstDay?.minValue = 1
        binding?.lastDay?.wrapSelectorWheel = false
        binding?.lastDay?.minValue = 1
        // Keeps first ≤ last: if last is 3 and first is moved to 5, last also becomes 5.
        binding?.firstDay?.setOnValueChangedListener { _, _, firstDay ->

            if(binding?.lastDay?.value ?: 0 < firstDay){
                binding?.lastDay?.value = firstDay
            }
        }

        // Mirror of the rule above: lowering last below first pulls first down with it.
        binding?.lastDay?.setOnValueChangedListener { _, _, lastDay ->

            if(binding?.firstDay?.value ?: 0 > lastDay){
                binding?.firstDay?.value = lastDay
            }
        }

        binding?.buttonDone?.setOnClickListener {
            done()
        }

        return binding?.root
    }

    override fun onStart() {
        super.onStart()

        browser?.setLoading(true)
        // The order matters: the book id comes from the planInfo set by the step before, and each
        // flatMap waits for the one before it. The loading flag is cleared on both success and
        // error.
        val d = spm().getStudyPlan(planId).doOnNext(Consumer { planInfo = it })
                .flatMap(Function { bm().getBook(planInfo?.studyPlan?.bookId ?: Book.INVALID_ID, true) })
                .doOnNext(Consumer { book = it })
                .flatMap(Function { mm().getForBook(it) })
                .doOnNext(Consumer { ms = it })
                .flatMap(Function { spm().getStudyPlanDays(planId) })
                .doOnNext(Consumer { current = it })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(Action { browser?.setLoading(false) })
                .subscribe(Consumer { updatePickers() }, Consumer { showError(it, getString(R.string.couldnt_get_the_plan), "") })
        d.disposeBy(bag)
    }

    private fun updatePickers(){

        // Labels are cleared before the range changes, so the old label array is never paired with
        // a range of another size.
        binding?.firstDay?.displayedValues = null
        binding?.lastDay?.displayedValues = null
        binding?.firstDay?.maxValue = current.size
        binding?.lastDay?.maxValue = current.size
        // For example, 7 plan days give seven labels, for days 1 to 7, and a maximum of 7.
        val days = (1..current.size).map { getString(R.string.day_number, it) }.toTypedArray()
        binding?.firstDay?.displayedValues = days
        binding?.lastDay?.displayedValues = days
        // For class tasks the range starts at day 1. Otherwise it starts one past
        // currentPeriodNumber: period 2 shows day 3.
        if(isForClassTask()){
            binding?.firstDay?.value = 1
        }else{
            binding?.firstDay?.value = (planInfo?.currentPeriodNumber ?: 0) + 1
        }
        binding?.lastDay?.value = current.size
    }

    private fun isForClassTask() = planInfo?.clazz != null

    private fun done(){

        val info = planInfo?:return
        val plan = info.studyPlan
        // pickers show 1-based days, the plan uses 0-based indices
        val firstDay = binding?.firstDay?.value?.minus(1)?:0
        // current.size is only the fallback when the binding is gone.
        val lastDay = binding?.lastDay?.value?.minus(1)?: current.size

        // Rejects a reversed range, a negative start, or an end past the plan: with
        // lastPeriodNumber 9, picking day 11 gives 10 and is refused.
        if(firstDay > lastDay || firstDay < 0 || lastDay > plan.lastPeriodNumber){
            showError("Error", getString(R.string.invalid_day_number))
            return
        }

        val book = this.book ?: return
        // Gives reschedule the days loaded in onStart.
        info.days = current
        browser?.setLoading(true)

        // Observable.just(0) only starts the chain, so that the reschedule work runs on
        // MxSchedulers.priority.
        val d = Observable.just(0).observeOn(MxSchedulers.priority).map(Function {
            StudyPlanUtil.reschedule(info, book, ms, firstDay, lastDay)
        }).flatMap(Function {
            val editPlan = EditStudyPlan(plan, it)
            // The saved plan's book status is set back to Normal.
            editPlan.plan.bookStatus = StudyPlanBookStatus.Normal.rawValue
            spm().updateStudyPlanDays(plan.id, editPlan)
        }).flatMap(Function {
            // The plan is fetched again after the update. The result is not used: success just
            // pops back.
            spm().getStudyPlan(plan.id, true)
        }).observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(Action { browser?.setLoading(false) })
                .subscribe(
                        Consumer { browser?.onBackPressed() },
                        Consumer { showError(it, getString(R.string.couldnt_reschedule_the_plan), "") }
                )

        // Added to bag together with the load started in onStart.
        d.disposeBy(bag)
    }
}
