/*
 * Lists the members for a class task in a RecyclerView, using a MembersAdapter wrapped by a
 * MembersInfiniteAdapter. load puts the task info into the inner adapter, and loadMore appends
 * pages of guest members to the same list, using the current list size as the offset. Both methods
 * share the inherited loading flag, so only one request runs at a time. Swipe-to-refresh calls
 * load with force set, which clears the list first.
 */
package com.ralvomex.view.mxClass.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralvomex.R
import com.ralvomex.databinding.FragmentRefreshFabRecyclerBinding
import com.ralvomex.models.school.ClassInfo
import com.ralvomex.models.school.ClassTask
import com.ralvomex.models.school.MxClass
import com.ralvomex.models.school.UserType
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class TaskMembersFragment: BrowserContent() {
    companion object {
        var ARG_CLASS_ID = "arg_class_id"
        var ARG_TASK_ID = "arg_task_id"
        fun get(classId: Long, taskId: Long): BrowserContent {
            return TaskMembersFragment().also {
                it.arguments = Bundle().also { args ->
                    args.putLong(ARG_CLASS_ID, classId)
                    args.putLong(ARG_TASK_ID, taskId)
                }
            }
        }
    }

    var binding: FragmentRefreshFabRecyclerBinding? = null
    private var adapter: MembersAdapter? = null
    private var infAdapter: MembersInfiniteAdapter? = null

    internal var classId: Long = MxClass.INVALID_ID
    internal var taskId: Long = ClassTask.INVALID_ID
    internal var classInfo: ClassInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        classId = arguments?.getLong(ARG_CLASS_ID, MxClass.INVALID_ID) ?: MxClass.INVALID_ID
        taskId = arguments?.getLong(ARG_TASK_ID, ClassTask.INVALID_ID) ?: ClassTask.INVALID_ID
        adapter = MembersAdapter(this)
        // The wrapper, not the inner adapter, is what onCreateView gives to the RecyclerView, and
        // both adapters hold the same member list.
        infAdapter = MembersInfiniteAdapter(adapter!!, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentRefreshFabRecyclerBinding>(inflater, R.layout.fragment_refresh_fab_recycler, container, false)
        this.binding = binding
        binding?.recyclerView?.adapter = infAdapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        binding?.fab?.setOnClickListener {

        }
        binding?.fab?.hide()
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resetting the ids and dropping both adapters means the next onCreate rebuilds them from
        // the arguments.
        classId = MxClass.INVALID_ID
        taskId = ClassTask.INVALID_ID
        infAdapter = null
        adapter = null
    }

    override fun onStart() {
        super.onStart()
        binding?.refresh?.setOnRefreshListener { load(true) }
        load(false)
    }

    private fun load(force: Boolean) {
        // An unforced load, such as the one from onStart, is skipped once members are present, so
        // the list is kept when the screen is shown again. getAndSet then rejects the call, even a
        // forced one, while a load or loadMore is still running.
        if (!force && adapter?.members?.isNotEmpty() == true) return
        if (loading.getAndSet(true)) return
        binding?.refresh?.setRefreshing(true)
        scm().getTask(classId, taskId).observeOn(AndroidSchedulers.mainThread())
                .doOnNext { info ->
                    if (force) adapter?.members?.clear()
                    adapter?.taskInfo = info
                    adapter?.notifyDataSetChanged()
                }.doAfterTerminate {
                    loading.set(false)
                    infAdapter?.run {
                        hasLoading = true
                        notifyDataSetChanged()
                    }
                }.subscribe({}, {
                    showError(it, getString(R.string.couldnt_get_the_task), "")
                }).disposeBy(bag)
    }

    internal fun loadMore() {
        if (loading.getAndSet(true)) return
        // The offset is the number of members already held: after two full pages of 30, the next
        // request starts at 60.
        val offset = adapter?.members?.size ?: 0
        val limit = 30
        val query = ""
        scm().getClassMembers(classId, UserType.GUEST, offset, limit, query, 1)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    // This turns off the refresh indicator that load switched on; it happens only
                    // when a page request ends.
                    binding?.refresh?.setRefreshing(false)
                    loading.set(false)
                }
                .subscribe({ result ->
                    if (result.isEmpty()) {
                        infAdapter?.run {
                            hasLoading = false
                        }
                    } else {
                        adapter?.members?.addAll(result.map { MemberInfo(it) })
                        infAdapter?.notifyDataAddedToTail()
                    }
                }, {
                    showError(it, getString(R.string.couldnt_get_class_members), "")
                }).disposeBy(bag)
    }
}
