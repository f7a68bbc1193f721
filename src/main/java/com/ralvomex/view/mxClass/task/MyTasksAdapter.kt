/*
 * Shows one card per entry in tasks, each pairing a task with its class, and routes taps to the
 * fragment's browser or to StudyActivity for the task's book. Memory stats are kept in cache per
 * book id, and a missing stat is loaded asynchronously. Each load's subscription is tied to the
 * holder's bag, which is disposed when the view is recycled.
 */
package com.ralvomex.view.mxClass.task

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.CardViewClassTaskBinding
import com.ralvomex.models.memory.MemoryStatCache
import com.ralvomex.models.school.TaskAndClass
import com.ralvomex.view.study.StudyActivity
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.ViewHolder
import com.ralvomex.view.util.disposeBy

class MyTasksAdapter(val fragment: TasksInMyTaskFragment) : MxAdapter<ViewHolder>() {

    var tasks: List<TaskAndClass> = listOf()
    /**
     * Keyed by book id, not task id, so two tasks on the same book share one MemoryStatCache.
     */
    var cache = HashMap<Long, MemoryStatCache>()

    override fun getItemCount(): Int {
        return tasks.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val taskAndClass = tasks[position]
        val binding = holder.binding
        if (binding is CardViewClassTaskBinding) {
            // task
            binding.task = taskAndClass.task.task
            binding.book = taskAndClass.task.book
            binding.plan = taskAndClass.task.planInfo?.studyPlan
            im().loadBookIcon(binding.bookIcon, taskAndClass.task.book)
            binding.showOptionButton = false
            binding.showOpenClass = true
            // Needs planId > 0 and progress that is not active; a null planInfo or progress counts
            // as not active, so planId 5 with no progress shows the button.
            binding.showStartPlan = taskAndClass.task.task.planId > 0 && taskAndClass.task.planInfo?.progress?.isActive() != true
            binding.clazz = taskAndClass.clazz.clazz
            im().loadClassIcon(binding.classIcon, taskAndClass.clazz.clazz)
            binding.cardView.setOnClickListener {
               // Tasks with a plan open the plan with class and task ids; planId 0 or below opens
               // the book.
               if (taskAndClass.task.task.planId > 0L) {
                   fragment.browser?.openStudyPlan(taskAndClass.task.task.planId, taskAndClass.task.task.classId, taskAndClass.task.task.id)
               } else {
                   fragment.browser?.openBook(taskAndClass.task.task.bookId)
               }
            }

            // memory
            val cacheForTask = cache.getOrPut(taskAndClass.task.task.bookId) { MemoryStatCache() }
            // getOrPut creates an empty entry the first time a book is seen, so showStat starts
            // false until a stat is present.
            binding.showStat = cacheForTask.stat != null
            binding.memoryBar.setMemoryStat(cacheForTask.stat)
            // A load starts only while nothing is cached, and disposeBy ties it to this holder so
            // recycling cancels it.
            if (cacheForTask.stat == null) {
                cacheForTask
                    .load(taskAndClass.task.task.bookId)
                    .subscribe(
                        { stat ->
                            binding.showStat = true
                            binding.memoryBar.memoryStat = stat
                        },
                        {
                            // A failure only hides the stat; the next bind loads again while stat
                            // is still null.
                            binding.showStat = false
                        }
                    )
                    .disposeBy(holder.bag)
            }

            // buttons
            binding.showButtons = true
            binding.openClass.setOnClickListener {
                fragment.browser?.openClass(taskAndClass.task.task.classId)
            }
            binding.startTest.setOnClickListener {
                StudyActivity.startForBook(fragment.context, taskAndClass.task.task.bookId)
            }
            binding.openPlan.setOnClickListener {
                fragment.browser?.openStudyPlan(taskAndClass.task.task.planId, taskAndClass.task.task.classId, taskAndClass.task.task.id)
            }

            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<CardViewClassTaskBinding>(LayoutInflater.from(parent.context), R.layout.card_view_class_task, parent, false)
        return ViewHolder(binding)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Stops pending stat loads so they cannot write into this reused binding.
        holder.bag.dispose()
    }
}
