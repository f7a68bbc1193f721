/*
 * Shows a school's invitations filtered by a status and lets the user cancel, resend or open the
 * invited user. The school id comes from the fragment arguments, and the BehaviorSubject `mode`
 * holds the chosen status. Invitations fetched for each status are cached in `invitations`. When
 * `mode` emits, the fragment serves that status from the cache or fetches it first, and `update`
 * then rebinds the adapter. Cancel and resend change the cached ACTIVE list only after the server
 * call succeeds.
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
import com.ralvomex.models.school.SchoolInvitationInfo
import com.ralvomex.models.school.SchoolInvitationStatus
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

class SchoolInvitationsFragment : BrowserContent() {

    companion object {
        val ARG_SCHOOL_ID: String = "arg_school_id"

        /**
         * Puts the id in the arguments Bundle, so it comes back when the framework recreates the
         * fragment.
         */
        fun get(schoolId: Long): SchoolInvitationsFragment {
            val fragment = SchoolInvitationsFragment()
            fragment.arguments = Bundle().apply {
                putLong(ARG_SCHOOL_ID, schoolId)
            }
            return fragment
        }
    }

    internal var layoutManager: LinearLayoutManager? = null
    var binding: FragmentRefreshRecyclerViewBinding? = null
    private var adapter: InvitationsAdapter? = null
    /**
     * Stays INVALID_ID when the fragment was built without the argument.
     */
    var schoolId: Long = School.INVALID_ID
    /**
     * Holds the status being viewed. A new subscriber gets the current value at once, so each
     * onStart subscription acts on ACTIVE or the last status chosen.
     */
    private var mode: BehaviorSubject<SchoolInvitationStatus> = BehaviorSubject.createDefault(
        SchoolInvitationStatus.ACTIVE
    )
    /**
     * Keeps one list per status fetched so far. A status with no key has not loaded yet; a status
     * that failed to load stays absent, so it is tried again on its next emission.
     */
    private var invitations: HashMap<SchoolInvitationStatus, ArrayList<SchoolInvitationInfo>> =
        HashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        schoolId = arguments?.getLong(ARG_SCHOOL_ID, School.INVALID_ID) ?: School.INVALID_ID
        adapter = InvitationsAdapter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_refresh_recycler_view,
            null,
            false
        )

        // Change animations are turned off so that rebinding rows after notifyDataSetChanged does
        // not cross-fade them.
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)

        binding?.recyclerView?.adapter = adapter

        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // The refresh control is disabled, so loading happens only through the mode stream.
        binding?.refresh?.isEnabled = false

        return binding?.root
    }


    override fun onDestroy() {
        super.onDestroy()
        // After this, update and the list calls reach the adapter only through `?.`, so they do
        // nothing.
        adapter = null
    }

    fun cancel(invitation: SchoolInvitationInfo) {
        browser?.setLoading(true)
        scm().cancelSchoolInvitation(schoolId, invitation.invitation.id)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { browser?.setLoading(false) }
            .subscribe(
                {
                    // Removes by equality from the cached ACTIVE list; if ACTIVE was never loaded
                    // the call is skipped.
                    invitations[SchoolInvitationStatus.ACTIVE]?.remove(invitation)
                    update()
                },
                { throwable ->
                    showToast(throwable, getString(R.string.couldnt_cancel_the_invitation))
                }
            )
            .disposeBy(bag)
    }

    fun onInvitationSelected(invitation: SchoolInvitationInfo) {
        browser?.openUser(invitation.user.id)
    }

    override fun onStart() {
        super.onStart()

        browser?.title = getString(R.string.invited)

        // distinctUntilChanged drops a repeat of the same status, so choosing ACTIVE twice in a
        // row neither fetches nor redraws again.
        mode.distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { status ->
                if (invitations.containsKey(status)) {
                    update()
                } else {
                    browser?.setLoading(true)
                    // doFinally runs after the subscribe callbacks, so `update` sees the newly
                    // stored list. After an error the status has no entry and the list shows
                    // empty.
                    scm().getSchoolInvitations(schoolId, status)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally {
                            update()
                            browser?.setLoading(false)
                        }
                        .subscribe(
                            { invitations.put(status, ArrayList(it)) },
                            { throwable ->
                                showToast(throwable, getString(R.string.couldnt_get_invitations))
                            }
                        )
                        .disposeBy(bag)
                }
            }
            .disposeBy(bag)
    }

    fun resend(invitation: SchoolInvitationInfo) {
        browser?.setLoading(true)
        // Marks the current user as the sender before the invitation is created again.
        invitation.invitation.inviteUserId = user.id
        scm().createSchoolInvitation(invitation.invitation)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                browser?.setLoading(false)
            }
            .subscribe(
                {
                    // Moves the resent invitation to the top: [A, B, C] with C resent becomes [C,
                    // A, B].
                    invitations[SchoolInvitationStatus.ACTIVE]?.let { active ->
                        active.remove(invitation)
                        active.add(0, invitation)
                    }
                    update()
                },
                { throwable ->
                    showToast(throwable, getString(R.string.couldnt_resend_the_invitation))
                }
            )
            .disposeBy(bag)
    }

    private fun update() {
        // Takes the list for the current mode value, or an empty list when that status has no
        // cached entry, and redraws every row.
        adapter?.invitations = (
            invitations[mode.value] ?: emptyList()
        )
        adapter?.notifyDataSetChanged()
    }

}
