/*
 * Shows one class member's details in a pull-to-refresh list. On start it fetches the class,
 * checks admin rights, then chains study history, memory stats and the member record into a
 * MemberAdapter before reloading it. The companion factory packs the ids into arguments, which
 * onCreate unpacks; onCreateView wires up the adapter and the refresh gesture, and onDestroy
 * clears the cached state. A shared loading flag keeps overlapping loads from running at once.
 */
package com.ralvomex.view.mxClass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.LongSparseArray
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralvomex.R
import com.ralvomex.databinding.FragmentRefreshRecyclerViewBinding
import com.ralvomex.models.memory.MemoryStat
import com.ralvomex.models.organization.OrgMember
import com.ralvomex.models.school.ClassUserInfo
import com.ralvomex.models.school.MxClass
import com.ralvomex.models.school.School
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class ClassMemberFragment: BrowserContent() {

    companion object {
        var CLASS_ID_KEY = "class_id_key"
        var USER_ID_KEY = "user_id_key"
        var MEMBER_ID_KEY = "member_id_key"
        /**
         * A null userId is stored as -1 and a null memberId as OrgMember.INVALID_ID; load compares
         * against these same values to decide which requests to make.
         */
        fun get(classId: Long, userId: Long?, memberId: Long?): BrowserContent {
            return ClassMemberFragment().apply {
                arguments = Bundle().apply {
                    putLong(CLASS_ID_KEY, classId)
                    putLong(USER_ID_KEY, userId ?: -1)
                    putLong(MEMBER_ID_KEY, memberId ?: OrgMember.INVALID_ID)
                }
            }
        }
    }

    internal var classId: Long = MxClass.INVALID_ID
    internal var userId: Long = -1
    internal var memberId: Long = OrgMember.INVALID_ID

    var binding: FragmentRefreshRecyclerViewBinding? = null
    var member: ClassUserInfo? = null

    var clazz: MxClass? = null
    var school: School? = null
    var adapter: MemberAdapter? = null

    /**
     * ignoreTitle true, from swipe refresh, forces a full reload; false, from onStart, returns
     * early once the adapter holds a member and only resets the browser title.
     */
    private fun load(ignoreTitle: Boolean) {
        // Already loaded: only refresh the title unless a reload is forced
        if (!ignoreTitle && adapter?.member != null) {
            browser?.setTitle(adapter?.member?.getDisplayId(adapter?.classInfo?.organization))
            return
        }
        // The spinner is shown before the loading check, so a call made while a load is in flight
        // still shows it, and the running chain's doAfterTerminate hides it.
        binding?.refresh?.isRefreshing = true
        // getAndSet claims the flag atomically; if it was already true, another chain is running
        // and this call exits.
        if (loading.getAndSet(true)) {
            return
        }
        scm().getClass(classId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    clazz = it.clazz
                    school = it.school
                    adapter?.classInfo = it
                    // Throwing here ends the chain with PermissionError, skipping the remaining
                    // requests, and the error handler then shows the not-admin toast. clazz,
                    // school and classInfo are already stored by this point.
                    if (!it.totalRole.hasAdminRight()) {
                        throw PermissionError()
                    }
                }
                .flatMap {
                    // Without a userId, an empty list is emitted so the chain continues without a
                    // request.
                    if (userId != -1L) {
                        scm().getStudyHistory(classId, userId)
                    } else {
                        Observable.just(emptyList())
                    }
                }
                .doOnNext {
                    adapter?.stadyStates = it
                }
                .flatMap {
                    if (userId != -1L) {
                        scm().getMemoryStats(classId, userId)
                    } else {
                        Observable.just(emptyList())
                    }
                }
                .doOnNext {
                    // Stats are keyed by bookId, so a later stat with the same bookId replaces an
                    // earlier one.
                    adapter?.memoryStats = (LongSparseArray<MemoryStat>().apply {
                        it.forEach {
                            this.put(it.bookId, it)
                        }
                    })
                }
                .flatMap {
                    // For example, memberId 5 fetches the organization member record, while an
                    // invalid memberId with userId 12 fetches class user 12.
                    if (memberId != OrgMember.INVALID_ID) {
                        scm().getOrgClassUser(classId, memberId)
                    } else {
                        scm().getClassUser(classId, userId)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    adapter?.member = it
                    browser?.setTitle(adapter?.member?.getDisplayId(adapter?.classInfo?.organization))
                    adapter?.reload()
                }
                .doAfterTerminate {
                    // Runs on both completion and error, releasing the flag so the next refresh
                    // can start.
                    loading.set(false)
                    binding?.refresh?.isRefreshing = false
                }
                .subscribe({

                }, {
                    if (it is PermissionError) {
                        showToast(it, getString(R.string.you_are_not_admin_of_the_class))
                    } else {
                        showToast(it, getString(R.string.couldnt_get_class_members))
                    }
                })
                .disposeBy(bag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        classId = arguments?.getLong(CLASS_ID_KEY, MxClass.INVALID_ID) ?: MxClass.INVALID_ID
        userId = arguments?.getLong(USER_ID_KEY, -1) ?: -1
        memberId = arguments?.getLong(MEMBER_ID_KEY, OrgMember.INVALID_ID) ?: OrgMember.INVALID_ID
        adapter = MemberAdapter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refresh_recycler_view, container, false)
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
        binding?.refresh?.setOnRefreshListener {
            load(true)
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        classId = MxClass.INVALID_ID
        member = null

        clazz = null
        school = null
        adapter = null
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, and load(false) skips refetching once a
        // member is loaded.
        load(false)
    }
}
