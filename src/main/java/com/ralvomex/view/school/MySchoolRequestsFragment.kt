/*
 * Shows the user's active school join requests in a list and lets each one be cancelled, resent or
 * opened. The adapter is built once in onCreate and attached to the recycler view in onCreateView.
 * onStart then fetches the requests and replaces the adapter's list on the main thread. cancel and
 * resend call the request service and, on success, edit the adapter's list in place and redraw it,
 * with the browser's loading indicator shown meanwhile. Every subscription is added to bag, and a
 * shared loading flag stops onStart from starting a second fetch while one is still running.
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
import com.ralvomex.models.school.School
import com.ralvomex.models.school.SchoolRequestInfo
import com.ralvomex.models.school.SchoolRequestStatus
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class MySchoolRequestsFragment: BrowserContent() {

    companion object {
        fun get() =  MySchoolRequestsFragment()
    }

    var binding: FragmentRefreshRecyclerViewBinding? = null

    private var adapter: MyRequestsAdapter? = null

    internal var layoutManager: LinearLayoutManager? = null

    var schoolId = School.INVALID_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Made in onCreate rather than onCreateView, so the same adapter and its loaded requests
        // are reattached if only the view is rebuilt.
        adapter = MyRequestsAdapter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_refresh_recycler_view, null, false)

        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        val animator = binding?.recyclerView?.itemAnimator
        // Turns off the fade the default animator plays when a row is changed in place.
        if (animator is SimpleItemAnimator){
            animator.supportsChangeAnimations = false
        }

        return binding?.root
    }

    override fun onStart() {
        super.onStart()

        browser?.setTitle(getString(R.string.join_requsets))

        // getAndSet returns the previous value, so a call made while a fetch is running returns
        // here; doAfterTerminate clears the flag after either success or error.
        if (loading.getAndSet(true)) return

        scm().getMyRequests(SchoolRequestStatus.ACTIVE)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    loading.set(false)
                }
                .subscribe( Consumer<List<SchoolRequestInfo>> {
                    // Copied into an ArrayList because cancel and resend later remove and insert
                    // entries in this list.
                    adapter?.requests = ArrayList<SchoolRequestInfo>(it)
                    adapter?.notifyDataSetChanged()
                }, Consumer<Throwable> {
                    // A failed load shows a message and leaves this screen instead of showing an
                    // empty list.
                    showToast(it, getString(R.string.couldnt_get_requests))
                    browser?.onBackPressed()
                })
                .disposeBy(bag)
    }

    override fun onDestroy() {
        super.onDestroy()

        adapter = null
    }

    fun cancel(request: SchoolRequestInfo) {
        browser?.setLoading(true)
        scm().cancelSchoolRequest(request.request.schoolId, request.request.id)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    browser?.setLoading(false)
                }
                .subscribe( Consumer<Boolean> {
                    // remove finds the entry by equals; if no entry matches, the list stays as it
                    // was.
                    adapter?.requests?.remove(request)
                    adapter?.notifyDataSetChanged()
                }, Consumer<Throwable> {
                    showToast(it, getString(R.string.couldnt_reject_the_request))
                })
                .disposeBy(bag)
    }

    fun resend(request: SchoolRequestInfo) {

        browser?.setLoading(true)
        // Resending goes through acceptSchoolRequest; on success the request is moved to position
        // 0, the top of the list.
        scm().acceptSchoolRequest(request.request.schoolId, request.request.id)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    browser?.setLoading(false)
                }
                .subscribe( Consumer<Boolean> {
                    adapter?.requests?.remove(request)
                    adapter?.requests?.add(0, request)
                    adapter?.notifyDataSetChanged()
                }, Consumer<Throwable> {
                    showToast(it, getString(R.string.couldnt_accept_the_request))
                })
                .disposeBy(bag)
    }

    fun onRequestSelected(request: SchoolRequestInfo) {
        browser?.openSchool(request.school.id)
    }

}
