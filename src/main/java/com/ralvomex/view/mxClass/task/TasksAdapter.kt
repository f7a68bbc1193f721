/*
 * Rows come only from the tasks list, and each binding reads flags from the owning TasksFragment
 * and a book-keyed cache of memory stats. During a drag, onMove rearranges tasks. When the card is
 * released, clearView compares the list with the snapshot taken at the first move and, only if
 * they differ, calls reorderTasks. reorderTasks sends the new order and then either stores it in
 * fragment.classInfo or restores the snapshot. Each row's stat loading is tied to its holder's
 * bag, which is disposed when the row is recycled. Dragging works only once itemTouchHelper is
 * attached to a RecyclerView.
 */
package com.ralvomex.view.mxClass.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.CardViewClassTaskBinding
import com.ralvomex.models.memory.MemoryStatCache
import com.ralvomex.models.school.TaskAndClass
import com.ralvomex.view.study.StudyActivity
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.SimpleDialogFragment
import com.ralvomex.view.util.ViewHolder
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The task cards of one class, or of all the user's classes in the current organization. A card
 * opens its task. Administrators of the class get the task menu on each card, and in a class's
 * active list they reorder the tasks by dragging; the new order is sent when the card is dropped.
 */
class TasksAdapter(val fragment: TasksFragment) : MxAdapter<ViewHolder>() {

    /**
     * Assigning this list does not notify the adapter, so whoever replaces it must refresh the
     * rows.
     */
    var tasks: List<TaskAndClass> = listOf()

    /**
     * Keyed by bookId, so tasks that share a book share one stat.
     */
    var cache = HashMap<Long, MemoryStatCache>()

    /**
     * Order before the current drag started; null while no drag has moved a card.
     */
    private var orderBeforeDrag: List<TaskAndClass>? = null

    /**
     * Drags go up and down only, and the swipe flags are 0.
     */
    val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        override fun isLongPressDragEnabled(): Boolean = canReorder()

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val from = viewHolder.adapterPosition
            val to = target.adapterPosition
            // A holder being removed or rebound reports NO_POSITION, so the move is refused rather
            // than indexing with -1.
            if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
            // Only the first move of a drag takes the snapshot; later moves in the same drag keep
            // it.
            if (orderBeforeDrag == null) orderBeforeDrag = tasks
            // The list is copied before editing, so the snapshot is never changed. Example: [A, B,
            // C] with from 0 and to 2 removes A to give [B, C], then inserts it at 2 to give [B,
            // C, A].
            tasks = tasks.toMutableList().apply { add(to, removeAt(from)) }
            notifyItemMoved(from, to)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // Swiping is not enabled (no swipe directions).
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // Runs when the dragged card is released. Without a snapshot no card moved, so nothing
            // is sent.
            val previous = orderBeforeDrag ?: return
            orderBeforeDrag = null
            // A card dragged away and back to its place leaves a list equal to the snapshot, and
            // no request is made.
            if (previous != tasks) reorderTasks(previous)
        }
    })

    /**
     * Only a class's own active list, and only for its administrators.
     */
    private fun canReorder(): Boolean {
        if (fragment.isForMyTasks || fragment.archived) return false
        // A missing classInfo or role counts as having no admin right, which also disables
        // long-press dragging.
        return fragment.classInfo?.totalRole?.hasAdminRight() == true
    }

    /**
     * Sends the order shown now; on failure the previous order comes back.
     */
    private fun reorderTasks(previous: List<TaskAndClass>) {
        // Without classInfo no request is made.
        val classInfo = fragment.classInfo ?: return
        // Each task's order becomes its index in the list shown: [B, C, A] gives B 0, C 1 and A 2.
        val ordered = tasks.mapIndexed { index, taskAndClass ->
            taskAndClass.task.copy(task = taskAndClass.task.task.copy(order = index))
        }
        // Results arrive on the main thread, so tasks and fragment.classInfo are changed only
        // there.
        scm().rearderTasks(fragment.classId, classInfo.copy(tasks = ordered))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The rows already show this order, so no notify follows on success.
                    fragment.classInfo = classInfo.copy(tasks = ordered)
                    tasks = ordered.map { TaskAndClass(it, classInfo) }
                },
                {
                    fragment.showToast(it, MxApp.context.getString(R.string.couldnt_update_the_task))
                    // Restores the snapshot and redraws every row, because the moves were already
                    // shown on screen.
                    tasks = previous
                    notifyDataSetChanged()
                }
            )
            .disposeBy(fragment.bag)
    }

    override fun getItemCount(): Int = tasks.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val taskAndClass = tasks[position]
        val binding = holder.binding
        // onCreateViewHolder creates only CardViewClassTaskBinding, so any other binding leaves
        // the row unbound.
        if (binding !is CardViewClassTaskBinding) return

        val task = taskAndClass.task.task
        binding.task = task
        binding.book = taskAndClass.task.book
        binding.plan = taskAndClass.task.planInfo?.studyPlan
        im().loadBookIcon(binding.bookIcon, taskAndClass.task.book)
        // This is checked per task's own class, so in the combined list the menu appears only on
        // cards of classes the user administers.
        binding.showOptionButton = taskAndClass.clazz.totalRole.hasAdminRight()
        // The class is shown only when tasks of several classes are listed together.
        binding.showOpenClass = fragment.isForMyTasks
        // Start-plan shows for a task with a plan (planId above 0) whose progress is missing or
        // inactive; for example, planId 3 with active progress hides it.
        binding.showStartPlan = task.planId > 0 && taskAndClass.task.planInfo?.progress?.isActive() != true
        binding.clazz = taskAndClass.clazz.clazz
        im().loadClassIcon(binding.classIcon, taskAndClass.clazz.clazz)

        binding.cardView.setOnClickListener {
            fragment.browser?.openTask(task.classId, task.id)
        }
        binding.optionButton.setOnClickListener { openMenu(taskAndClass, it) }

        // memory
        val cacheForTask = cache.getOrPut(task.bookId) { MemoryStatCache() }
        // Tasks that share a book reuse the one stat already loaded and skip the load.
        binding.showStat = cacheForTask.stat != null
        cacheForTask.stat?.let { binding.memoryBar.memoryStat = it }
        if (cacheForTask.stat == null) {
            // The result writes into this binding. The subscription joins holder.bag, which
            // onViewRecycled disposes, so a late result does not reach a card that was recycled.
            cacheForTask
                .load(task.bookId)
                .subscribe(
                    { stat ->
                        binding.showStat = true
                        binding.memoryBar.memoryStat = stat
                    },
                    {
                        binding.showStat = false
                    }
                )
                .disposeBy(holder.bag)
        }

        // buttons
        binding.showButtons = true
        binding.openClass.setOnClickListener {
            fragment.browser?.openClass(task.classId)
        }
        binding.startTest.setOnClickListener {
            StudyActivity.startForBook(fragment.context, task.bookId)
        }
        binding.openPlan.setOnClickListener {
            fragment.browser?.openStudyPlan(task.planId, task.classId, task.id)
        }

        // Applies the binding variables now instead of on the next frame, so a rebound card does
        // not briefly show the previous task.
        binding.executePendingBindings()
    }

    /**
     * The task menu of the task screen: edit, open the book or plan, delete after a confirmation
     * that TasksFragment.onDialogResult answers.
     */
    private fun openMenu(taskAndClass: TaskAndClass, v: View) {
        // A detached fragment has no context, and then no menu opens.
        val context = fragment.context ?: return
        val task = taskAndClass.task.task
        val popup = PopupMenu(context, v)
        popup.menuInflater.inflate(R.menu.task_menu, popup.menu)
        // The plan item is visible only when the task has plan info.
        popup.menu.findItem(R.id.menu_plan)?.isVisible = taskAndClass.task.planInfo != null
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_edit -> fragment.browser?.openEditTask(task.classId, task.id)
                R.id.menu_book -> fragment.browser?.openBook(task.bookId)
                R.id.menu_plan -> fragment.browser?.openStudyPlan(task.planId, task.classId, task.id)
                R.id.menu_delete -> {
                    // The task id travels in the dialog's arguments under RESULT_TASK_ID, so the
                    // answer can say which task to delete.
                    val args = Bundle().apply { putLong(TasksFragment.RESULT_TASK_ID, task.id) }
                    val dialog = SimpleDialogFragment.get(
                        fragment,
                        TasksFragment.CODE_DELETE_TASK,
                        MxApp.context.getString(R.string.delete_task),
                        "",
                        MxApp.context.getString(R.string.cancel),
                        MxApp.context.getString(R.string.delete),
                        args
                    )
                    // The dialog is not shown when the fragment has no manager.
                    fragment.fragmentManager?.let { dialog.show(it, "delete task") }
                }
            }
            // Every item counts as handled, including items the when does not list.
            true
        }
        popup.show()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<CardViewClassTaskBinding>(LayoutInflater.from(parent.context), R.layout.card_view_class_task, parent, false)
        return ViewHolder(binding)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Ends the stat subscriptions that onBindViewHolder made for this holder.
        holder.bag.dispose()
    }
}
