/*
 * Lets the user search a class's member candidates and add one to the class. Text from the
 * SearchView goes into a BehaviorSubject. Once that text settles, the list is cleared and paging
 * is turned back on. loadMore then fetches pages of 30, starting at the current list size.
 * Selecting a row sends an update for that user and removes the row on success. Both adapters are
 * released in onDestroy, so later callbacks reach them only through null-safe calls.
 */
package com.ralvomex.view.mxClass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralvomex.R
import com.ralvomex.databinding.FragmentAddClassMemberBinding
import com.ralvomex.models.organization.UserAndMember
import com.ralvomex.models.school.ClassUser
import com.ralvomex.models.school.MxClass
import com.ralvomex.models.school.School
import com.ralvomex.models.school.UserType
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class AddClassMemberFragment: BrowserContent() {
    companion object {
        val ARG_SCHOOL_ID = "arg_school_id"
        val ARG_CLASS_ID = "arg_class_id"

        /**
         * Packs both ids into the arguments bundle that onCreate reads back; a fragment created
         * without them ends up with the INVALID_ID values.
         */
        fun get(schoolId: Long, classId: Long): AddClassMemberFragment {
            val frag = AddClassMemberFragment()
            val bundle = Bundle()
            bundle.putLong(ARG_SCHOOL_ID, schoolId)
            bundle.putLong(ARG_CLASS_ID, classId)
            frag.arguments = bundle
            return frag
        }
    }
    var binding: FragmentAddClassMemberBinding? = null
    var schoolId = School.INVALID_ID
    var classId = MxClass.INVALID_ID
    /**
     * Starts as an empty string, so the subscription in onStart emits at once and triggers the
     * first reset.
     */
    var searchText = BehaviorSubject.createDefault("")
    private var adapter: SelectUserAdapter? = null
    private var infAdapter: InfiniteSelectUserAdapter? = null
    /**
     * Kept so a new search can cancel an in-flight page whose results belong to the old query.
     */
    private var pageRequest: Disposable? = null
    internal var layoutManager: LinearLayoutManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        schoolId = arguments?.getLong(ARG_SCHOOL_ID, School.INVALID_ID) ?: School.INVALID_ID
        classId = arguments?.getLong(ARG_CLASS_ID, MxClass.INVALID_ID) ?: MxClass.INVALID_ID
        adapter = SelectUserAdapter(this)
        infAdapter = InfiniteSelectUserAdapter(adapter!!, this)
        // Paging stays off until the first settled search value turns it on in onStart.
        infAdapter?.hasLoading = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_add_class_member, container, false)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = infAdapter
        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        binding?.searchView?.setOnQueryTextListener(listener)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        infAdapter = null
        adapter = null
    }

    /**
     * Both callbacks feed the same subject and return true to mark the event handled; a submit
     * that repeats the typed text is dropped by distinctUntilChanged.
     */
    private val listener = object: SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            query?.let { searchText.onNext(it) }
            return true
        }
        override fun onQueryTextChange(newText: String?): Boolean {
            newText?.let { searchText.onNext(it) }
            return true
        }
    }

    override fun onStart() {
        super.onStart()
        browser?.setTitle(getString(R.string.invite))
        // Once the search text settles, clear the list and let the adapter load from the start again
        searchText
                .distinctUntilChanged()
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Typing "ab" and then "abc" within 300 ms resets only for "abc". The pending
                    // page is disposed and the flag cleared so the next loadMore is not blocked by
                    // a request for the old query.
                    pageRequest?.dispose()
                    loading.set(false)
                    adapter?.members?.clear()
                    infAdapter?.notifyDataSetChanged()
                    infAdapter?.hasLoading = true
                }.disposeBy(bag)
    }

    internal fun loadMore() {
        // Offset is the number of rows already held: with 60 loaded, the next request asks for up
        // to 30 items starting at 60.
        val offset = adapter?.members?.size ?: 0
        // getAndSet lets only one request run at a time; doFinally clears the flag when that
        // request ends.
        if (loading.getAndSet(true)) return

        // Reads the subject's latest value, which can be newer than the debounced one while typing
        // continues.
        scm().getClassMemberCandidates(classId, offset, 30, searchText.value ?: "")
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { loading.set(false) }
                .subscribe({
                    // An empty page marks the end of the results and stops further loading.
                    if (it.isEmpty()) {
                        infAdapter?.hasLoading = false
                    } else {
                        adapter?.members?.addAll(it)
                        infAdapter?.notifyDataAddedToTail()
                    }
                }, {
                    showToast(it, getString(R.string.couldnt_get_class_members))
                }).also { pageRequest = it }.disposeBy(bag)
    }

    fun onUserSelected(user: UserAndMember) {
        // A selection without a user account is sent with userId -1, and orgMemberId may be null.
        val member = ClassUser(
                classId = classId,
                userId = user.user()?.id ?: -1,
                orgMemberId = user.member()?.id,
                userType = UserType.MEMBER.rawValue)

        browser?.setLoading(true)

        scm().updateClassMember(classId, member)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { browser?.setLoading(false) }
                .subscribe({
                    // The return covers the adapter having been released in onDestroy, or the user
                    // no longer being listed, before the update finished.
                    val index = adapter?.members?.indexOf(user)?.takeIf { it >= 0 } ?: return@subscribe
                    adapter?.members?.removeAt(index)
                    infAdapter?.notifyItemRemoved(index)
                }, {
                    showToast(it, getString(R.string.couldnt_add_the_class_member))
                }).disposeBy(bag)
    }
}
