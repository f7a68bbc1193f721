/*
 * Shows a class's threads, one per user, with pull-to-refresh, paging at the tail and a button
 * that opens a member picker. onCreate reads the class id and builds the adapter and its wrapper,
 * onCreateView wires the list, refresh control and button, and onStart calls load. load and
 * loadTail share the inherited loading flag, so only one thread-list request runs at a time, and
 * both merge results into adapter.threads keyed by user id. A member picked in the picker comes
 * back through onDialogResult, which fetches that user's thread and opens it.
 */
package com.ralvomex.view.mxClass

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
import com.ralvomex.models.school.MxClass
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.DialogResultType
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class ClassAdminThreadsFragment : BrowserContent() {
    companion object {
        val ARG_CLASS_ID = "class_id"
        private const val CODE_CHOOSE_MEMBER = 1

        /**
         * Puts the id in the arguments bundle so that onCreate can read it back, including when
         * the system recreates the fragment.
         */
        fun get(classId: Long): BrowserContent {
            return ClassAdminThreadsFragment().apply {
                val args = Bundle()
                args.putLong(ARG_CLASS_ID, classId)
                arguments = args
            }
        }
    }

    private var binding: FragmentRefreshFabRecyclerBinding? = null
    private var adapter: AdminThreadsAdapter? = null
    private var adapterWrapper: AdminThreadsAdapterWrapper? = null

    var classInfo: ClassInfo? = null
    var classId: Long = MxClass.INVALID_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the arguments or the key are missing, the id falls back to MxClass.INVALID_ID, and
        // that value is still passed to every request.
        classId = arguments?.getLong(ARG_CLASS_ID, MxClass.INVALID_ID) ?: MxClass.INVALID_ID

        adapter = AdminThreadsAdapter(this)
        // The list gets the wrapper, not the raw adapter, and every change is reported through the
        // wrapper.
        adapterWrapper = AdminThreadsAdapterWrapper(this, adapter!!)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refresh_fab_recycler, container, false)

        // The binding is nullable, so the setup steps below are skipped if inflation gave no
        // binding.
        binding?.recyclerView?.adapter = adapterWrapper
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)

        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        binding?.refresh?.setOnRefreshListener { load(true) }

        binding?.fab?.show()
        binding?.fab?.setImageResource(R.drawable.ic_add_white_24dp)
        binding?.fab?.setOnClickListener {
            // The request code routes the picker's answer to the first branch of onDialogResult.
            browser?.openSelectClassMember(this, CODE_CHOOSE_MEMBER, classId, true)
        }

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // onCreate builds these again if the fragment is created anew.
        classId = MxClass.INVALID_ID
        adapter = null
        adapterWrapper = null
    }

    override fun onStart() {
        super.onStart()

        browser?.setTitle(R.string.private_talk)

        // Runs on every start, but an unforced load returns early when threads are already held,
        // so coming back to the screen does not fetch again.
        load()
    }

    private fun load(force: Boolean = false) {
        if (!force && adapter?.threads?.isNotEmpty() == true) return
        // getAndSet checks and claims the flag in one step, and doFinally releases it after
        // success or error.
        if (loading.getAndSet(true)) return

        binding?.refresh?.isRefreshing = true
        // First page: offset 0, 30 items.
        scm().getClassUserThreads(classId, 0, 30)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    binding?.refresh?.isRefreshing = false
                    loading.set(false)
                }
                .subscribe({ result ->
                    val idSet = ArrayList<Long>(result.size)
                    result.forEach {
                        idSet += it.user.id
                    }
                    // New threads go first, replacing older entries of the same users
                    adapter?.threads?.filter { thread ->
                        idSet.none {  it == thread.user.id }
                    }?.let {
                        // Example: held threads for users [A, B, C] and a result for users [B, D]
                        // keep [A, C], and the list becomes [B, D, A, C].
                        it.toMutableList().apply {
                            addAll(0, result)
                        }
                    }.let { list ->
                        adapter?.threads = ArrayList(list ?: emptyList())
                    }
                    adapterWrapper?.notifyDataSetChanged()
                }, {
                    showToast(it, getString(R.string.couldnt_get_topics))
                })
                .disposeBy(bag)

        // Class info is fetched on each load that gets past the guards, errors are ignored, and
        // the wrapper is redrawn when the info arrives.
        scm().getClass(classId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    classInfo = it
                    adapterWrapper?.notifyDataSetChanged()
                }, {})
                .disposeBy(bag)
    }

    fun loadTail() {
        if (loading.getAndSet(true)) return

        // The offset is the number of threads already held.
        scm().getClassUserThreads(classId, adapter?.threads?.size ?: 0, 30)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    binding?.refresh?.isRefreshing = false
                    loading.set(false)
                }
                .subscribe({ tails ->
                    val idSet = adapter?.threads?.map { it.user.id }?.toSet() ?: emptySet()
                    // Example: if held users are {1, 2} and the page has users [2, 3], only the
                    // entry for user 3 is appended.
                    val uniques = tails.filter { threadAndUser ->
                        !idSet.any { it == threadAndUser.user.id }
                    }
                    if (uniques.isNotEmpty()) {
                        adapter?.threads?.addAll(uniques)
                        adapterWrapper?.notifyDataSetChanged()
                    } else {
                        // When a page brings no new users, hasLoading is cleared on the wrapper.
                        adapterWrapper?.hasLoading = false
                    }
                }, {
                    showToast(it, getString(R.string.couldnt_get_topics))
                })
                .disposeBy(bag)
    }

    override fun onDialogResult(requestCode: Int, result: DialogResultType, data: Bundle?) {
        if (requestCode == CODE_CHOOSE_MEMBER) {
            if (result != DialogResultType.POSITIVE) return
            // -1 covers both a missing bundle and a missing id, and either one ends handling.
            val userId = data?.getLong(ChooseClassMemberFragment.CHOOSEN_USER_ID, -1L) ?: -1L
            if (userId == -1L) return

            browser?.setLoading(true)
            // The browser shows its loading state until this request finishes either way, and on
            // success it opens the returned thread by its id.
            scm().getClassUserThread(classId, userId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { browser?.setLoading(false) }
                    .subscribe({
                        browser?.openThread(it.id)
                    }, {
                        showToast(it, getString(R.string.couldnt_get_the_topic))
                    })
                    .disposeBy(bag)
        } else {
            // Other request codes go to the base class.
            super.onDialogResult(requestCode, result, data)
        }
    }
}
