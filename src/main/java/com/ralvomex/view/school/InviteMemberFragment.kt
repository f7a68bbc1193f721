/*
 * Lets the user pick someone to invite into a school, from their followings, their followers or a
 * text search. The toggle feeds mode and the search box feeds searchText. Both are observed from
 * onStart, and each change calls update, which cancels the running page request and empties the
 * list. loadMore fetches pages of 30 candidates, offset by the list size, and onUserSelected sends
 * the invitation.
 */
package com.ralvomex.view.school

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralvomex.R
import com.ralvomex.databinding.FragmentInviteUserBinding
import com.ralvomex.managers.user.GroupType
import com.ralvomex.models.account.User
import com.ralvomex.models.school.School
import com.ralvomex.models.school.SchoolInvitation
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class InviteMemberFragment : BrowserContent() {
    var schoolId = School.INVALID_ID
    private var adapter: SelectUserAdapter? = null
    var binding: FragmentInviteUserBinding? = null
    private var infAdapter: SelectUserInfiniteAdapter? = null
    internal var layoutManager: LinearLayoutManager? = null
    /**
     * Both typing and submitting push the text into searchText, ignore null, and return true to
     * mark the event handled.
     */
    private val listener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(s: String?): Boolean {
            s?.let {
                searchText.onNext(it)
            }
            return true
        }

        override fun onQueryTextSubmit(s: String?): Boolean {
            s?.let {
                searchText.onNext(it)
            }
            return true
        }
    }
    /**
     * Starts at FOLLOWING, so subscribing in onStart emits at once and triggers an initial update.
     */
    private var mode = BehaviorSubject.createDefault(MODE.FOLLOWING)
    private var pageRequest: Disposable? = null
    /**
     * Has no value until the user types, so loadMore sends an empty query until then.
     */
    var searchText = BehaviorSubject.create<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to School.INVALID_ID when there are no arguments or the key is absent.
        schoolId = arguments?.getLong(ARG_SCHOOL_ID, School.INVALID_ID)
                ?: School.INVALID_ID
        adapter = SelectUserAdapter(this)
        // infAdapter wraps adapter; the code below edits adapter.users and then notifies
        // infAdapter.
        infAdapter = SelectUserInfiniteAdapter(adapter!!, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_invite_user, null, false)

        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = infAdapter
        binding?.recyclerView?.itemAnimator?.let {
            if (it is SimpleItemAnimator) {
                it.supportsChangeAnimations = false
            }
        }

        binding?.searchView?.setOnQueryTextListener(listener)

        binding?.toggle?.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.toggle_following -> mode.onNext(MODE.FOLLOWING)
                R.id.toggle_followers -> mode.onNext(MODE.FOLLOWERS)
                R.id.toggle_search -> mode.onNext(MODE.SEARCH)
            }
        }

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        infAdapter = null
        adapter = null
    }

    override fun onStart() {
        super.onStart()
        browser?.setTitle(getString(R.string.invite))

        // distinctUntilChanged drops a repeat of the same text, such as a submit after typing it.
        // debounce then waits for 300 ms of quiet, so typing "a", "ab", "abc" quickly yields one
        // update for "abc".
        searchText.distinctUntilChanged().debounce(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe({
            update()
        }).disposeBy(bag)

        // Choosing the toggle that is already active emits nothing new, so the list does not
        // reload.
        mode.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe({
            update()
        }).disposeBy(bag)
    }

    private fun update() {
        // Disposing the page in flight keeps a late response for the old mode or query out of the
        // fresh list; its doFinally still resets loading.
        pageRequest?.dispose()
        adapter?.users?.clear()
        infAdapter?.notifyDataSetChanged()
        infAdapter?.hasLoading = true
    }

    internal fun loadMore() {
        // getAndSet makes a call a no-op while a page is still loading.
        if (loading.getAndSet(true)) {
            return
        }

        var group = GroupType.SEARCH
        when(mode.value)
        {
            MODE.FOLLOWERS -> group = GroupType.FOLLOWERS
            MODE.FOLLOWING -> group = GroupType.FOLLOWING
            MODE.SEARCH -> group = GroupType.SEARCH
            else -> {}
        }

        // The current list size is the offset: after two full pages of 30, the next request starts
        // at 60.
        val size = adapter?.users?.size ?: 0


        scm().getSchoolMemberCandidates(schoolId, size, 30, group, searchText.value ?: "")
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    loading.set(false)
                    browser?.setLoading(false)
                }
                .subscribe({
                    // An empty page is taken as the end of the list, so hasLoading is switched off
                    // until the next update.
                    if (it.isEmpty()) {
                        infAdapter?.hasLoading = false
                    } else {
                        adapter?.users?.addAll(it)
                        infAdapter?.notifyDataAddedToTail()
                    }
                }, {
                    showToast(it, getString(R.string.couldnt_get_users))
                }).also { pageRequest = it }.disposeBy(bag)
    }

    fun onUserSelected(user: User) {
        // The chosen user is the target and the fragment's own user is the inviter.
        val invite = SchoolInvitation().copy(targetUserId = user.id, inviteUserId = this.user.id, schoolId = schoolId)

        browser?.setLoading(true)
        scm().createSchoolInvitation(invite)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    browser?.setLoading(false)
                }.subscribe({
                    // On success the screen closes by going back; on failure it stays open and
                    // shows a toast.
                    browser?.onBackPressed()
                }, {
                    this.showToast(it, getString(R.string.couldnt_send_the_invitation))
                }).disposeBy(bag)
    }

    companion object {
        val ARG_SCHOOL_ID = "arg_school_id"

        /**
         * Stores the school id in the arguments, where onCreate reads it back.
         */
        fun get(schoolId: Long): InviteMemberFragment {
            val f = InviteMemberFragment()
            val b = Bundle()
            b.putLong(ARG_SCHOOL_ID, schoolId)
            f.arguments = b
            return f
        }
    }
}
