/*
 * Adapts a list of class tasks into book cards. Each card opens the task's study plan, or the book
 * itself when the task has no plan. Both kinds of navigation go through the TopAdapter passed in.
 */
package com.ralvomex.view.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.CardViewBookNormalRectBinding
import com.ralvomex.models.plan.StudyPlan
import com.ralvomex.models.school.ClassTaskInfo
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.ViewHolder

class MyTaskAdapter(
        private val classTasks: List<ClassTaskInfo>,
        private val adapter: TopAdapter
) : MxAdapter<ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<CardViewBookNormalRectBinding>(
                LayoutInflater.from(parent.context),
                R.layout.card_view_book_normal_rect,
                parent,
                false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val classTask = classTasks[position]
        val binding = holder.binding

        // Only this binding type is filled in, so a holder with any other binding stays unbound.
        if (binding is CardViewBookNormalRectBinding) {
            binding.book = classTask.book
            im().loadBookIconNoTransform(binding.bookIcon, classTask.book)
            binding.cardView.setOnClickListener {
                // A planId equal to StudyPlan.INVALID_ID means the task has no plan, so the book
                // opens by its id; otherwise the plan opens together with the task id.
                if (classTask.task.planId == StudyPlan.INVALID_ID) adapter.openBook(classTask.book.id)
                else adapter.openStudyPlan(classTask.task.planId, classTask.task.id)
            }
            // Running the pending bindings now applies the new book before the row is drawn, so a
            // recycled row shows no old data.
            binding.executePendingBindings()
        }
    }

    /**
     * One card for each class task in the list given at construction.
     */
    override fun getItemCount() = classTasks.size
}
