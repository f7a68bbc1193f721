/*
 * Shows the current organization's schools and active school invitations in a pull-to-refresh
 * list, with a floating button to add a school and a menu entry for school requests. onCreate
 * builds the adapter once, onCreateView attaches it to the recycler, and onStart wires
 * pull-to-refresh and calls load. load fetches schools and then invitations in sequence, keeps
 * only those of the current organization and hands both lists to the adapter. A shared loading
 * flag stops overlapping fetches, and accept and reject send one invitation's answer to the server
 * and then refresh the list.
 */
package com.ralvomex.view.school

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralvomex.R
import com.ralvomex.databinding.FragmentRefreshFabRecyclerBinding
import com.ralvomex.models.school.SchoolInvitationInfo
import com.ralvomex.models.school.SchoolInvitationStatus
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.DialogResultType
import com.ralvomex.view.util.disposeBy
import icepick.Icepick
import io.reactivex.android.schedulers.AndroidSchedulers

class MySchoolsFragment : BrowserContent() {

    companion object {
        /**
         * Request code passed to the add-school dialog so onDialogResult can tell that dialog's
         * result apart from any other.
         */
        const val CODE_CREATE = 0

        fun get(): BrowserContent = MySchoolsFragment()
    }

    var binding: FragmentRefreshFabRecyclerBinding? = null
    private var adapter: MySchoolsAdapter? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onBarTap() {
        binding?.recyclerView?.smoothScrollToPosition(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter is built here rather than in onCreateView and is cleared only in onDestroy,
        // so loaded schools survive view recreation and load can skip refetching them.
        adapter = MySchoolsAdapter(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.my_schools_menu, menu)

        menu.findItem(R.id.menu_requests)?.isVisible = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Icepick.restoreInstanceState(this, savedInstanceState)

        browser?.title = getString(R.string.my_schools)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refresh_fab_recycler, container, false)

        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.noDataMessage = getString(R.string.no_school_message)
        binding?.noDataImage = R.drawable.no_school_logo

        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        binding?.fab?.setOnClickListener {
            openAddSchoolDialog()
        }

        return binding?.root
    }

    private fun openAddSchoolDialog() {
        val dialog = AddSchoolDialogFragment.newInstance(this, CODE_CREATE)
        // With no fragment manager, for example while detached, the dialog is simply not shown.
        fragmentManager?.let { dialog.show(it, "add school") }
    }

    override fun onDestroy() {
        super.onDestroy()

        adapter = null
    }

    override fun onDialogResult(requestCode: Int, result: DialogResultType, data: Bundle?) {
        // Only a positive answer from the add-school dialog opens the create-school screen;
        // results for other request codes go to the base class.
        if (requestCode == CODE_CREATE) {
            if (result == DialogResultType.POSITIVE) {
                browser?.openCreateSchool()
            }
        } else {
            super.onDialogResult(requestCode, result, data)
        }
    }

    @Suppress("NON_EXHAUSTIVE_WHEN")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_requests -> {
                browser?.openMySchoolRequests()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()

        // Pull-to-refresh passes force = true, so it refetches even when schools are already
        // loaded.
        binding?.refresh?.setOnRefreshListener {
            load(true)
        }
        load()
    }

    private fun load(force: Boolean = false) {
        // Fetches when forced or when nothing is loaded yet, and only if no fetch is running.
        // getAndSet claims the flag atomically, so a second call made during a fetch does nothing.
        // For example, onStart with schools already loaded and force false makes no request.
        if ((force || adapter?.schools == null) && !loading.getAndSet(true)) {
            // The spinner is turned on only for a first load; during pull-to-refresh the layout
            // already shows its own indicator.
            if (adapter?.schools == null) {
                binding?.refresh?.isRefreshing = true
            }

            // Invitations are requested only after schools arrive. doFinally clears the flag and
            // the spinner on success, error or disposal, so a failed fetch never blocks later
            // loads.
            scm().getMySchools()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    loading.set(false)
                    binding?.refresh?.isRefreshing = false
                }
                .doOnNext {
                    // Keeps schools whose orgId equals the current org id; with no current org the
                    // id is null and only schools with a null orgId pass.
                    val orgId = orm().getCurrentOrg()?.id
                    adapter?.schools = it.filter { it.school.orgId == orgId }
                }
                .flatMap { scm().getMyInvitations(SchoolInvitationStatus.ACTIVE) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    val orgId = orm().getCurrentOrg()?.id
                    // Copied into a mutable list so accept and reject can remove single entries
                    // from it.
                    adapter?.invitations = ArrayList(it
                        .filter { it.school.orgId == orgId })
                    // The adapter is reloaded only after both lists are set, so schools and
                    // invitations appear together.
                    adapter?.reload()
                }
                .subscribe(
                    {
                        // The no-data overlay depends only on schools, so it shows even when
                        // invitations exist; it also shows when the adapter is gone.
                        binding?.showOverlay = adapter?.schools?.isEmpty() ?: true
                    },
                    {
                        // A failure in either fetch shows a toast and leaves the screen.
                        showToast(it, getString(R.string.couldnt_get_my_schools))
                        browser?.onBackPressed()
                    }
                )
                .disposeBy(bag)
        }
    }

    fun accept(invitation: SchoolInvitationInfo) {
        browser?.setLoading(true)
        scm().acceptSchoolInvitation(invitation.invitation.schoolId, invitation.invitation.id)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                browser?.setLoading(false)
            }
            .subscribe(
                {
                    // Drops the invitation locally, then forces a full reload so the schools list
                    // reflects the acceptance.
                    adapter?.invitations?.remove(invitation)
                    load(true)
                },
                { showToast(it, getString(R.string.couldnt_accept_the_request)) }
            )
            .disposeBy(bag)
    }

    fun reject(invitation: SchoolInvitationInfo) {
        browser?.setLoading(true)
        scm().rejectSchoolInvitation(invitation.invitation.schoolId, invitation.invitation.id)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                browser?.setLoading(false)
            }
            .subscribe(
                {
                    // A rejection changes no schools, so the row is removed and the list redrawn
                    // without refetching.
                    adapter?.invitations?.remove(invitation)
                    adapter?.reload()
                },
                { showToast(it, getString(R.string.couldnt_reject_the_request)) }
            )
            .disposeBy(bag)
    }
}
