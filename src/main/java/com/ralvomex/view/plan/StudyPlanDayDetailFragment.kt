/*
 * Shows one day (or period) of a study plan as a list: one row for each content part of the plan's
 * book that has an entry on that day, with its memory type and progress. One factory opens your
 * own plan by id. The other opens a class member's task plan. onCreate reads the arguments back,
 * and each onStart calls load, which picks the path by whether classId is valid. Both paths chain
 * reactive calls that fill plan, planLog, book and ms in that order. generateDataset then joins
 * those four fields, and the result replaces dataset and refreshes the adapter on the main thread.
 */
package com.ralvomex.view.plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.LongSparseArray
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvomex.R
import com.ralvomex.databinding.FragmentMemoryStateBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookWithContents
import com.ralvomex.models.memory.MemoryStateForContent
import com.ralvomex.models.memory.MemoryType
import com.ralvomex.models.memory.MemoryTypeUtil
import com.ralvomex.models.plan.StudyPlan
import com.ralvomex.models.plan.StudyPlanDayEntryInfo
import com.ralvomex.models.plan.StudyPlanDayWithLogInfo
import com.ralvomex.models.plan.StudyPlanInfo
import com.ralvomex.models.school.ClassTask
import com.ralvomex.models.school.MxClass
import com.ralvomex.view.browser.BrowserContent
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class StudyPlanDayDetailFragment : BrowserContent() {

    /**
     * Argument keys shared by the factory methods, which write the Bundle, and onCreate, which
     * reads it; a key changed on one side only silently falls back to the defaults in onCreate.
     */
    companion object {
        @JvmField
        var PLAN_ID: String = "planId"

        @JvmField
        var DAY_NUMBER: String = "dayNumber"

        @JvmField
        var SHOW_MEMORY: String = "showMemory"

        @JvmField
        var USER_ID: String = "userId"

        @JvmField
        var CLASS_ID: String = "classId"

        @JvmField
        var TASK_ID: String = "taskId"

        /**
         * Own-plan mode: no CLASS_ID is stored, so classId stays MxClass.INVALID_ID and load takes
         * the loadForMyself path.
         */
        fun get(planId: Long, dayNumber: Int, showMemory: Boolean = true): BrowserContent {
            return StudyPlanDayDetailFragment().apply {
                arguments = Bundle().apply {
                    putLong(PLAN_ID, planId)
                    putInt(DAY_NUMBER, dayNumber)
                    putBoolean(SHOW_MEMORY, showMemory)
                }
            }
        }

        /**
         * Class-member mode: no PLAN_ID or SHOW_MEMORY is stored, so planId stays invalid and
         * showMemory defaults to true in onCreate.
         */
        fun get(
            classId: Long,
            taskId: Long,
            userId: Long,
            dayNumber: Int
        ): BrowserContent {
            return StudyPlanDayDetailFragment().apply {
                arguments = Bundle().apply {
                    putLong(USER_ID, userId)
                    putLong(CLASS_ID, classId)
                    putLong(TASK_ID, taskId)
                    putInt(DAY_NUMBER, dayNumber)
                }
            }
        }
    }

    private var binding: FragmentMemoryStateBinding? = null

    /**
     * Created in onCreate and cleared in onDestroy; later calls go through ?. so a load that
     * finishes after destruction updates nothing.
     */
    private var adapter: StudyLogEntriesAdapter? = null

    private var planId = StudyPlan.INVALID_ID

    private var dayNumber = 0

    private var showMemory = true

    /**
     * plan, planLog, book and ms are filled one after another by the load chain and read together
     * by generateDataset.
     */
    private var plan: StudyPlanInfo? = null

    private var planLog: StudyPlanDayWithLogInfo? = null
    internal var book: BookWithContents? = null
    internal var ms: List<MemoryStateForContent> = emptyList()

    internal var userId = StudyPlan.INVALID_ID
    internal var classId = MxClass.INVALID_ID
    internal var taskId = ClassTask.INVALID_ID

    /**
     * Rows for the list, replaced as a whole on each successful load; loadForMyself skips
     * reloading while it is non-empty.
     */
    internal var dataset: List<Data> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments may be null when the fragment is built without a factory, so every read has a
        // fallback default.
        planId =
            arguments?.getLong(PLAN_ID, StudyPlan.INVALID_ID) ?: StudyPlan.INVALID_ID
        dayNumber = arguments?.getInt(DAY_NUMBER, 0) ?: 0
        showMemory = arguments?.getBoolean(SHOW_MEMORY, true) ?: true

        userId = arguments?.getLong(USER_ID, -1L) ?: -1L
        classId = arguments?.getLong(CLASS_ID, MxClass.INVALID_ID) ?: MxClass.INVALID_ID
        taskId = arguments?.getLong(TASK_ID, ClassTask.INVALID_ID) ?: ClassTask.INVALID_ID

        // Built here, before onCreateView, so the view can attach an existing adapter; it also
        // gets the showMemory flag.
        adapter = StudyLogEntriesAdapter(this, showMemory)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment's container adds the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_memory_state, container,
            false
        )
        binding?.apply {
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(context)
            // Row changes never resize the RecyclerView itself, so it can skip layout passes on
            // adapter updates.
            recyclerView.setHasFixedSize(true)
            scroller.setRecyclerView(recyclerView)
        }

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
    }

    override fun onStart() {
        super.onStart()

        // dayNumber is zero-based, so day 0 shows as 1; this period wording is shown before
        // loading and may become day wording once the plan is known.
        browser?.setTitle(getString(R.string.period_number, dayNumber + 1))
        // Runs on every start; loadForMyself returns early if dataset is filled, but loadForClass
        // fetches again each time.
        load()
    }

    /**
     * Returns an empty list if the book or day log is missing or no memory states exist. Otherwise
     * it builds a lookup of today's entries by edge id, then the memory type and progress of those
     * edges, then walks the book's active contents in order.
     */
    private fun generateDataset(): List<Data> {
        val book = book ?: return emptyList()
        val planLog = planLog ?: return emptyList()
        if (ms.isEmpty()) return emptyList()

        // Plan entries of this day, keyed by edge id
        val entries = run {
            val e = LongSparseArray<StudyPlanDayEntryInfo>()
            planLog.entries.forEach { entry ->
                e.put(entry.info.edgeId, entry)
            }
            return@run e
        }

        // Memory type and progress of the edges that are part of this day
        val memoryStates = run {
            // Only edges that have an entry today are stored; if several parts report the same
            // edge id, the last put wins.
            val ms = LongSparseArray<Pair<MemoryType, Int?>>()
            this.ms.forEach { ms_ ->

                ms_.pair?.let { pair ->
                    if (entries.containsKey(pair.edge.edgeId)) {
                        ms.put(
                            pair.edge.edgeId,
                            Pair(
                                ms_.memoryType,
                                pair.progress()
                            )
                        )
                    }
                }

                // Edges and nodes are paired by position, and zip stops at the shorter list. Type
                // and progress come from MemoryTypeUtil for each edge and node pair rather than
                // from a stored value.
                ms_.sentence?.let { pair ->
                    pair.edges.zip(pair.nodes).forEach {
                        val edge = it.first
                        val node = it.second
                        if (entries.containsKey(edge.edgeId)) {
                            ms.put(
                                edge.edgeId,
                                Pair(
                                    MemoryTypeUtil.getMemoryType(edge, node),
                                    MemoryTypeUtil.getProgress(edge, node)
                                )
                            )
                        }
                    }
                }

                ms_.question?.let { pair ->
                    if (entries.containsKey(pair.edge.edgeId)) {
                        ms.put(
                            pair.edge.edgeId,
                            Pair(
                                pair.memoryType,
                                pair.progress()
                            )
                        )
                    }
                }

                ms_.dictation?.let { pair ->
                    if (entries.containsKey(pair.edge.edgeId)) {
                        ms.put(
                            pair.edge.edgeId,
                            Pair(
                                pair.memoryType,
                                pair.progress
                            )
                        )
                    }
                }

                ms_.speaking?.let { pair ->
                    if (entries.containsKey(pair.edge.edgeId)) {
                        ms.put(
                            pair.edge.edgeId,
                            Pair(
                                pair.memoryType,
                                pair.getProgress()
                            )
                        )
                    }
                }

                ms_.formula?.let { pair ->
                    if (entries.containsKey(pair.edge.edgeId)) {
                        ms.put(
                            pair.edge.edgeId,
                            Pair(
                                pair.memoryType,
                                pair.progress
                            )
                        )
                    }
                }
            }

            return@run ms
        }

        // For each content, rows come in this order: pair, then each sentence node, then question,
        // dictation, speaking and formula. A part becomes a row only when its edge has an entry
        // today. An edge with no memory state gets MemoryType.UNKNOWN and progress 0.
        return book.activeContents
            .flatMap { c ->
                (listOfNotNull(
                    c.pair?.let { io ->
                        entries.get(io.edge.id)?.let { entry: StudyPlanDayEntryInfo ->
                            val ms = memoryStates.get(io.edge.id) ?: Pair(MemoryType.UNKNOWN, 0)
                            // nodeIndex is 0 for single-edge parts; only sentence rows use other
                            // values.
                            Data(
                                content = c,
                                edgeId = io.edge.id,
                                entry = entry,
                                nodeIndex = 0,
                                memoryType = ms.first,
                                progress = ms.second!!
                            )
                        }
                    }
                ) + c.sentence?.let { sentence ->
                    sentence.nodes.mapIndexed { i, io ->
                        entries.get(io.edge.id)?.let { entry: StudyPlanDayEntryInfo ->
                            val ms = memoryStates.get(io.edge.id) ?: Pair(MemoryType.UNKNOWN, 0)
                            // i is the node's position in sentence.nodes. With three nodes where
                            // only the second has an entry, one row with nodeIndex 1 is produced
                            // and the nulls are dropped by filterNotNull.
                            Data(
                                content = c,
                                edgeId = io.edge.id,
                                entry = entry,
                                nodeIndex = i,
                                memoryType = ms.first,
                                progress = ms.second!!
                            )
                        }
                    }
                }.orEmpty() + listOfNotNull(
                    c.question?.let { io ->
                        entries.get(io.edge.id)?.let { entry: StudyPlanDayEntryInfo ->
                            val ms = memoryStates.get(io.edge.id) ?: Pair(MemoryType.UNKNOWN, 0)
                            Data(
                                content = c,
                                edgeId = io.edge.id,
                                entry = entry,
                                nodeIndex = 0,
                                memoryType = ms.first,
                                progress = ms.second!!
                            )
                        }
                    },
                    c.dictation?.let { io ->
                        entries.get(io.edge.id)?.let { entry: StudyPlanDayEntryInfo ->
                            val ms = memoryStates.get(io.edge.id) ?: Pair(MemoryType.UNKNOWN, 0)
                            Data(
                                content = c,
                                edgeId = io.edge.id,
                                entry = entry,
                                nodeIndex = 0,
                                memoryType = ms.first,
                                progress = ms.second!!
                            )
                        }
                    },
                    c.speaking?.let { io ->
                        entries.get(io.edge.id)?.let { entry: StudyPlanDayEntryInfo ->
                            val ms = memoryStates.get(io.edge.id) ?: Pair(MemoryType.UNKNOWN, 0)
                            Data(
                                content = c,
                                edgeId = io.edge.id,
                                entry = entry,
                                nodeIndex = 0,
                                memoryType = ms.first,
                                progress = ms.second!!
                            )
                        }
                    },
                    c.formula?.let { io ->
                        entries.get(io.edge.id)?.let { entry: StudyPlanDayEntryInfo ->
                            val ms = memoryStates.get(io.edge.id) ?: Pair(MemoryType.UNKNOWN, 0)
                            Data(
                                content = c,
                                edgeId = io.edge.id,
                                entry = entry,
                                nodeIndex = 0,
                                memoryType = ms.first,
                                progress = ms.second!!
                            )
                        }
                    }
                )).filterNotNull()
            }.toList()
    }

    /**
     * Class mode is chosen only by a valid classId; userId and taskId are not checked here.
     */
    private fun isForClassMember() = classId != MxClass.INVALID_ID

    /**
     * forceLoad reaches only loadForMyself; the class path ignores it.
     */
    private fun load(forceLoad: Boolean = false) {
        if (isForClassMember()) return loadForClass()
        else return loadForMyself(forceLoad)
    }

    private fun loadForMyself(forceLoad: Boolean = false) {
        // Returns without fetching when rows already exist, unless forced.
        if (!forceLoad && dataset.isNotEmpty()) return
        // getAndSet makes a call made while a load is running a no-op; doAfterTerminate clears the
        // flag on success or error.
        if (loading.getAndSet(true)) return
        browser?.setLoading(true)

        // sync follows forceLoad, so a forced load asks the plan source to sync. The subscription
        // is added to bag, so it is disposed together with that bag.
        spm()
            .getStudyPlan(planId = planId, sync = forceLoad)
            .doOnNext { plan = it }
            .flatMap {
                spm().getStudyPlanLogInfo(
                    planId = planId,
                    dayNumber = dayNumber
                )
            }
            .doOnNext { planLog = it }
            .flatMap {
                // Throwing inside flatMap ends the chain with an error, which goes to the error
                // callback and shows couldnt_get_the_plan.
                if (plan?.book == null) throw Exception("Cannot get the book.")
                bm().getBook(id = plan?.book?.id ?: Book.INVALID_ID)
            }
            .doOnNext { book = it }
            .flatMap { mm().getForBook(it) }
            .doOnNext { ms = it }
            .map { generateDataset() }
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { loading.set(false); browser?.setLoading(false) }
            .subscribe({ dataset ->
                if (plan?.studyPlan?.isDailyPlan() == true) {
                    // Daily plans use day wording; other plans keep period wording. Both use
                    // dayNumber + 1.
                    browser?.setTitle(getString(R.string.day_number, dayNumber + 1))
                } else {
                    browser?.setTitle(getString(R.string.period_number, dayNumber + 1))
                }

                // The new list is assigned before notifyDataSetChanged so the refresh reads the
                // new rows.
                this@StudyPlanDayDetailFragment.dataset = dataset
                adapter?.notifyDataSetChanged()
            }, { error ->
                val message = getString(R.string.couldnt_get_the_plan)
                showError(error, message, "")
            }).disposeBy(bag)
    }

    /**
     * Takes no forceLoad and does not check dataset, so each start fetches fresh data while no
     * load is running.
     */
    private fun loadForClass() {
        if (loading.getAndSet(true)) return
        browser?.setLoading(true)

        scm()
            .getTaskStudyPlanInfo(
                classId = classId,
                taskId = taskId,
                userId = userId
            )
            .doOnNext { plan = it }
            .flatMap {
                // The task's day log is fetched for dayNumber, the same zero-based index used in
                // the title.
                scm().getTaskStudyPlanDayLog(
                    classId = classId,
                    taskId = taskId,
                    userId = userId,
                    day = dayNumber
                )
            }
            .doOnNext { planLog = it }
            .flatMap {
                // The task's memory states are later mapped over the loaded book's contents into
                // the per-content list that generateDataset expects, so the book must be set
                // first.
                if (plan?.book == null) throw Exception("Cannot get the book.")
                bm().getBook(id = plan?.book?.id ?: Book.INVALID_ID)
            }
            .doOnNext { book = it }
            .flatMap { scm().getMemoryStatesForTask(classId, userId, taskId) }
            .map { it.get(book?.getContents().orEmpty()) }
            .doOnNext { ms = it }
            .map { generateDataset() }
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { loading.set(false); browser?.setLoading(false) }
            .subscribe({ dataset ->
                if (plan?.studyPlan?.isDailyPlan() == true) {
                    // Same title rule as the own-plan path.
                    browser?.setTitle(getString(R.string.day_number, dayNumber + 1))
                } else {
                    browser?.setTitle(getString(R.string.period_number, dayNumber + 1))
                }

                // As in loadForMyself, rows are replaced wholesale and then the adapter is
                // notified.
                this@StudyPlanDayDetailFragment.dataset = dataset
                adapter?.notifyDataSetChanged()
            }, { error ->
                val message = getString(R.string.couldnt_get_the_plan)
                showError(error, message, "")
            }).disposeBy(bag)
    }
}
