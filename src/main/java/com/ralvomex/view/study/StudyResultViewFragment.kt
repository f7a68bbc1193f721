/*
 * Shows the result of one study state inside a browser container. onCreate resolves the state,
 * either passed in serialized form or looked up by id through ssm(), and hands it and the target
 * user to the list adapter. onCreateView wires the list and two buttons that act on that state.
 * onStart checks that a state with a book exists, then either loads the book and task plan for the
 * owner's own state or fills the title from the state alone. The companion offers two factories,
 * one by id and one by full state plus user.
 */
package com.ralvomex.view.study

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvomex.R
import com.ralvomex.databinding.FragmentStudyResultViewBinding
import com.ralvomex.models.organization.UserAndMember
import com.ralvomex.models.study.StudyState
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class StudyResultViewFragment : BrowserContent() {
    private var adapter: StudyResultAdapter? = null
    private var stateId: Long = -1
    private var state: StudyState? = null
    private var targetUser: UserAndMember? = null
    private var binding: FragmentStudyResultViewBinding? = null

    /**
     * True only when a state is loaded and its userId equals the current user's id; onStart uses
     * it to decide whether the owner-only buttons and the book fetch apply.
     */
    private val isMine: Boolean
        get() = state != null && state!!.userId == user.id

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = StudyResultAdapter(this)
        // stateId stays -1 when arguments or the key are absent; the id lookup below runs only if
        // no serialized state was passed.
        stateId = arguments?.getLong(ARG_STATE_ID, -1) ?: -1
        state = arguments?.getSerializable(ARG_STATE) as? StudyState
        targetUser = arguments?.getSerializable(ARG_USER) as? UserAndMember
        if (state == null) {
            state = ssm().get(stateId)
        }
        adapter?.state = state
        adapter?.showBook = true
        adapter?.targetUser = targetUser
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<FragmentStudyResultViewBinding>(inflater, R.layout.fragment_study_result_view, container, false).also {
            it.recyclerView.layoutManager = LinearLayoutManager(activity)
            it.recyclerView.adapter = adapter
            // Both listeners read state when clicked rather than when wired, so a null state turns
            // a click into a no-op.
            it.buttonTest.setOnClickListener { state?.let { state -> StudyActivity.startForBook(context, state.bookId) } }
            it.buttonContinue.setOnClickListener { state?.let { state -> StudyActivity.resume(context, state. localId) } }
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
        // Resets the fields to their initial values, as before onCreate.
        stateId = -1
        state = null
    }

    override fun onStart() {
        super.onStart()
        // A missing state or book id, or an adapter left without a state, ends the page the same
        // way: an error is shown and the browser navigates back.
        val bookId = state?.bookId
        if (bookId == null) {
            showError(getString(R.string.couldnt_get_the_book), "")
            browser?.onBackPressed()
            return
        }

        if (adapter?.state == null) {
            showError(getString(R.string.couldnt_get_the_book), "")
            browser?.onBackPressed()
            return
        }

        if (isMine) {
            browser?.title = ""
            binding?.showTestButton = true
            // Resume is offered only while the state is not finished.
            binding?.showResumeButton = state != null && state!!.isFinished().not()
            // The book and its task plan for the current organisation are fetched together. The
            // adapter's state receives the loaded book before reload. On error a message is shown
            // and the title stays empty.
            bm().getBook(bookId)
                .map { s -> s to bm().getTaskWithPlanForBook(bookId, orm().getCurrentOrg()?.id) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (b, t) ->
                    browser?.title = b.book.name
                    // The loaded book is put on the adapter's state before reload so the reloaded
                    // list renders it.
                    adapter?.state?.book = b.book
                    adapter?.taskForBook = t
                    adapter?.reload()
                }, {
                    showMessage(it, getString(R.string.couldnt_get_the_book))
                })
                .disposeBy(bag)
        } else {
            // For another user's state, no fetch is made: the title comes from the book already in
            // the state, and both buttons are hidden.
            browser?.title = state?.book?.name
            binding?.showResumeButton = false
            binding?.showTestButton = false
        }
    }

    companion object {
        val ARG_STATE_ID = "arg_state_id"
        val ARG_STATE = "arg_state"
        val ARG_USER = "arg_user"

        /**
         * Builds the fragment from an id only, so onCreate must look the state up and targetUser
         * stays null.
         */
        operator fun get(stateId: Long): BrowserContent {
            return StudyResultViewFragment().apply {
                arguments =
                        Bundle().apply {
                            putLong(ARG_STATE_ID, stateId)
                        }
            }
        }

        /**
         * Passes the full state and user, so no lookup is needed and stateId stays -1.
         */
        operator fun get(studyState: StudyState, user: UserAndMember): BrowserContent {
            return StudyResultViewFragment().apply {
                arguments =
                        Bundle().apply {
                            putSerializable(ARG_STATE, studyState)
                            putSerializable(ARG_USER, user)
                        }
            }
        }
    }
}
