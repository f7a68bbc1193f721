/*
 * Shows the details of one class task. The class and task ids are stored in the fragment arguments
 * and read back in onCreate; onStart then fetches the task, then its class, and fills the
 * data-bound layout on the main thread. Taps on the class row, book row and edit button are passed
 * to the hosting BrowserActivity, and nothing happens when the host is some other activity.
 */
package com.ralvomex.view.mxClass.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.FragmentTaskInfoBinding
import com.ralvomex.models.school.ClassInfo
import com.ralvomex.models.school.ClassTask
import com.ralvomex.models.school.ClassTaskInfo
import com.ralvomex.models.school.MxClass
import com.ralvomex.view.browser.BrowserActivity
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class TaskInfoFragment: MxFragment() {
    companion object {
        var CLASS_ID_KEY = "class_id_key"
        var TASK_ID_KEY = "taskId_id_key"
        /**
         * Both ids are stored as longs in the arguments bundle, so onCreate can read them back
         * whenever the fragment is created from those arguments.
         */
        fun get(classId: Long, taskId: Long): TaskInfoFragment {
            return TaskInfoFragment().also {
                it.arguments = Bundle().also { args ->
                    args.putLong(CLASS_ID_KEY, classId)
                    args.putLong(TASK_ID_KEY, taskId)
                }
            }
        }
    }

    /**
     * The safe cast gives null when the host is not a BrowserActivity, so the click listeners
     * below skip navigation instead of throwing.
     */
    val browser get() = activity as? BrowserActivity

    private var binding: FragmentTaskInfoBinding? = null

    private var classInfo: ClassInfo? = null
    private var taskInfo: ClassTaskInfo? = null

    internal var classId: Long = MxClass.INVALID_ID
    internal var taskId: Long = ClassTask.INVALID_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle or a missing key falls back to the invalid id, and that value
        // is passed unchanged to the task and class requests.
        classId = arguments?.getLong(CLASS_ID_KEY, MxClass.INVALID_ID) ?: MxClass.INVALID_ID
        taskId = arguments?.getLong(TASK_ID_KEY, ClassTask.INVALID_ID) ?: ClassTask.INVALID_ID
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentTaskInfoBinding>(inflater, R.layout.fragment_task_info, container, false)
        this.binding = binding
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Through flatMap, the class request starts only after the task emits. Both results are
        // saved to fields before the switch to the main thread, and the subscriber reads those
        // fields rather than its own argument.
        scm().getTask(classId, taskId)
                .doOnNext { taskInfo = it }
                .flatMap { scm().getClass(classId) }
                .doOnNext { classInfo = it }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _ ->
                    binding?.let { binding ->
                        binding.task = taskInfo?.task
                        binding.clazz = classInfo?.clazz
                        binding.book = taskInfo?.book
                        im().loadBookIcon(binding.bookIcon, taskInfo?.book)
                        im().loadClassIcon(binding.classIcon, classInfo?.clazz)
                        binding.classRow.setOnClickListener { browser?.openClass(classId) }
                        binding.bookRow.setOnClickListener { taskInfo?.book?.id?.let { browser?.openBook(it) } }
                        binding.editButton.setOnClickListener { browser?.openEditTask(classId, taskId) }
                    }
                }, {
                    showToast(it, getString(R.string.couldnt_get_the_task))
                }).disposeBy(bag)
    }
}
