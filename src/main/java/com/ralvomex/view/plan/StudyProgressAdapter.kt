/*
 * Shows one card per study-plan day, driven by the fragment's current plan. Each bind hides its
 * card, asks spm() for that day's log info, and fills the binding on the main thread. It also
 * colours the card relative to the current and today periods and makes a tap open that day's log.
 * Subscriptions go into the holder's bag, which onViewRecycled disposes.
 */
package com.ralvomex.view.plan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.CardViewStudyProgressLogBinding
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.ViewHolder
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import org.joda.time.LocalDate

class StudyProgressAdapter(val fragment: StudyPlanFragment): MxAdapter<ViewHolder>() {
    override fun getItemCount(): Int {
        val info = fragment.plan
        if (info ?. studyPlan == null) {
            return 0
        }

        // Positions run from 0 to totalDayCount and are passed unchanged as the day index, so a
        // 30-day plan gives 31 cards.
        return info.totalDayCount + 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = fragment.plan ?: return
        val plan = info.studyPlan ?: return
        val binding = holder.binding
        if (binding !is CardViewStudyProgressLogBinding) {
            return
        }

        // The card stays hidden until its lookup succeeds, so a recycled card does not show the
        // previous day's values in the meantime.
        binding.cardView.visibility = View.INVISIBLE
        // A missing period number becomes totalDayCount + 1, one past the last position.
        val todayNumber = info.todayPeriodNumber ?: info.totalDayCount + 1
        val currentNumber = info.currentPeriodNumber ?: info.totalDayCount + 1

        spm().getStudyPlanLogInfo(plan.id, position)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ dayInfo ->
                    binding.cardView.visibility = View.VISIBLE
                    binding.plan = plan
                    binding.log = dayInfo.log
                    binding.logInfo = dayInfo
                    val task = fragment.task
                    // Until progress exists, dates count from the task's start, or from today if
                    // the task has no start; after that they count from the progress start.
                    if (task != null && info.progress == null) {
                        binding.date.text = dayInfo.day.getDateString(task.task.start ?: LocalDate.now(),
                                plan)
                    } else {
                        binding.date.text = dayInfo.day.getDateString(info.progress?.start, plan)
                    }
                    binding.progress.progress = dayInfo.normalizedProgress

                    // The first matching rule wins. With current 3 and today 5, day 3 gets the
                    // current colour and day 5 the today colour. Days 6 and later get light gray,
                    // and days 1, 2 and 4 stay white.
                    if (dayInfo.day.dayNumber == currentNumber) {
                        binding.cardView.setCardBackgroundColor(
                                ContextCompat.getColor(
                                        MxApp.context, R.color.colorCurrentDay
                                )
                        )
                    } else if (dayInfo.day.dayNumber == todayNumber &&
                            todayNumber > currentNumber) {
                        binding.cardView.setCardBackgroundColor(
                                ContextCompat.getColor(
                                        MxApp.context, R.color.colorToday
                                )
                        )
                    } else if (dayInfo.day.dayNumber > todayNumber) {
                        binding.cardView.setCardBackgroundColor(
                                ContextCompat.getColor(MxApp.context, R.color.colorLightLightGray)
                        )
                    } else {
                        binding.cardView.setCardBackgroundColor(
                                ContextCompat.getColor(MxApp.context, R.color.colorWhite)
                        )
                    }

                    binding.cardView.setOnClickListener {
                        fragment.browser?.openStudyPlanLogForDay(plan.id, position)
                    }

                    binding.executePendingBindings()
                }, { error ->
                    Toast.makeText(MxApp.context, error.localizedMessage ?: error.toString(),
                            Toast.LENGTH_SHORT).show()
                }).disposeBy(holder.bag)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<CardViewStudyProgressLogBinding>(
                LayoutInflater.from(parent.context),
                R.layout.card_view_study_progress_log,
                parent, false)
        return ViewHolder(binding)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Disposing here drops lookups still in flight, so their results are not bound into the
        // holder once it is reused.
        holder.bag.dispose()
    }
}
