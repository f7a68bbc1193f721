/*
 * Shows a searchable, paged list of a class's members and returns the picked one to the fragment
 * that opened it. onStart feeds search-box text through a debounced stream that resets the list.
 * After that, the infinite adapter's prefetch calls loadMore, which appends pages of 30 to the
 * inner adapter's users list. The inherited loading flag keeps one request in flight, and
 * selecting a row closes the screen and sends the ids through onDialogResult.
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
import com.ralvomex.databinding.FragmentChooseClassMemberBinding
import com.ralvomex.models.organization.UserAndMember
import com.ralvomex.models.school.ClassInfo
import com.ralvomex.models.school.MxClass
import com.ralvomex.models.school.UserType
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.DialogResultType
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class ChooseClassMemberFragment : BrowserContent() {

    var classId = MxClass.INVALID_ID

    var binding: FragmentChooseClassMemberBinding? = null
    internal var layoutManager: LinearLayoutManager? = null
    private var adapter: ChooseClassMemberAdapter? = null
    private var infAdapter: ChooseClassMemberInfiniteAdapter? = null
    private var loadDisposable: Disposable? = null

    var classInfo: ClassInfo? = null
    /**
     * Holds the latest query; loadMore reads its current value, or an empty string before any
     * typing.
     */
    var searchText: BehaviorSubject<String> = BehaviorSubject.create<String>()
    var onlyConnectedUsers = false

    companion object {
        val ARG_CLASS_ID = "arg_class_id"
        val ARG_ONLY_CONNECTED_USERS = "arg_only_connected_users"
        val CHOOSEN_USER_ID = "choosen_user_id"
        val CHOOSEN_MEMBER_ID = "choosen_member_id"

        /**
         * Sets the caller as target so onUserSelected can return the result under requestCode.
         */
        fun get(targetFragment: MxFragment, requestCode: Int, classId: Long, onlyConnectedUsers: Boolean): ChooseClassMemberFragment {
            val fragment = ChooseClassMemberFragment()
            val args = Bundle()
            args.putLong(ARG_CLASS_ID, classId)
            args.putBoolean(ARG_ONLY_CONNECTED_USERS, onlyConnectedUsers)
            fragment.arguments = args
            fragment.setTargetFragment(targetFragment, requestCode)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        classId = arguments?.getLong(ARG_CLASS_ID, MxClass.INVALID_ID) ?: MxClass.INVALID_ID
        onlyConnectedUsers = arguments?.getBoolean(ARG_ONLY_CONNECTED_USERS) ?: false
        adapter = ChooseClassMemberAdapter(this, onlyConnectedUsers)
        infAdapter = ChooseClassMemberInfiniteAdapter(adapter!!, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<FragmentChooseClassMemberBinding>(LayoutInflater.from(context),
                R.layout.fragment_choose_class_member, container, false)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = infAdapter
        // Turning off change animations stops rows from cross-fading when the list is reset or
        // extended.
        binding?.recyclerView?.itemAnimator.let { if (it is SimpleItemAnimator) it.supportsChangeAnimations = false }
        binding?.searchView?.setOnQueryTextListener(listener)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        infAdapter = null
        adapter = null
    }

    private val listener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            query?.let { searchText.onNext(it) }
            return true
        }

        override fun onQueryTextChange(query: String?): Boolean {
            // Every keystroke is pushed; onStart drops repeats and waits for 100 ms of quiet, so
            // typing "abc" quickly gives one update.
            query?.let { searchText.onNext(it) }
            return true
        }
    }

    override fun onStart() {
        super.onStart()
        browser?.setTitle(getString(R.string.private_talk))
        searchText.distinctUntilChanged()
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { update() }.disposeBy(bag)
        // Failures are ignored, leaving classInfo null.
        scm().getClass(classId).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { classInfo = it }, { })
                .disposeBy(bag)
    }

    private fun update() {
        // Disposing the running request fires its doFinally, which clears the loading flag so the
        // next loadMore isn't blocked and late results for the old query are dropped.
        loadDisposable?.dispose()
        adapter?.users?.clear()
        infAdapter?.notifyDataSetChanged()
        // Paging restarts from offset zero, because loadMore takes its offset from the now-empty
        // list.
        infAdapter?.hasLoading = true
    }

    internal fun loadMore() {
        // getAndSet returns true while a request is running, so overlapping prefetch calls stop
        // here.
        if (loading.getAndSet(true)) return

        // The offset is the number of users already shown: with 60 listed, the next call asks for
        // members from 60 onward, 30 at a time.
        loadDisposable = scm().getClassMembers(classId, UserType.GUEST, adapter?.users?.size ?: 0, 30,
                searchText.value ?: "")
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { loading.set(false); browser?.setLoading(false) }
                .subscribe({
                    // An empty page ends paging.
                    if (it.isEmpty()) infAdapter?.hasLoading = false
                    else {
                        adapter?.users?.addAll(it)
                        infAdapter?.notifyDataAddedToTail()
                    }
                }, {
                    showToast(it, getString(R.string.couldnt_get_class_members))
                })
        loadDisposable?.disposeBy(bag)
    }

    fun onUserSelected(user: UserAndMember) {
        browser?.setLoading(true)
        // The screen closes before the result is sent, and each id goes into the bundle only when
        // its part of the pair is non-null.
        activity?.onBackPressed()
        val data = Bundle().apply {
            user.user()?.let { putLong(CHOOSEN_USER_ID, it.id) }
            user.member()?.let { putLong(CHOOSEN_MEMBER_ID, it.id) }
        }
        (targetFragment as? MxFragment)?.onDialogResult(targetRequestCode, DialogResultType.POSITIVE, data)
    }
}
