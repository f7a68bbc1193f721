/*
 * Shows the end-of-study result screen. On start it loads the book named by the host StudyActivity
 * and computes stats and task info off the main thread. On the main thread it then updates
 * study-plan progress, stores the session state and fills a StudyResultAdapter. The adapter is
 * created in onCreate, so its state outlives view recreation. A non-null adapter.state marks the
 * results as already loaded; later onStart calls only repeat the scholarship check and the
 * review-prompt check. The End button reads shouldShowReviewRequestDialog, which is set
 * asynchronously after loading, to decide whether to run the store review flow before calling
 * onEnd.
 */
package com.ralvomex.view.study

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.ralvomex.R
import com.ralvomex.databinding.FragmentStudyEndBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookWithContents
import com.ralvomex.models.plan.StudyPlanDayWithLogInfo
import com.ralvomex.models.plan.StudyPlanInfo
import com.ralvomex.models.plan.StudyPlanProgressDayStatus
import com.ralvomex.models.scholarship.StudyResultForScholarship
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.MxSchedulers
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Delegating to PikkelDelegate lets properties declared with state(...) be written to and read
 * back from the saved-instance Bundle.
 */
class StudyResultFragment : MxFragment(), Pikkel by PikkelDelegate() {

    /**
     * Kept in the saved state, so a recreated fragment does not send the scholarship request a
     * second time.
     */
    private var scholarshipCheckRequested by state(false)

    interface Listener {
        fun onAgain()
        fun onEnd()
    }

    private var adapter: StudyResultAdapter? = null

    private var binding: FragmentStudyEndBinding? = null

    /**
     * Null until checkShouldShowReviewRequestDialog gets an answer. Null and false both make the
     * End button call onEnd directly.
     */
    private var shouldShowReviewRequestDialog : Boolean?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any state(...) property is read, otherwise scholarshipCheckRequested
        // would have its default value.
        restoreInstanceState(savedInstanceState)
        adapter = StudyResultAdapter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_study_end, container, false)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        binding?.recyclerView?.adapter = adapter
        binding?.buttonAgain?.setOnClickListener { (activity as? StudyActivity)?.onAgain() }

        binding?.buttonEnd?.setOnClickListener {
            // The review flow runs only on an explicit true. While the check is still pending, the
            // end is immediate.
            if(shouldShowReviewRequestDialog == true){
                activity?.also { activity ->
                    val reviewManager = arrm().getPlayStoreReviewManager(activity)
                    // If the review request fails, the session still ends, through the else
                    // branch.
                    reviewManager.requestReviewFlow().addOnCompleteListener { reviewTask ->
                        if(reviewTask.isSuccessful()) {
                            // The review is recorded through arrm().update(true) before the flow
                            // is launched, so it is stored even if launching fails.
                            arrm().update(true)
                            // finishTask is not inspected, so onEnd runs whether or not the review
                            // flow succeeded.
                            reviewManager.launchReviewFlow(activity, reviewTask.getResult()).addOnCompleteListener { finishTask ->
                                (activity as? StudyActivity)?.onEnd()
                            }
                        } else {
                            (activity as? StudyActivity)?.onEnd()
                        }
                    }
                } ?: (activity as? StudyActivity)?.onEnd()
            } else {
                (activity as? StudyActivity)?.onEnd()
            }}
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
    }

    override fun onStart() {
        super.onStart()

        val book_id = (activity as? StudyActivity)?.mBookId
        if (book_id == null) {
            showError(getString(R.string.couldnt_get_the_book), "")
            return
        }

        // A null adapter state means results were never loaded for this adapter; otherwise only
        // the checks in the else branch repeat.
        if (adapter?.state == null) {
            // Captured inside map so the subscriber can pass the loaded book to
            // checkCurrentDayPlanEnd.
            var book: BookWithContents? = null
            bm().getBook(book_id)
                    .observeOn(MxSchedulers.concurrent)
                    .map {
                        book = it
                        Pair(mm().getStatForBook(it),
                                bm().getTaskWithPlanForBook(book_id, orm().getCurrentOrg()?.id)) }
                    .doOnNext {
                        // Side effects run on the concurrent scheduler after the pair is built,
                        // before the switch to the main thread.
                        mm().update()
                        bsm().updateLastStudyEnd(book_id)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ (stat, classTask_info) ->
                        (activity as? StudyActivity)?.mState?.let { state ->
                            if (adapter?.state == null) {
                                state.planInfo?.let {
                                    // Reads the plan log for the current plan day synchronously.
                                    // When there is no log, the previous progress is 0 and the
                                    // plan-end check is skipped.
                                    val logInfo = spm().getStudyPlanLogInfoSync(state.planId, it.dayNumber)
                                    val prevNormalizedProgress = logInfo?.normalizedProgress ?: 0
                                    book?.let { book ->
                                        logInfo?.let { logInfo ->
                                            spm().getLocalStudyPlan(state.planId)?.let {
                                                // Runs before the progress fields below are changed.
                                                checkCurrentDayPlanEnd(it, book, logInfo)
                                            }
                                        }
                                    }
                                    val normalizedProgressDiff = logInfo?.getNormalizedProgress(state.progressDiff) ?: 0.0
                                    it.normalizedProgress = prevNormalizedProgress
                                    val newNormalizedProgressDiff = (normalizedProgressDiff * 1000).toInt()
                                    if(it.normalizedProgressDiff < newNormalizedProgressDiff) {
                                        it.normalizedProgressDiff = newNormalizedProgressDiff
                                    }
                                }
                                // afterStats must be set before
                                // checkShouldShowReviewRequestDialog, which reads it.
                                state.afterStats = stat
                                ssm().put(state)

                                // Setting state here also marks the results as loaded for every
                                // later onStart.
                                adapter?.state = state
                                adapter?.taskForBook = classTask_info
                                adapter?.reload()
                                if (adapter?.scholarships == null) {
                                    checkScholarships()
                                }

                                updateStudyPlan()
                                checkShouldShowReviewRequestDialog()
                                // Skips the error below. The error is reached only when the
                                // activity or its mState is unavailable, or the adapter already
                                // has a state.
                                return@subscribe
                            }
                        }
                        showError(getString(R.string.couldnt_get_test_results), "")
                    }, {
                        showError(getString(R.string.couldnt_get_test_results), "")
                    })
                    .disposeBy(bag)
        } else {
            // Results are already loaded; only the checks that may still be pending are rerun.
            if (adapter?.scholarships == null) {
                checkScholarships()
            }
            checkShouldShowReviewRequestDialog()
        }
    }

    /**
     * Pikkel properties are written into outState first, then MxFragment's own onSaveInstanceState
     * runs on the same Bundle.
     */
    override fun saveInstanceState(outState: Bundle) {
        super<Pikkel>.saveInstanceState(outState)
        super<MxFragment>.onSaveInstanceState(outState)
    }

    private fun updateStudyPlan() {
        // Returns without touching the log when there is no plan id or no plan day.
        val planId = adapter?.state?.planId ?: return
        val dayNumber = adapter?.state?.planInfo?.dayNumber ?: return
        spm().getStudyPlanLog(planId, dayNumber)
                .observeOn(MxSchedulers.priority)
                .subscribe({ log ->
                    log?.apply {
                        // A null log is skipped, but spm().upload() is still called.
                        incrementStudyCount()
                        spm().updateStudyPlanLog(this)
                    }
                    spm().upload()
                }, {})
                .disposeBy(bag)
    }

    private fun checkCurrentDayPlanEnd(plan: StudyPlanInfo, book: BookWithContents, dayInfo: StudyPlanDayWithLogInfo) {
        val progress = plan.progress ?: return

        // A day already marked AllClear only advances the date and saves, without checking the
        // entries. Save errors are ignored.
        if (progress.dayStatus == StudyPlanProgressDayStatus.AllClear.rawValue) {
            val newProgress = spm().advanceDate(plan).progress ?: progress
            spm().updateStudyPlanProgress(newProgress)
                    .subscribe({}, {})
                    .disposeBy(bag)
            return
        }

        // 未達のエントリのエッジがブックに含まれていたら何もしない
        val edgeIdsNotMetGoal = dayInfo.entries.filter { !it.metGoal() }.map { it.info.edgeId }
        // Returns when at least one unmet entry's edge id is among the book's edges.
        if (edgeIdsNotMetGoal.isNotEmpty() && book.edges.intersect(edgeIdsNotMetGoal).isNotEmpty()) {
            return
        }

        // 現在の日付の暗記計画でなければ何もしない
        if (dayInfo.day.dayNumber != progress.currentDay) {
            return
        }

        // 全部クリアしたら進捗Dirtyを更新
        progress.dayStatus = StudyPlanProgressDayStatus.AllClear.rawValue
        progress.isDirty = true
        // If advanceDate returns no progress, the locally changed AllClear progress is saved
        // instead.
        val newProgress = spm().advanceDate(plan).progress ?: progress
        spm().updateStudyPlanProgress(newProgress)
                .subscribe({}, {})
                .disposeBy(bag)
    }

    private fun checkScholarships() {
        // Two guards: the saved flag for this fragment and the flag on the shared state, which is
        // set once the result arrives.
        if (scholarshipCheckRequested || adapter?.state?.scholarshipChecked == true) {
            return
        }
        // Set before the request starts, so repeated onStart calls do not start it again. An
        // invalid book id below also leaves it set.
        scholarshipCheckRequested = true
        val book_id = adapter?.state?.bookId ?: Book.INVALID_ID
        if (book_id < 0) return

        bm().getBook(adapter?.state?.bookId ?: throw NullPointerException())
                .subscribeOn(MxSchedulers.concurrent)
                .flatMap {
                    mm().getForBook(it)
                }
                .subscribeOn(MxSchedulers.concurrent)
                .flatMap {
                    StudyResultForScholarship().run {
                        bookId = adapter?.state?.bookId ?: throw NullPointerException()
                        // Only dirty states go into the request. Each state can add a pair, a
                        // sentence and a question.
                        for (state in it.filter { it.isDirty }) {
                            state.pair?.let { memoryStates.add(it) }
                            state.sentence?.let { sentenceStates.add(it) }
                            state.question?.let { questionStates.add(it) }
                        }
                        return@flatMap sm().checkScholarship(adapter?.state?.bookId ?: throw NullPointerException(), this)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ grantedScholarships ->
                    adapter?.state?.scholarshipChecked = true
                    // Stored even when empty, so scholarships is non-null and onStart does not
                    // call checkScholarships again.
                    adapter?.scholarships = ArrayList(grantedScholarships)
                    // The section is reloaded and scrolled to only when something was granted and
                    // the fragment is still started.
                    if (grantedScholarships.isNotEmpty() && isStarted) {
                        adapter?.reloadSection(StudyResultAdapter.Sections.SCOLARSHIP.rawVaule)
                        binding?.recyclerView?.smoothScrollToPosition(0)
                    }
                }, {})
                .disposeBy(bag)
    }

    private fun checkShouldShowReviewRequestDialog() {
        // The check runs only while the value is null. It is not saved, so a recreated fragment
        // asks again.
        if (shouldShowReviewRequestDialog == null) {
            val after = adapter?.state?.afterStats
            arrm().shouldShowAppReviewRequestDialog(after)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        shouldShowReviewRequestDialog = it
                    }, {})
                    .disposeBy(bag)
        }
    }
}
