/*
 * Binds one card per active member of a study-plan task. Each card first shows "?" placeholders,
 * then fills them from a per-user summary that is fetched asynchronously. The adapter reads the
 * member list, plan info, plan days and ids directly from the owning fragment, so these must be
 * populated before binding. Today's progress and the three previous days are resolved by matching
 * each log's planDayId against the fragment's plan days. Subscriptions are tied to the holder's
 * bag, which is disposed on recycle.
 */
package com.ralvomex.view.mxClass.task

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.CardViewTaskStudyPlanUserBinding
import com.ralvomex.models.plan.StudyPlanInfo
import com.ralvomex.models.plan.StudyPlanProgress
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.ViewHolder
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class TaskStudyPlanProgressAdapter(val fragment: TaskStudyPlanProgressFragment) : MxAdapter<ViewHolder>() {

    /**
     * The count comes straight from the fragment's list, so the fragment must notify the adapter
     * whenever that list changes.
     */
    override fun getItemCount(): Int = fragment.activeMembers.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val planInfo = fragment.taskInfo?.planInfo
        val member = fragment.activeMembers.get(position)
        // Without plan info or a study plan, the method returns before any field is set.
        if (planInfo == null) return
        val plan = planInfo.studyPlan ?: return
        val view = holder.binding

        // Only holders inflated with the task study-plan card layout are bound; any other binding
        // is skipped.
        val binding = if (view is CardViewTaskStudyPlanUserBinding) {
            view
        } else {
            return
        }

        val imageManager = im()
        imageManager.loadIcon(binding.userIcon, member.user)
        binding.member = member
        // Placeholders until the summary has been loaded
        binding.yesterday.setText("?")
        binding.twoDaysAgo.setText("?")
        binding.threeDaysAgo.setText("?")
        binding.progress.bottomText = "?"
        binding.progress.progress = 0
        // A member with no user id keeps the placeholders and sends no request.
        val userId: Long = member.user?.id ?: return

        // Results are observed on the main thread because the callback writes to views. The error
        // handler is empty, so a failed request leaves the placeholders showing.
        scm().getTaskStudyPlanSummary(fragment.classId, fragment.taskId, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    summary ->

                    view.cardView.setOnClickListener {
                        fragment.openProgressDetails(userId, member.member()?.id)
                    }

                    val today = summary.today
                    if (today != null) {
                        // For example, a today log with planDayId 7 uses the plan day whose day.id
                        // is 7. With no match, the progress falls back to 0.
                        val day = fragment.studyPlanDays.firstOrNull { it.day.id == today.log.planDayId }
                        val dayWithLog = day?.constructDayWithLog(today)
                        binding.progress.progress = dayWithLog?.normalizedProgress ?: 0
                    }

                    binding.todayLog = summary.today?.log ?: null
                    val progress = summary.progress
                    if (progress != null) {
                        binding.progress.bottomText = progress.getDayNumberString(plan)
                    } else {
                        binding.progress.bottomText = MxApp.context.getString(R.string.not_started)
                    }
                    binding.yesterdayLabel.text = planInfo.yesterdayLabelString()
                    binding.twoDaysAgoLabel.text = planInfo.twoDaysAgostring()
                    binding.threeDaysAgoLabel.text = planInfo.threeDaysAgoString()

                    // Each cell is reset to "-" first, so a missing log or an unmatched plan day
                    // shows "-" instead of the "?" placeholder.
                    binding.yesterday.setText("-")
                    val yesterday = summary.yesterday
                    if (yesterday != null) {
                        val day = fragment.studyPlanDays.firstOrNull { it.day.id == yesterday.log.planDayId }
                        binding.yesterday.setText(day?.constructDayWithLog(yesterday)?.percentage ?: "-")
                    }
                    binding.twoDaysAgo.setText("-")
                    val twoDaysAgo = summary.twoDaysAgo
                    if (twoDaysAgo != null) {
                        val day = fragment.studyPlanDays.firstOrNull { it.day.id == twoDaysAgo.log.planDayId }
                        binding.twoDaysAgo.setText(day?.constructDayWithLog(twoDaysAgo)?.percentage ?: "-")
                    }
                    binding.threeDaysAgo.setText("-")
                    val threeDaysAgo = summary.threeDaysAgo
                    if (threeDaysAgo != null) {
                        val day = fragment.studyPlanDays.firstOrNull { it.day.id == threeDaysAgo.log.planDayId }
                        binding.threeDaysAgo.setText(day?.constructDayWithLog(threeDaysAgo)?.percentage ?: "-")
                    }
                    // A fresh StudyPlanInfo shadows the outer one and is used only to compute the
                    // remaining days and the delay. When there is no progress, remainingDays is
                    // read before any progress is attached. A progress starting at the task start
                    // is added afterwards for the delay values.
                    val planInfo: StudyPlanInfo = StudyPlanInfo()
                    planInfo.studyPlan = plan
                    if (progress == null) {
                        binding.remaining.setText(planInfo.remainingDays)
                        planInfo.progress = StudyPlanProgress()
                        planInfo.progress?.start = fragment.taskInfo?.task?.start
                    } else {
                        planInfo.progress = progress
                        binding.remaining.setText(planInfo.remainingDays)
                    }
                    binding.showDelay = planInfo.needsToShowDelay()
                    binding.delay.text = planInfo.delayString
                    binding.delay.setTextColor(planInfo.delayColor)

                    // Forces pending binding changes to apply now, since this callback runs after
                    // the bind pass has finished.
                    binding.executePendingBindings()
                },
                {})
                .disposeBy(holder.bag)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<CardViewTaskStudyPlanUserBinding>(LayoutInflater.from(parent.context),
                R.layout.card_view_task_study_plan_user, parent, false)
        return ViewHolder(binding)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Disposing the bag cancels any summary request still pending, so a late result cannot
        // write into a card reused for another member.
        holder.bag.dispose()
    }
}
