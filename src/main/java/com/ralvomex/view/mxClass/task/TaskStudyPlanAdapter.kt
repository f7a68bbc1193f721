/*
 * Turns the fragment's study plan days into cards. It reads taskInfo and studyPlanDays straight
 * from the fragment on every call, so the count and contents follow the fragment's last
 * notifyDataSetChanged, and a card click is routed back to the fragment.
 */
package com.ralvomex.view.mxClass.task

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.CardViewTaskStudyPlanDayBinding
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.ViewHolder

/**
 * Adapter listing the days of a task's study plan
 */
class TaskStudyPlanAdapter(
        val fragment: TaskStudyPlanFragment)
    : MxAdapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return fragment.studyPlanDays.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Validate
        val task = fragment.taskInfo ?: return
        val plan = task.planInfo?.studyPlan ?: return
        val viewBinding = holder.binding as? CardViewTaskStudyPlanDayBinding ?: return

        // Get plan day
        val planDay = fragment.studyPlanDays.getOrNull(position)

        // get date
        viewBinding.date.text = planDay?.day?.getDateString(task.task?.start, plan)

        // Add listener
        viewBinding.cardView.setOnClickListener {
            // The position captured at bind time is passed as the day index.
            fragment.openStudyPlanForDay(plan.id, position)
        }

        // Update binding
        viewBinding.plan = plan
        viewBinding.planDayInfo = planDay
        viewBinding.planDay = planDay?.day
        viewBinding.dayNumber.text = planDay?.day?.getDayNumberString(plan)
        viewBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<CardViewTaskStudyPlanDayBinding>(inflater, R.layout.card_view_task_study_plan_day, parent, false)
        return ViewHolder(binding)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.bag.dispose()
    }
}
