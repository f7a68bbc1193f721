/*
 * Lists a school's join requests and lets the user switch between active and rejected ones with a
 * toggle. The selected status lives in a BehaviorSubject that starts at ACTIVE. The subscription
 * made in onStart either reuses a cached list for that status or fetches it from scm() and caches
 * it, then update pushes the current status's list into RequestsAdapter. Accepting or rejecting
 * calls scm() and then edits the cached lists in place instead of fetching them again.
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
import com.ralvomex.databinding.FragmentSchoolRequestsBinding
import com.ralvomex.models.school.School
import com.ralvomex.models.school.SchoolRequestInfo
import com.ralvomex.models.school.SchoolRequestStatus
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

class SchoolRequestsFragment : BrowserContent() {
    companion object {
        val ARG_SCHOOL_ID = "arg_school_id"

        /**
         * The school id travels in the arguments bundle so that onCreate can read it back,
         * including after the fragment is recreated.
         */
        fun get(schoolId: Long): SchoolRequestsFragment {
            return SchoolRequestsFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_SCHOOL_ID, schoolId)
                }
            }
        }
    }

    var schoolId = School.INVALID_ID

    var binding: FragmentSchoolRequestsBinding? = null
    /**
     * Because a BehaviorSubject replays its latest value, each new subscription in onStart first
     * receives the current mode, and update can read mode.value synchronously.
     */
    private var mode = BehaviorSubject.createDefault(SchoolRequestStatus.ACTIVE)

    /**
     * A missing key means that status has not been loaded successfully yet. An empty list means it
     * was loaded and has no entries.
     */
    private var requests = HashMap<SchoolRequestStatus, ArrayList<SchoolRequestInfo>>()

    private var adapter: RequestsAdapter? = null
    internal var layoutManager: LinearLayoutManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If there are no arguments or the key is absent, this falls back to INVALID_ID.
        schoolId = arguments?.getLong(ARG_SCHOOL_ID, School.INVALID_ID) ?: School.INVALID_ID

        // The adapter is created once per fragment, not per view, so it outlives view recreation
        // until onDestroy clears it.
        adapter = RequestsAdapter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_school_requests, null, false)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // Only these two ids change the mode, and any other checked id is ignored.
        binding?.toggle?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.toggle_rejected -> mode.onNext(SchoolRequestStatus.REJECTED)
                R.id.toggle_requests -> mode.onNext(SchoolRequestStatus.ACTIVE)
            }
        }

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()

        adapter = null
    }

    override fun onStart() {
        super.onStart()

        browser?.title = "Join requests"

        // distinctUntilChanged drops a re-emission of the status already shown. Switching ACTIVE,
        // then REJECTED, then ACTIVE still emits ACTIVE again, which hits the cache.
        mode
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { mode ->
                if (requests.containsKey(mode)) update() else {
                    // On a cache miss, the loading indicator is shown until the fetch finishes.
                    browser?.setLoading(true)

                    scm().getSchoolRequests(schoolId, mode)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally {
                            // doFinally runs on both success and error. After a failure, update
                            // shows an empty list, and the key stays unset, so the next switch to
                            // this status fetches again.
                            update()
                            browser?.setLoading(false)
                        }
                        .subscribe({
                            // The result is copied into an ArrayList so that accept and reject can
                            // later mutate the cached list.
                            requests[mode] = ArrayList(it)
                        }, { showToast(it, getString(R.string.couldnt_get_requests)) })
                        .disposeBy(bag)
                }
            }
            .disposeBy(bag)
    }

    private fun update() {
        // update reads mode.value rather than a captured mode, so a fetch that finishes after the
        // user toggles shows the currently selected list.
        adapter?.requests = requests[mode.value] ?: emptyList()
        adapter?.notifyDataSetChanged()
    }

    fun onRequestSelected(request: SchoolRequestInfo) {
        browser?.openUser(request.user.id)
    }

    fun accept(request: SchoolRequestInfo) {
        browser?.setLoading(true)

        scm().acceptSchoolRequest(schoolId, request.request.id)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { browser?.setLoading(false) }
            .subscribe({
                // Removal only touches the cached active list, and the accepted request is not
                // added to any other list.
                requests[SchoolRequestStatus.ACTIVE]?.remove(request)
                update()
            }, { showToast(it, getString(R.string.couldnt_accept_the_request)) })
            .disposeBy(bag)
    }

    fun reject(request: SchoolRequestInfo) {
        browser?.setLoading(true)

        scm().rejectSchoolRequest(schoolId, request.request.id)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { browser?.setLoading(false) }
            .subscribe({
                // If the rejected list has never been loaded, nothing is added here, and that list
                // is fetched the first time its mode is shown.
                requests[SchoolRequestStatus.REJECTED]?.add(0, request)
                requests[SchoolRequestStatus.ACTIVE]?.remove(request)
                update()
            }, { showToast(it, getString(R.string.couldnt_reject_the_request)) })
            .disposeBy(bag)
    }
}
