/*
 * Shows a list of classes in one of three modes chosen from the fragment arguments: the user's own
 * classes, the classes of one school, or results fed in by a parent SearchFragment. Arguments are
 * read in onCreate, the binding and adapter are wired in onCreateView, and onStart sets the title
 * and calls load, which sends control to one loader per mode. The two network loaders share the
 * loading flag, so a request made while another is in flight is dropped. On a load failure a toast
 * is shown and the browser goes back.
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
import com.ralvomex.managers.AccountManager
import com.ralvomex.models.school.ClassInfo
import com.ralvomex.models.school.School
import com.ralvomex.models.school.SchoolInfo
import com.ralvomex.models.school.UserType
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.search.SearchFragment
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class ClassListFragment : BrowserContent() {

    /**
     * Left at INVALID_ID, this selects the my-classes mode (see showMyClasses).
     */
    private var schoolId = School.INVALID_ID
    /**
     * Set from getSchool before the classes are fetched; canCreateClass reads its role.
     */
    private var school: SchoolInfo? = null
    private var adapter: ClassesAdapter? = null
    var binding: FragmentRefreshFabRecyclerBinding? = null
    private var forSearch = false

    val isForSearch: Boolean
        get() = forSearch

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ClassesAdapter(this)
        // A missing arguments bundle or key falls back to INVALID_ID, which means my-classes mode.
        schoolId = arguments?.getLong(SCHOOL_ID_KEY, School.INVALID_ID) ?: School.INVALID_ID
        forSearch = arguments?.getBoolean(FOR_SEARCH_KEY, false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refresh_fab_recycler, container, false)
        binding?.run {
            recyclerView?.adapter = adapter
            recyclerView?.layoutManager = LinearLayoutManager(context)
            noDataMessage = getString(R.string.no_class_message)
            noDataImage = R.drawable.no_class_logo
            (recyclerView?.itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
            // Search results come from the parent, so pull-to-refresh is off; otherwise the
            // spinner shows until a loader's doAfterTerminate clears it.
            if (isForSearch) {
                refresh?.isEnabled = false
            } else {
                refresh?.isRefreshing = true
            }
            // Hidden by default; only a loader shows it when adding or creating a class is
            // allowed.
            fab?.hide()
        }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        if (showMyClasses()) {
            browser?.title = getString(R.string.my_classess)
        } else {
            browser?.title = getString(R.string.class_list)
        }
        binding?.run {
            // Passes force = true, which only loadMyClass forwards to getMyClasses; the school
            // loader has no such flag.
            refresh?.setOnRefreshListener {
                load(true)
            }
        }
        // Runs on every onStart, so coming back to this screen reloads the list or subscribes to
        // the search results again.
        load()
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
        schoolId = School.INVALID_ID
        school = null
        forSearch = false
    }

    override fun onBarTap() {
        binding?.recyclerView?.smoothScrollToPosition(0)
    }

    private fun canCreateClass(): Boolean {
        // With no school loaded yet, or no role, creating is not allowed.
        val role = school?.role ?: return false
        return role == UserType.ADMIN || role == UserType.OWNER
    }

    private fun load(force: Boolean = false) {
        when {
            isForSearch -> watchSearchResults()
            showMyClasses() -> loadMyClass(force)
            else -> loadSchoolClass()
        }
    }

    private fun loadMyClass(force: Boolean = false) {
        // getAndSet returns the previous value, so a second call returns early; doAfterTerminate
        // clears the flag after either success or error.
        if (loading.getAndSet(true)) return
        scm()
                .getMyClasses(force)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    loading.set(false)
                    binding?.refresh?.isRefreshing = false
                }
                .subscribe(Consumer {
                    val org = orm().getCurrentOrg()
                    // Only the classes of the current organization are listed
                    adapter?.classes = it.filter { it.clazz.orgId == org?.id }
                    // The empty-data overlay shows when the list is empty or the adapter is gone.
                    binding?.showOverlay = adapter?.classes?.isEmpty() ?: true
                    adapter?.notifyDataSetChanged()
                }, Consumer {
            showToast(it, getString(R.string.couldnt_get_classes))
            browser?.onBackPressed()
        })
                .disposeBy(bag)

        // Without a current organization the user may add a class directly
        if (orm().getCurrentOrg() == null) {
            // This runs right after subscribing and does not wait for the classes to arrive.
            binding?.fab?.show()
            binding?.fab?.setOnClickListener {
                openAddClassFragment()
            }
        }
    }

    private fun loadSchoolClass() {
        if (loading.getAndSet(true)) return
        scm()
                .getSchool(schoolId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(Consumer {
                    // Runs before flatMap, so the FAB is decided from the school's role before its
                    // classes are requested.
                    school = it
                    if (canCreateClass()) {
                        binding?.fab?.show()
                        binding?.fab?.setOnClickListener {
                            browser?.openCreateClass(schoolId)
                        }
                    }
                })
                .flatMap(io.reactivex.functions.Function {
                    // Each emitted school triggers a new request for that school's classes.
                    scm().getSchoolClasses(schoolId)
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    loading.set(false)
                    binding?.refresh?.isRefreshing = false
                }
                .subscribe(Consumer {
                    adapter?.classes = it
                    binding?.showOverlay = adapter?.classes?.isEmpty() ?: true
                    adapter?.notifyDataSetChanged()
                }, Consumer {
            showToast(it, getString(R.string.couldnt_get_classes))
            browser?.onBackPressed()
        })
                .disposeBy(bag)
    }

    private fun openAddClassFragment() {
        // The request code is handed to the dialog together with this fragment as its target.
        val addClass = AddClassDialogFragment.newInstance(this, CODE_ADD_CLASS)
        fragmentManager?.let { addClass.show(it, "add class") }
    }

    private fun showMyClasses(): Boolean {
        // Example: get(5) stores 5 and picks the school list, while forMyClass stores nothing and
        // picks the user's classes.
        return schoolId == School.INVALID_ID
    }

    private fun watchSearchResults() {
        // Outside a SearchFragment nothing is subscribed, so the list stays empty.
        val searchFragment = parentFragment as? SearchFragment ?: return
        searchFragment
                .getClasses()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // Each raw search result is wrapped in a ClassInfo before it goes to the
                    // adapter.
                    adapter?.let { adapter ->
                        val infos = mutableListOf<ClassInfo>()
                        it.forEach {
                            infos.add(ClassInfo(it))
                        }
                        adapter.classes = infos
                    }
                    adapter?.notifyDataSetChanged()
                }, Consumer<Throwable> {
                })
                .disposeBy(bag)
    }

    companion object {
        val SCHOOL_ID_KEY = "school_id_key"
        val FOR_SEARCH_KEY = "for_search_key"

        val CODE_ADD_CLASS = 300

        fun get(schoolId: Long): BrowserContent {
            val classesFragment = ClassListFragment()
            val args = Bundle()
            args.putLong(SCHOOL_ID_KEY, schoolId)
            classesFragment.arguments = args
            return classesFragment
        }

        val forMyClass: BrowserContent
            get() {
                // Admin members get MyClassForAdminFragment; with no member or a non-admin member,
                // a plain ClassListFragment with no arguments opens in my-classes mode.
                return AccountManager.get().managers().orgManager.currentOrgMember.member()?.let {
                    if (it.isAdminAccount)
                        MyClassForAdminFragment()
                    else ClassListFragment()
                } ?: ClassListFragment()
            }

        /**
         * schoolId stays INVALID_ID here too, but load checks isForSearch first, so search mode
         * wins.
         */
        fun getForSearchResults(): BrowserContent {
            val classesFragment = ClassListFragment()
            val args = Bundle()
            args.putBoolean(FOR_SEARCH_KEY, true)
            classesFragment.arguments = args
            return classesFragment
        }
    }
}
