/*
 * Shows a list of study plans as cards, using a detailed card for active plans and a small card
 * for all others. getItemViewType chooses the card type from each plan's progress status,
 * onCreateViewHolder inflates the matching data-binding layout, and onBindViewHolder sends each
 * holder to the binder for its type. Both binders read planList by position, and taps go back
 * through the fragment.
 */
package com.ralvomex.view.plan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.CardViewStudyPlanBinding
import com.ralvomex.databinding.CardViewStudyPlanSmallBinding
import com.ralvomex.models.plan.StudyPlanProgressDayStatus
import com.ralvomex.models.plan.StudyPlanProgressStatus
import com.ralvomex.view.main.PlanAndLog
import com.ralvomex.view.study.StudyActivity
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.ViewHolder

/**
 * The fragment handles opening a plan and supplies the context for starting a study session.
 */
class PlansAdapter(val fragment: PlanListFragment) : MxAdapter<ViewHolder>() {
    /**
     * Reassigning this list does not refresh the view by itself, because the adapter only reads it
     * by position.
     */
    var planList: List<PlanAndLog> = emptyList()
    override fun getItemCount(): Int = planList.size

    /**
     * Example: a plan with null progress gets the inactive type, and so does a plan whose status
     * is anything other than Active's rawValue.
     */
    override fun getItemViewType(position: Int): Int {
        val progress = planList[position].planInfo.progress
        return when {
            progress == null -> VIEW_TYPE_INACTIVE
            progress.status == StudyPlanProgressStatus.Active.rawValue -> VIEW_TYPE_ACTIVE
            else -> VIEW_TYPE_INACTIVE
        }
    }

    /**
     * Only acts when the holder's binding is the full card binding, so any other binding is left
     * untouched.
     */
    private fun onBindActivePlan(holder: ViewHolder, position: Int) {
        val planAndLog = planList[position]
        val planInfo = planAndLog.planInfo
        when (val binding = holder.binding) {
            is CardViewStudyPlanBinding -> {
                im().loadBookIcon(binding.bookIcon, planInfo.book)
                binding.book = planInfo.book
                binding.showButton = false
                binding.cardView.setOnClickListener {
                    fragment.openStudyPlan(planInfo.studyPlan.id)
                }
                binding.buttonTest.setOnClickListener {
                    StudyActivity.startForPlan(fragment.context, planInfo.studyPlan.bookId, planInfo.studyPlan.id)
                }
                // When there is no log for today, the progress bar shows 0.
                binding.progress.progress = planAndLog.today?.normalizedProgress ?: 0
                binding.progress.bottomText = planInfo.currentPeriodNumberString
                binding.yesterdayLabel.text = planInfo.yesterdayLabelString()
                binding.twoDaysAgoLabel.text = planInfo.twoDaysAgostring()
                binding.threeDaysAgoLabel.text = planInfo.threeDaysAgoString()
                // Days without a log show "-" instead of a percentage.
                binding.yesterday.text = planAndLog.yesterday?.percentage ?: "-"
                binding.twoDaysAgo.text = planAndLog.twoDaysAgo?.percentage ?: "-"
                binding.threeDaysAgo.text = planAndLog.threeDaysAgo?.percentage ?: "-"
                binding.todayLog = planAndLog.today?.log
                binding.showDelay = planInfo.needsToShowDelay()
                binding.delay.text = planInfo.delayString
                binding.delay.setTextColor(planInfo.delayColor)
                binding.remaining.text = planInfo.remainingDays
                // The all-clear mark appears only when the day status equals AllClear's rawValue,
                // and a null progress hides it.
                binding.showClear = planInfo.progress?.dayStatus == StudyPlanProgressDayStatus.AllClear.rawValue
                // The error mark needs both conditions: the book was edited and the plan belongs
                // to the current user.
                binding.showError = planInfo.studyPlan.bookEdited() && planInfo.studyPlan.userId == user.id
                // Applies the binding variables at once, so a recycled card does not briefly show
                // the previous plan's values.
                holder.binding.executePendingBindings()
            }
        }
    }

    private fun onBindInactivePlan(holder: ViewHolder, position: Int) {
        val planAndLog = planList[position]
        val planInfo = planAndLog.planInfo
        when (val binding = holder.binding) {
            is CardViewStudyPlanSmallBinding -> {
                im().loadBookIcon(binding.bookIcon, planInfo.book)
                binding.book = planInfo.book
                binding.plan = planInfo.studyPlan
                binding.cardView.setOnClickListener {
                    fragment.openStudyPlan(planInfo.studyPlan.id)
                }
                holder.binding.executePendingBindings()
            }
        }
    }

    /**
     * The holder's view type was set through onCreateViewHolder, so each holder reaches the binder
     * that matches its layout.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder.itemViewType) {
            VIEW_TYPE_ACTIVE -> onBindActivePlan(holder, position)
            VIEW_TYPE_INACTIVE -> onBindInactivePlan(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any view type other than active falls through to the small card.
        if (viewType == VIEW_TYPE_ACTIVE) {
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            val binding = DataBindingUtil.inflate<CardViewStudyPlanBinding>(LayoutInflater.from(parent.context),
                    R.layout.card_view_study_plan, parent, false)
            return ViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<CardViewStudyPlanSmallBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.card_view_study_plan_small, parent, false)
            return ViewHolder(binding)
        }
    }

    companion object {
        const val VIEW_TYPE_ACTIVE = 0
        var VIEW_TYPE_INACTIVE = 1
    }
}
