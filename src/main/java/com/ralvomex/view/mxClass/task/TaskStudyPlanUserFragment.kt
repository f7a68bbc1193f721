/*
 * Shows one user's study plan for a class task: the ids passed as arguments drive a chained Rx
 * load of the plan, then its book if it has one, then the class user, and the results are bound to
 * the layout and a progress list. Each start reloads, and pull-to-refresh reloads too, with a
 * shared loading flag stopping overlapping loads. The reschedule button opens a separate screen,
 * while cancel sets the plan's book status back to normal and saves it. The plan and book fields
 * are internal, so other classes in the module can read them.
 */
package com.ralvomex.view.mxClass.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvomex.R
import com.ralvomex.databinding.FragmentStudyPlanBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookWithContents
import com.ralvomex.models.organization.OrgMember
import com.ralvomex.models.plan.StudyPlanBookStatus
import com.ralvomex.models.plan.StudyPlanInfo
import com.ralvomex.models.school.ClassTask
import com.ralvomex.models.school.ClassUserInfo
import com.ralvomex.models.school.MxClass
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class TaskStudyPlanUserFragment : BrowserContent() {

    companion object {
        const val USER_ID = "userId"
        const val MEMBER_ID = "memberId"
        const val CLASS_ID = "classId"
        const val TASK_ID = "taskId"

        val DELETE_PLAN_CODE = 100

        /**
         * A null memberId is stored as OrgMember.INVALID_ID, which later makes load fetch the
         * class user by userId instead of by member.
         */
        fun get(classId: Long = MxClass.INVALID_ID, taskId: Long, userId: Long, memberId: Long?): BrowserContent {
            val f = TaskStudyPlanUserFragment()
            val args = Bundle()
            args.putLong(USER_ID, userId)
            args.putLong(MEMBER_ID, memberId ?: OrgMember.INVALID_ID)
            args.putLong(CLASS_ID, classId)
            args.putLong(TASK_ID, taskId)
            f.arguments = args
            return f
        }
    }

    private var binding: FragmentStudyPlanBinding? = null
    private var classUser: ClassUserInfo? = null
    internal var book: BookWithContents? = null
    internal var plan: StudyPlanInfo? = null

    internal var userId = -1L
    internal var memberId = OrgMember.INVALID_ID
    internal var classId = MxClass.INVALID_ID
    internal var taskId = ClassTask.INVALID_ID

    private var adapter: StudyProgressAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments are missing, each id falls back to its invalid value, so the fragment
        // should be built through get.
        userId = arguments?.getLong(USER_ID, -1L) ?: -1L
        memberId = arguments?.getLong(MEMBER_ID, OrgMember.INVALID_ID) ?: OrgMember.INVALID_ID
        classId = arguments?.getLong(CLASS_ID, MxClass.INVALID_ID) ?: MxClass.INVALID_ID
        taskId = arguments?.getLong(TASK_ID, ClassTask.INVALID_ID) ?: ClassTask.INVALID_ID

        // The adapter is built here rather than in onCreateView, so it outlives view recreation;
        // onDestroy clears it.
        adapter = StudyProgressAdapter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_study_plan, container, false)

        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.setHasFixedSize(true)
        binding?.scroller?.setRecyclerView(binding?.recyclerView)

        binding?.recyclerView?.setItemViewCacheSize(20)

        // Both start buttons stay hidden; nothing else in this class shows them.
        binding?.startTest?.visibility = View.GONE
        binding?.startPlan?.visibility = View.GONE

        binding?.bookLayout?.setOnClickListener {
            // The click uses the book reference inside the plan, so it works even if the separate
            // book fetch has not finished.
            plan?.book?.let {
                browser?.openBook(it.id)
            }
        }

        binding?.userLayout?.setOnClickListener {
            browser?.openClassMember(classId, userId, memberId)
        }

        binding?.buttonReschedule?.setOnClickListener {
            reschedule()
        }

        binding?.buttonCancel?.setOnClickListener {
            cancelReschedule()
        }

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
    }

    override fun onStart() {
        super.onStart()
        browser?.setTitle("Study plan")

        // The listener is set and a load runs on every start, so returning from the reschedule
        // screen shows fresh data.
        binding?.refresh?.setOnRefreshListener {
            load(true)
        }
        load()
    }

    private fun load(showLoading: Boolean = false) {
        if (showLoading) {
            // The spinner is turned on before the guard, so a refresh during a running load still
            // shows it until that load's doFinally clears it.
            browser?.setLoading(true)
        }

        // getAndSet makes the check and the claim one atomic step, so a second call returns here
        // until doFinally releases the flag.
        if (loading.getAndSet(true)) return

        scm().getTaskStudyPlanInfo(classId, taskId, userId)
                .doOnNext {
                    plan = it
                }.flatMap {
                    // Fetch the plan's book if it has one; emits 0 either way
                    if (plan?.book == null)
                        // Emitting a dummy 0 keeps the chain going when the plan has no book, so
                        // the class user is still fetched.
                        Observable.just(0)
                    else
                        bm().getBook(plan?.book?.id ?: Book.INVALID_ID)
                                .doOnNext {
                                    book = it
                                }.map { 0 }
                }.flatMap {
                    // A valid memberId selects the organisation lookup; otherwise the class user
                    // is looked up by userId.
                    if (memberId != OrgMember.INVALID_ID)
                        scm().getOrgClassUser(classId, memberId)
                    else
                        scm().getClassUser(classId, userId)
                }
                .doOnNext {
                    classUser = it
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // Placed after observeOn, this cleanup runs on the main thread after both
                    // success and error, always releasing the loading flag.
                    browser?.setLoading(false)
                    loading.set(false)
                    binding?.refresh?.isRefreshing = false
                    activity?.invalidateOptionsMenu()
                }
                .subscribe({
                    im().loadBookIcon(binding?.bookIcon, book?.book)
                    binding?.book = book?.book
                    binding?.planInfo = plan

                    im().loadIcon(binding?.userIcon, classUser?.user)
                    binding?.user = classUser?.user

                    // Reschedule controls appear only when the plan's book was edited; a missing
                    // plan counts as false.
                    binding?.setShowReschedule(plan?.studyPlan?.bookEdited() ?: false)

                    adapter?.notifyDataSetChanged()

                    // The list scrolls only past early periods: p = 5 scrolls to row 5, while p =
                    // 2 leaves it at the top.
                    plan?.currentPeriodNumber?.let { p ->
                        if(p > 2){
                            binding?.recyclerView?.smoothScrollToPosition(p)
                        }
                    }
                }, { err ->
                    showError(err, getString(R.string.couldnt_get_the_plan), "")
                })
                .disposeBy(bag)
    }

    private fun reschedule() {
        plan?.studyPlan?.id?.let {
           browser?.openResucheduleStudyPlan(it)
        }
    }

    private fun cancelReschedule() {
        val plan = plan?.studyPlan ?: return
        browser?.setLoading(true)
        // The status is changed on the held plan object itself before the update is sent.
        plan.bookStatus = StudyPlanBookStatus.Normal.rawValue
        spm().updateStudyPlan(plan)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { browser?.setLoading(false) }
                .subscribe({
                    // On success the controls are hidden directly, without reloading the plan.
                    binding?.setShowReschedule(false)
                }, { err ->
                    showError(err, getString(R.string.couldnt_cancel_reschedule_the_plan), "")
                })
                .disposeBy(bag)
    }
}
