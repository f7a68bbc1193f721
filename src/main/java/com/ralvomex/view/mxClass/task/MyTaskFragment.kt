/*
 * Shows the user's classes and their tasks in a tabbed pager, with a text filter, a "show classes
 * with no tasks" checkbox and a row of organization suggestions. When the fragment starts and
 * whenever the current organization changes, loadMyClasses fetches classes and organizations.
 * Loaded classes are kept in classInfoList, and update() rebuilds the pager tabs from them. The
 * pages read their tasks back through getTasks(position), and the query subject is shared by
 * update() and getTasks().
 */
package com.ralvomex.view.mxClass.task

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvomex.R
import com.ralvomex.databinding.FragmentMyTasksBinding
import com.ralvomex.models.school.ClassInfo
import com.ralvomex.models.school.TaskAndClass
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class MyTaskFragment : BrowserContent() {

    private var binding: FragmentMyTasksBinding? = null

    private var classInfoList: List<ClassInfo> = emptyList()

    private var pagerAdapter: TaskFragmentPagerAdapter? = null
    private var suggestionAdapter: OrgSuggestionAdapter? = null

    /**
     * Emits true after each update() so that listeners can refresh from getTasks().
     */
    val updated: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Starts as an empty string, so update() and getTasks() always have a query value to read.
     */
    private val query = BehaviorSubject.createDefault("")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pagerAdapter = TaskFragmentPagerAdapter(childFragmentManager)
        suggestionAdapter = OrgSuggestionAdapter(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the pager adapter is released here; the suggestion adapter keeps its reference.
        pagerAdapter = null
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_tasks, container, false)
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
        binding?.viewPager?.adapter = pagerAdapter
        binding?.openSettingsButton?.setOnClickListener {
            // Flips the bound flag that shows or hides the settings panel.
            binding?.let { it.settingsOpened = !it.settingsOpened }
        }
        LinearLayoutManager(context).run {
            setOrientation(LinearLayoutManager.HORIZONTAL)
            binding?.recyclerView?.layoutManager = this
        }
        binding?.recyclerView?.adapter = suggestionAdapter
        binding?.checkboxShowClassesWithNoTasks?.setOnCheckedChangeListener { _, _ ->
            update()
        }
        binding?.query?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val text = editable?.toString() ?: ""
                query.onNext(text)
            }
        })
        binding?.reloadButton?.setOnClickListener {
            loadMyClasses(true)
        }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()

        browser?.setTitle(getString(R.string.my_tasks))
        // Classes are loaded whether the user lookup succeeds or fails.
        am().getUserOrTryLogin()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    load()
                }, {
                    load()
                })
                .disposeBy(bag)
        // throttleLast emits only the newest query at the end of each 200 ms window, so fast
        // typing causes one update() per window. Because the subject replays "", one update also
        // runs shortly after start.
        query.throttleLast(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                     update()
                }, { _ ->
                })
                .disposeBy(bag)
        orm().currentOrgChanged
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    load()
                    // Swaps in a fresh instance of this fragment with a flip animation after
                    // starting a load for the new organization.
                    activity?.runOnUiThread {
                        startCardFlipAnimation()
                    }
                }, { _ ->
                })
                .disposeBy(bag)
    }

    private fun load(reload: Boolean = false) {
        loadMyClasses(reload)
    }

    private fun setLoading(loading: Boolean) {
        // The spinner is shown only while nothing has loaded yet, so a reload keeps the current
        // list visible.
        binding?.loading = loading && classInfoList.isEmpty()
    }

    private fun shouldShowOrgSuggestion(): Boolean {
        // True only when no organization is selected, no class has tasks and the suggestion list
        // is non-empty. A null dataset counts as false.
        return orm().getCurrentOrg() == null
                && classInfoList.filter { it.tasks.isNotEmpty() }.isEmpty()
                && suggestionAdapter?.dataset?.isNotEmpty() ?: false
    }

    fun startCardFlipAnimation() {
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        fragmentManager?.beginTransaction()?.apply {
            setCustomAnimations(R.anim.card_flip_right_in, R.anim.card_flip_right_out,
                    R.anim.card_flip_left_in, R.anim.card_flip_left_out)
            // Replaces whatever occupies R.id.fragment, and the custom animations also cover going
            // back.
            replace(R.id.fragment, MyTaskFragment.get())
            commit()
        }
    }

    private fun update() {
        val filteredClassList =
                if (binding?.checkboxShowClassesWithNoTasks?.isChecked == true)
                    classInfoList
                else (query.value ?: "").let { queryText ->
                    classInfoList.filter {
                        if (queryText.isEmpty()) it.tasks.isNotEmpty()
                        else it.tasks.any { task ->
                            task.book.name.contains(queryText)
                        }
                    }
                }
        pagerAdapter?.classList = ArrayList(filteredClassList.map { it.clazz })
        // An extra "all" tab is added only when more than one class remains, which shifts the
        // class tabs by one as getTasks expects.
        pagerAdapter?.hasAll = filteredClassList.size > 1
        pagerAdapter?.notifyDataSetChanged()
        updated.onNext(true)
    }

    fun getTasks(position: Int): List<TaskAndClass> {
        // With the "all" tab at position 0, class tabs are shifted by one
        val clazz = pagerAdapter?.let { adapter ->
            if (adapter.hasAll) {
                // Example: with hasAll set, position 2 maps to classList[1]. Position 0 or an
                // out-of-range position gives null, which collects tasks from every class.
                if (position == 0) null
                else adapter.classList?.getOrNull(position - 1)
            } else adapter.classList?.getOrNull(position)
        }

        val list = ArrayList<TaskAndClass>()

        if (clazz != null) {
            // The class is matched by id against the full list, so the checkbox and the class
            // filter from update() do not apply here.
            classInfoList
                    .firstOrNull {
                        it.clazz.id == clazz.id
                    }?.let { info ->
                        list.addAll(info.tasks.map {
                            TaskAndClass(task = it, clazz = info)
                        })
                    }
        } else classInfoList.forEach { info ->
            list.addAll(info.tasks.map {
                TaskAndClass(task = it, clazz = info)
            })
        }
        // The query is applied again per task, so a class page lists only tasks whose book name
        // matches.
        return list
                .filter { query.value?.let { q ->
                    q.isEmpty() || it.task.book.name.contains(q)
                } ?: true }
    }

    fun loadMyClasses(
            reload: Boolean
    ) {
        // If a load is already running, getAndSet returns true and this call does nothing. The
        // flag is cleared in doAfterTerminate after either success or error.
        if (loading.getAndSet(true)) return
        setLoading(true)
        scm()
                .getMyClasses(reload)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    loading.set(false)
                    setLoading(false)
                }
                .subscribe(Consumer { classInfos ->
                    val org = orm().getCurrentOrg()
                    classInfoList = classInfos.filter {
                        // Keeps only classes of the current organization. When there is none,
                        // org?.id is null and only classes with a null orgId remain.
                        it.clazz.orgId == org?.id
                    }
                    binding?.showOverlay = classInfoList.filter {
                        it.tasks.isNotEmpty()
                    }.isEmpty()
                    binding?.showOrgSuggestion = shouldShowOrgSuggestion()
                    update()
                }, Consumer { error ->
                    showToast(error, getString(R.string.couldnt_get_tasks))
                    // A failed load shows a toast and then leaves this screen.
                    browser?.onBackPressed()
                })
                .disposeBy(bag)
        // Loaded independently of the class request and not guarded by the loading flag. The
        // suggestion visibility is recomputed only when this stream completes.
        orm().getMyOrgs()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { organizations ->
                    suggestionAdapter?.let { adapter ->
                        adapter.setDataset(ArrayList(organizations.map { it.info }))
                    }
                }, Consumer {
                    suggestionAdapter?.setDataset(null)
                }, Action {
                    binding?.showOrgSuggestion = shouldShowOrgSuggestion()
                })
                .disposeBy(bag)
    }

    companion object {

        fun get(): BrowserContent { return MyTaskFragment() }
    }
}
