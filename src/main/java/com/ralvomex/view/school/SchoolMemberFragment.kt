/*
 * Shows one school member's details in a pull-to-refresh list as a browser content page. The `get`
 * factory packs the school, user and member ids into arguments, and `onCreate` reads them back and
 * builds the adapter. `onStart` triggers a load and a pull gesture forces one. A load fetches the
 * member, fills the adapter, then fetches the school to set the browser title, while a shared
 * loading flag blocks overlapping requests.
 */
package com.ralvomex.view.school

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralvomex.R
import com.ralvomex.databinding.FragmentRefreshRecyclerViewBinding
import com.ralvomex.models.organization.OrgMember
import com.ralvomex.models.school.School
import com.ralvomex.models.school.SchoolInfo
import com.ralvomex.models.school.SchoolUserInfo
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class SchoolMemberFragment : BrowserContent() {

    companion object {
        val SCHOOL_ID_KEY = "school_id_key"
        val USER_ID_KEY = "user_id_key"
        val MEMBER_ID_KEY = "member_id_key"

        /**
         * A missing userId is stored as -1 and a missing memberId as `OrgMember.INVALID_ID`, which
         * is how `load` later picks the lookup.
         */
        fun get(schoolId: Long, userId: Long? = null,  memberId: Long? = null) : BrowserContent
            = SchoolMemberFragment().apply {
            val b = Bundle()
            b.putLong(SCHOOL_ID_KEY, schoolId)
            b.putLong(USER_ID_KEY, userId ?: -1)
            b.putLong(MEMBER_ID_KEY, memberId ?: OrgMember.INVALID_ID)
            arguments = b
        }
    }

    private var schoolId: Long = School.INVALID_ID
    private var userId: Long = -1
    private var memberId: Long = OrgMember.INVALID_ID

    private var member: SchoolUserInfo? = null
    private var school: School? = null

    private var binding: FragmentRefreshRecyclerViewBinding? = null
    private var adapter: MemberAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When there are no arguments, each field falls back to the same sentinel that `get`
        // writes for an absent value.
        schoolId = arguments?.getLong(SCHOOL_ID_KEY, School.INVALID_ID) ?: School.INVALID_ID
        userId = arguments?.getLong(USER_ID_KEY, -1) ?: -1
        memberId = arguments?.getLong(MEMBER_ID_KEY, OrgMember.INVALID_ID) ?: OrgMember.INVALID_ID
        adapter = MemberAdapter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refresh_recycler_view, container, false)
        binding?.recyclerView?.adapter = adapter

        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)

        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        binding?.refresh?.setOnRefreshListener {
            load(true)
        }

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        schoolId = School.INVALID_ID
        member = null
        school = null
        adapter = null
    }

    override fun onStart() {
        super.onStart()
        load(false)
    }

    private fun load(reload: Boolean) {
        // A non-forced load is skipped once a member is shown, so returning to `onStart` doesn't
        // refetch, while a pull always reloads.
        if (reload == false && adapter?.member != null) return

        // The spinner is turned on before the in-flight check, so a pull during a running load
        // keeps spinning until that load's `doAfterTerminate` clears it.
        binding?.refresh?.isRefreshing = true

        // `getAndSet(true)` claims the flag in one step, and it is released only in
        // `doAfterTerminate`.
        if (loading.getAndSet(true)) return

        // Organization members are looked up by member id, others by user id
        val u = when {
            memberId != OrgMember.INVALID_ID -> scm().getOrgSchoolUser(schoolId, memberId)
            else -> scm().getSchoolUser(schoolId, userId)
        }

        u.observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer<SchoolUserInfo> {
                adapter?.member = it
                // The school comes from the member's first class, or is null when the member has
                // no classes.
                adapter?.school =  it.classes.firstOrNull()?.school
                adapter?.reload()
            })
            .flatMap { scm().getSchool(schoolId) }
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { loading.set(false); binding?.refresh?.isRefreshing = false }
            .subscribe(Consumer<SchoolInfo> {
                browser?.setTitle(adapter?.member?.getDisplayId(it.organization))
            }, Consumer<Throwable> {
                showToast(it, getString(R.string.couldnt_get_the_school_member))
            })
            .disposeBy(bag)
    }

}
