/*
 * Shows one user's study plan progress in a class task, day by day, reading the plan from the
 * fragment on every call. Binding a row hides its card and asks scm() for that position's day log,
 * using the fragment's class, task and user ids. When the log arrives on the main thread, the card
 * is filled, colored and shown. Subscriptions go into the holder's bag, which is disposed on
 * recycle.
 */
package com.ralvomex.view.mxClass.task

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.CardViewStudyProgressLogBinding
import com.ralvomex.models.plan.StudyPlan
import com.ralvomex.models.plan.StudyPlanDayWithLogInfo
import com.ralvomex.models.plan.StudyPlanInfo
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.ViewHolder
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import org.joda.time.LocalDate

class StudyProgressAdapter(val fragment: TaskStudyPlanUserFragment) : MxAdapter<ViewHolder>() {

    override fun getItemCount(): Int {
        val plan = fragment.plan
        // Positions run from 0 through totalDayCount, so totalDayCount 7 gives 8 rows; without a
        // plan or studyPlan there are none.
        return if (plan?.studyPlan == null) 0 else 1 + plan.totalDayCount
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // If the plan is gone, the row is left as it was last bound.
        val plan: StudyPlanInfo = fragment.plan ?: return
        val study: StudyPlan = plan.studyPlan ?: return
        val binding = holder.binding
        if (binding is CardViewStudyProgressLogBinding) {
            // The card stays hidden until this position's log arrives, so a recycled card does not
            // show its previous day meanwhile; on error it stays hidden.
            binding.cardView.visibility = View.INVISIBLE
            // A missing period number becomes totalDayCount + 1. With 7 days that is 8, which no
            // day numbered up to 7 matches or exceeds.
            val currentDay = plan.currentPeriodNumber ?: (1 + plan.totalDayCount)
            val today = plan.todayPeriodNumber ?: (1 + plan.totalDayCount)
            scm()
                .getTaskStudyPlanDayLog(fragment.classId, fragment.taskId, fragment.userId, position)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { dayInfo: StudyPlanDayWithLogInfo ->
                        binding.cardView.visibility = View.VISIBLE
                        binding.plan = study
                        binding.log = dayInfo.log
                        binding.logInfo = dayInfo
                        binding.date.text = dayInfo.day.getDateString(plan.progress?.start ?: LocalDate.now(), study)
                        binding.progress.progress = dayInfo.normalizedProgress
                        // The first match wins. With currentDay 3 and today 5, day 3 gets the
                        // current color, day 5 the today color, days 6 and up light gray, and days
                        // 1, 2 and 4 white. If today is not after currentDay, only the current day
                        // is highlighted.
                        if (dayInfo.day.dayNumber == currentDay) {
                            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(MxApp.context, R.color.colorCurrentDay))
                        } else if (dayInfo.day.dayNumber == today && today > currentDay) {
                            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(MxApp.context, R.color.colorToday))
                        } else if (dayInfo.day.dayNumber > today) {
                            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(MxApp.context, R.color.colorLightLightGray))
                        } else {
                            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(MxApp.context, R.color.colorWhite))
                        }
                        binding.cardView.setOnClickListener {
                            // Opens this row's day log with the same ids and position used to load
                            // it.
                            fragment.browser?.openTaskStudyPlanLogForDay(fragment.classId, fragment.taskId, fragment.userId, position)
                        }
                        binding.executePendingBindings()
                    },
                    { error ->
                        Toast.makeText(MxApp.context, error.localizedMessage ?: error.toString(),
                                Toast.LENGTH_SHORT).show()
                    }
                )
                .disposeBy(holder.bag)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<CardViewStudyProgressLogBinding>(LayoutInflater.from(parent.context), R.layout.card_view_study_progress_log, parent, false)
        return ViewHolder(binding)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Disposes the day-log request, so a late result cannot fill a card that now shows another
        // position.
        holder.bag.dispose()
    }
}
