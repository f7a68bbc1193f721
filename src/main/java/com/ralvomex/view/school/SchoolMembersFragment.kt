/*
 * Shows the member list of either a school or a class, depending on which id the fragment's
 * arguments carry. onCreate reads the id and creates the adapter, and onCreateView wires the list,
 * the filter text box and the type spinner. onStart subscribes to throttled filter streams and
 * calls load, which fetches the school or class info and then pages members 30 at a time through
 * loadMore. The query and userType subjects, the adapter's member list and the inherited loading
 * flag are shared by these steps. Kicks and role changes call the server first and change the
 * adapter's list only on success.
 */
package com.ralvomex.view.school

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralvomex.R
import com.ralvomex.databinding.FragmentSchoolUsersBinding
import com.ralvomex.models.organization.Organization
import com.ralvomex.models.organization.UserAndMember
import com.ralvomex.models.school.ClassInfo
import com.ralvomex.models.school.ClassUserInfo
import com.ralvomex.models.school.MxClass
import com.ralvomex.models.school.School
import com.ralvomex.models.school.SchoolInfo
import com.ralvomex.models.school.SchoolUserInfo
import com.ralvomex.models.school.UserType
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class SchoolMembersFragment : BrowserContent() {
    /**
     * Null until onCreateView; every access uses ?. so callbacks that arrive without a view do
     * nothing.
     */
    var binding: FragmentSchoolUsersBinding? = null
    /**
     * Created in onCreate and cleared in onDestroy; holds the member list, the caller's role and
     * the loader-row flag that paging reads and writes.
     */
    private var adapter: MembersAdapter? = null

    internal var schoolId: Long = School.INVALID_ID
    /**
     * Only getForClass sets a class id, so a fragment built with get keeps INVALID_ID here and
     * runs in school mode.
     */
    internal var classId: Long = MxClass.INVALID_ID
    /**
     * Set only after getSchool emits; until then isPremium is false, org is null and
     * canViewOtherMembers returns true.
     */
    internal var schoolInfo: SchoolInfo? = null
    internal var classInfo: ClassInfo? = null

    /**
     * A BehaviorSubject so loadMore can read the latest filter text through value; it is null
     * before the first edit and is treated as "".
     */
    private var query: BehaviorSubject<String> = BehaviorSubject.create()
    /**
     * Spinner choice; GUEST stands for the "All" entry and is also used while no value has been
     * chosen.
     */
    internal var userType: BehaviorSubject<UserType> = BehaviorSubject.create()

    val isForSchool: Boolean
        get() = classId == MxClass.INVALID_ID

    val isPremium: Boolean
        get() = if (isForSchool) {
            schoolInfo?.school?.isPremium ?: false
        } else {
            classInfo?.clazz?.isPremium ?: false
        }


    val org: Organization?
        get() = if (isForSchool) {
            schoolInfo?.organization
        } else {
            classInfo?.organization
        }

    companion object {
        val ARG_SCHOOL_ID = "arg_school_id"
        val ARG_CLASS_ID = "arg_class_id"

        val CODE_KICK = 0
        val CODE_BLOCK = 1
        val CODE_STOP_BLOCK = 2

        /**
         * @param schoolId ClassId is set to MxClass.INVALID_ID
         */
        fun get(schoolId: Long): BrowserContent {
            val f = SchoolMembersFragment()

            val args = Bundle()
            args.putLong(ARG_SCHOOL_ID, schoolId)
            f.arguments = args

            return f
        }

        fun getForClass(classId: Long): BrowserContent {
            val f = SchoolMembersFragment()

            val args = Bundle()
            args.putLong(ARG_CLASS_ID, classId)
            f.arguments = args

            return f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to INVALID_ID when arguments are missing or the key is absent.
        schoolId = arguments?.getLong(ARG_SCHOOL_ID, School.INVALID_ID) ?: School.INVALID_ID
        classId = arguments?.getLong(ARG_CLASS_ID, MxClass.INVALID_ID) ?: MxClass.INVALID_ID

        adapter = MembersAdapter(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onDestroy() {
        super.onDestroy()

        // After this reset isForSchool reads true again, whatever mode the fragment was in.
        schoolId = School.INVALID_ID
        classId = MxClass.INVALID_ID
        adapter = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.school_members_menu, menu)

        // Visible only in school mode for a role with admin right; schoolInfo is null at first, so
        // the item starts hidden until loadSchool calls invalidateOptionsMenu.
        menu.findItem(R.id.menu_invitations)?.isVisible = if (isForSchool) {
            (schoolInfo?.role?.hasAdminRight() == true)
        } else {
            false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.menu_invitations) {
            return super.onOptionsItemSelected(item)
        }

        // The item is only visible in school mode, so schoolId is the valid id here.
        browser?.openSchoolInvitations(schoolId)
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<FragmentSchoolUsersBinding>(inflater, R.layout.fragment_school_users, container, false)

        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        val animator = binding?.recyclerView?.itemAnimator
        // Turning off change animations stops rows from cross-fading each time the adapter
        // reloads.
        if (animator is SimpleItemAnimator) {
            animator.supportsChangeAnimations = false
        }

        // Stays on until the doFinally of loadSchool or loadClass clears it.
        binding?.refresh?.isRefreshing = true
        binding?.fab?.setOnClickListener {
            onFabClicked()
        }
        // Hidden until the loaded info shows the caller may add members.
        binding?.fab?.hide()
        binding?.filterText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Each edit pushes the full text; onStart throttles these before reloading.
                query.onNext(s?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // Runs before the role is known, so only the four base types and "All" are offered; it is
        // rebuilt after the info loads.
        updateSpinner()
        return binding?.root
    }

    override fun onStart() {
        super.onStart()

        if (isForSchool) {
            browser?.title = getString(R.string.school_members)
        } else {
            browser?.title = getString(R.string.class_members)
        }

        binding?.refresh?.setOnRefreshListener { load() }
        // Subscribed in onStart and tied to bag; throttleLast passes at most one value per 100 ms,
        // so quick spinner changes give one reload from the first page.
        userType.throttleLast(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { onTextUpdated() }.disposeBy(bag)
        // Same for typing: a burst of keystrokes within 100 ms causes one loadMore(0) with the
        // latest text.
        query.throttleLast(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { onTextUpdated() }.disposeBy(bag)

        load()
    }

    fun onTextUpdated() {
        loadMore(0)
    }

    private fun load() {
        // getAndSet returns the old value, so a second call while a load runs returns at once; the
        // doFinally blocks clear the flag.
        if (loading.getAndSet(true)) {
            return
        }

        if (isForSchool) {
            loadSchool()
        } else {
            loadClass()
        }
    }

    private fun loadClass() {
        binding?.refresh?.isRefreshing = true

        // doOnNext fills the header and role before the subscriber runs; doFinally runs after
        // success or error and always starts the first page.
        scm().getClass(classId).observeOn(AndroidSchedulers.mainThread()).doOnNext {
            im().loadClassIcon(binding?.icon, it.clazz)
            binding?.targetTitle?.text = it.clazz.name
            val role = it.totalRole

            if (role.hasAdminRight()) {
                binding?.fab?.show()
            }

            adapter?.myRole = it.totalRole
            adapter?.classRole = role

            classInfo = it

        }.observeOn(AndroidSchedulers.mainThread()).doFinally {
            loading.set(false)
            binding?.refresh?.isRefreshing = false
            // Runs even when getClass failed, so the list still loads with the current filters.
            loadMore(0)
        }.subscribe({
            adapter?.hasLoader = true

            // Rebuilt now that myRole is known, which may add BLOCKED to the spinner.
            updateSpinner()
        }, {
            adapter?.hasLoader = false
        }).disposeBy(bag)
    }

    fun kick(user: UserAndMember) {
        // Goes on only if the user is found in the adapter's list; otherwise returns silently.
        val userInfo = adapter?.members?.find(user) ?: return

        if (isForSchool) {
            browser?.setLoading(true)
            scm().leaveSchool(schoolId, user).observeOn(AndroidSchedulers.mainThread()).doFinally {
                browser?.setLoading(false)
            }.subscribe({
                // On success the row is dropped locally instead of refetching the list.
                adapter?.members?.remove(user)
                adapter?.reload()
            }, {
                showToast(it, getString(R.string.couldnt_leave_the_school))
            }).disposeBy(bag)
        } else {
            browser?.setLoading(true)
            scm().leaveClass(classId, user).observeOn(AndroidSchedulers.mainThread()).doFinally {
                browser?.setLoading(false)
            }.subscribe({
                adapter?.members?.remove(user)
                adapter?.reload()
            }, {
                showToast(it, getString(R.string.couldnt_leave_the_class))
            }).disposeBy(bag)
        }
    }

    private fun loadSchool() {
        binding?.refresh?.isRefreshing = true

        scm().getSchool(schoolId).observeOn(AndroidSchedulers.mainThread()).doOnNext {
            im().loadSchoolIcon(binding?.icon, it.school)

            binding?.targetTitle?.text = it.school.name
            val role = it.totalRole
            // The FAB shows only for admins of a school with no orgId; it is hidden explicitly in
            // every other case so a reload cannot leave it showing.
            if (role.hasAdminRight() && it.school.orgId == null) {
                binding?.fab?.show()
            } else {
                binding?.fab?.hide()
            }

            schoolInfo = it
            adapter?.myRole = role
        }.observeOn(AndroidSchedulers.mainThread()).doFinally {
            // Re-runs onCreateOptionsMenu now that schoolInfo and its role are known.
            activity?.invalidateOptionsMenu()
            loading.set(false)
            binding?.refresh?.isRefreshing = false
            loadMore(0)
        }.subscribe({
            updateSpinner()
            adapter?.hasLoader = true
        }, {
            adapter?.hasLoader = false
        }).disposeBy(bag)
    }

    private fun onFabClicked() {
        if (isForSchool) {
            browser?.openInviteMember(schoolId)
        } else {
            // Needs classInfo.school, so a tap before the class info loads does nothing.
            classInfo?.school?.let {
                browser?.openAddClassMember(it.id, classId)
            }
        }
    }

    fun updateRole(user: UserAndMember, newRole: UserType) {
        val userInfo = adapter?.members?.find(user) ?: return

        if (isForSchool) {
            // In school mode a list entry that is not a SchoolUserInfo, or has no schoolUser,
            // aborts silently.
            val casted = userInfo as? SchoolUserInfo ?: return
            // A copy with the new raw type is sent; the local entry changes only after the server
            // accepts it.
            val schoolUser = casted.schoolUser?.copy(userType = newRole.rawValue) ?: return

            browser?.setLoading(true)
            scm().updateSchoolMember(schoolId, schoolUser).observeOn(AndroidSchedulers.mainThread()).doFinally {
                browser?.setLoading(false)
            }.subscribe({
                casted.schoolUser = schoolUser
                // Removing and re-adding swaps the stale entry for the updated one.
                adapter?.members?.remove(user)
                adapter?.members?.add(casted)
                adapter?.reload()
            }, {
                showToast(it, getString(R.string.couldnt_update_school_members_role))
            }).disposeBy(bag)
        } else {
            // Class mode follows the same steps with ClassUserInfo and classUser.
            val casted = userInfo as? ClassUserInfo ?: return
            val classUser = casted.classUser?.copy(userType = newRole.rawValue) ?: return

            browser?.setLoading(true)
            scm().updateClassMember(classId, classUser).observeOn(AndroidSchedulers.mainThread()).doFinally {
                browser?.setLoading(false)
            }.subscribe({
                casted.classUser = classUser
                adapter?.members?.remove(user)
                adapter?.members?.add(casted)
                adapter?.reload()
            }, {
                showToast(it, getString(R.string.couldnt_update_class_members_role))
            }).disposeBy(bag)
        }
    }

    fun loadOlder() {
        // The next page starts at the count already held; with 60 members loaded, startIndex is
        // 60.
        loadMore(adapter?.members?.totalSize() ?: 0)
    }

    private fun loadMore(startIndex: Int) {
        if (isForSchool) {
            // GUEST here means no type filter, matching the spinner's "All" entry.
            val u = userType.value ?: UserType.GUEST
            val q = query.value ?: ""

            // Page size is 30; note the class call takes the user type before the index.
            scm().getSchoolMembers(schoolId, startIndex, 30, u, q).observeOn(AndroidSchedulers.mainThread()).subscribe({
                // A start of 0 means a new query, so the old rows are cleared only when the reply
                // arrives and stay visible while waiting.
                if (startIndex == 0) {
                    adapter?.members?.clear()
                }
                adapter?.members?.add(it)
                adapter?.reload()
                // A full page suggests more rows: 30 results keep the loader row, 12 remove it.
                adapter?.hasLoader = it.size >= 30
            }, {
                adapter?.hasLoader = false
                showToast(it, it.localizedMessage ?: "")
            }).disposeBy(bag)
        } else {
            val u = userType.value ?: UserType.GUEST
            val q = query.value ?: ""

            // Same paging for classes, with the same page size and clearing rule.
            scm().getClassMembers(classId, u, startIndex, 30, q).observeOn(AndroidSchedulers.mainThread()).subscribe({
                if (startIndex == 0) {
                    adapter?.members?.clear()
                }
                adapter?.members?.add(it)
                adapter?.reload()
                adapter?.hasLoader = it.size >= 30
            }, {
                adapter?.hasLoader = false
                showToast(it, it.localizedMessage ?: "")
            }).disposeBy(bag)
        }
    }

    private fun updateSpinner() {
        // The base types everyone may filter by; BLOCKED is appended only for callers with admin
        // right.
        val allowedUserTypes = arrayListOf(UserType.OWNER, UserType.ADMIN, UserType.MODERATOR, UserType.MEMBER)

        if (adapter?.myRole?.hasAdminRight() == true) {
            allowedUserTypes.add(UserType.BLOCKED)
        }

        val items = allowedUserTypes.map {
            it.toString()
        }.toMutableList()
        // "All" sits at position 0, so spinner position p maps to allowedUserTypes[p - 1];
        // position 3 gives MODERATOR.
        items.add(0, "All")

        // This local adapter shadows the field; it throws when the fragment has no activity.
        val adapter = ArrayAdapter<String>(activity
            ?: throw NullPointerException(), android.R.layout.simple_spinner_dropdown_item, items)
        binding?.spinnerUserType?.adapter = adapter

        binding?.spinnerUserType?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == 0) {
                    userType.onNext(UserType.GUEST)
                } else {
                    // getOrNull drops a position outside the list instead of throwing.
                    allowedUserTypes.getOrNull(position - 1)?.let {
                        userType.onNext(it)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                userType.onNext(UserType.GUEST)
            }
        }
    }

    /**
     * True before the info loads and always true for admins; otherwise the config flag decides,
     * and a missing config gives false.
     */
    internal fun canViewOtherMembers(): Boolean {
        return if (isForSchool) {
            val school = schoolInfo ?: return true

            if (school.totalRole?.hasAdminRight() == true) {
                true
            } else {
                school.config?.allowToViewOtherSchoolMembers ?: false
            }
        } else {
            val clazz = classInfo ?: return true

            if (clazz.totalRole?.hasAdminRight() == true) {
                true
            } else {
                clazz.totalConfig?.canViewOtherMembers() ?: false
            }
        }
    }
}
