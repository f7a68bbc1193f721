/*
 * Runs one study session for a book. It builds or restores a StudyState, loads the book, its
 * active study plans and its memory states, has a planner fill the session's questions, and then
 * shows them one at a time in the question_content container. onCreate sets up mState from the
 * intent or from saved state, waits for the login attempt and calls load. A fresh session goes
 * through checkStudyPlan, possibly via the plan chooser and onPlanSelect, into setup; a resumed
 * session goes straight to next. Each question is prepared in the background into a
 * BehaviorSubject kept in questionData, which callers read through getQuestionData.
 * onQuestionFinished advances mState.current, stores the result and calls next, which opens the
 * next fragment and prefetches the following one until the state is finished and the result screen
 * is shown.
 */
package com.ralvomex.view.study

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.ralvomex.R
import com.ralvomex.databinding.ActivityStudyBinding
import com.ralvomex.managers.NLPManager
import com.ralvomex.models.account.InspectionHelper
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookWithContents
import com.ralvomex.models.memory.MemoryStateForContent
import com.ralvomex.models.memory.getStat
import com.ralvomex.models.organization.Organization
import com.ralvomex.models.plan.StudyPlan
import com.ralvomex.models.plan.StudyPlanDayEntryInfo
import com.ralvomex.models.plan.StudyPlanInfo
import com.ralvomex.models.plan.StudyPlanProgressStatus
import com.ralvomex.models.study.Question
import com.ralvomex.models.study.QuestionData
import com.ralvomex.models.study.QuestionDesigner
import com.ralvomex.models.study.QuestionHelper
import com.ralvomex.models.study.QuestionPlanner
import com.ralvomex.models.study.QuestionResult
import com.ralvomex.models.study.StudyState
import com.ralvomex.models.study.StudyStateAttributesForPlan
import com.ralvomex.view.util.DisposeBag
import com.ralvomex.view.util.MxActivity
import com.ralvomex.view.util.MxSchedulers
import com.ralvomex.view.util.disposeBy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import org.joda.time.DateTime

/**
 * Delegating Pikkel to PikkelDelegate supplies the state(...) delegates behind mState and mBookId,
 * whose values saveInstanceState and restoreInstanceState write to and read from the Bundle.
 */
class StudyActivity : MxActivity(), QuestionFragment.QuestionFinishedListener, QuestionFragment.QuestionProvider, StudyResultFragment.Listener, Pikkel by PikkelDelegate() {
    companion object {
        /**
         * These extras are read back in onCreate. A missing book id falls back to Book.INVALID_ID,
         * which makes onCreate finish.
         */
        internal var EXTRA_BOOK_ID = "BOOK_ID"
        internal var EXTRA_STATE_ID = "STATE_ID"
        internal var EXTRA_PLAN_ID = "PLAN_ID"
        @JvmField
        val TAG = StudyActivity::class.java.simpleName

        /**
         * Only the state id is sent; onCreate takes the book id from the stored StudyState when
         * ssm() finds it.
         */
        fun resume(context: Context?, stateId: Long) {
            val intent = Intent(context, StudyActivity::class.java)
            intent.putExtra(EXTRA_STATE_ID, stateId)
            context?.startActivity(intent)
        }

        fun startForBook(context: Context?, bookId: Long) {
            val intent = Intent(context, StudyActivity::class.java)
            intent.putExtra(EXTRA_BOOK_ID, bookId)
            context?.startActivity(intent)
        }

        /**
         * The plan id is copied into mState.planId in onCreate, so checkStudyPlan looks for that
         * plan before any other.
         */
        fun startForPlan(context: Context?, bookId: Long, planId: Long) {
            val intent = Intent(context, StudyActivity::class.java)
            intent.putExtra(EXTRA_BOOK_ID, bookId)
            intent.putExtra(EXTRA_PLAN_ID, planId)
            context?.startActivity(intent)
        }

    }

    /**
     * Copied from the loaded book in load and passed to InspectionHelper when
     * decideNextQuestionType designs a question.
     */
    private var canInspect = false
    /**
     * The plan this session counts toward, or null. When it has a currentPeriodNumber,
     * createQuestion plans questions with that period's log.
     */
    var plan: StudyPlanInfo? = null
    internal var binding: ActivityStudyBinding? = null
    /**
     * Held only while the plan chooser is shown, so that onPlanSelect can call setup with the same
     * book and memory states.
     */
    internal var bookWithContents: BookWithContents? = null
    internal var ms: List<MemoryStateForContent>? = null

    /**
     * Survives recreation through the Pikkel state delegate and holds the questions, position,
     * results and plan attributes of the session.
     */
    internal var mState: StudyState by state(StudyState())
    internal var mBookId: Long by state(Book.INVALID_ID)

    /**
     * Replays the latest book to later subscribers. load also checks hasValue to tell a failed
     * plan lookup from a failed book load.
     */
    val book: BehaviorSubject<Book> = BehaviorSubject.create()
    /**
     * Holds the active plans for the book. It has no value until the fresh-session path of load
     * emits, and while it is empty checkStudyPlan skips plan handling.
     */
    val plans: BehaviorSubject<List<StudyPlanInfo>> = BehaviorSubject.create()

    private fun checkPlan() {
        val f = ChoosePlanFragment.get()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.question_content, f)
        transaction.commit()
    }

    private fun checkStudyPlan(bookWithContents: BookWithContents, ms: List<MemoryStateForContent>) {
        val plans = this.plans.value
        if (plans == null) {
            mState.resetProgress()
            setup(bookWithContents, ms)
        } else {
            // A plan id already in the state, from the intent or a saved session, is matched
            // against the active plans first.
            if (mState.planId != StudyPlan.INVALID_ID) {
                val plan = plans.firstOrNull { it.studyPlan.id == mState.planId }
                if (plan != null) {
                    this.plan = plan
                    // Example: a stored dayNumber of 3 with the plan now in period 4 clears the
                    // progress and restarts the state at day 4; equal numbers keep the progress.
                    if (plan.currentPeriodNumber != mState.planInfo?.dayNumber) {
                        mState.resetProgress()
                        mState.planId = plan.studyPlan.id
                        mState.planInfo = StudyStateAttributesForPlan().also {
                            it.dayNumber = this.plan?.currentPeriodNumber ?: 0
                        }
                        mState.planInfo?.periodLength = this.plan?.studyPlan?.periodLength ?: 1
                    }

                    setup(bookWithContents, ms)
                    return
                } else {
                    // The requested plan is not among the active ones, so progress is cleared and
                    // the choice below is made from the remaining list.
                    mState.resetProgress()
                }
            }

            // With several active plans the data is stashed and the user picks one; setup then
            // runs from onPlanSelect.
            if (plans.size > 1) {
                this.bookWithContents = bookWithContents
                this.ms = ms
                choosePlan()
            } else if (plans.size == 1) {
                // A single active plan is adopted without asking. A null period number becomes day
                // 0 and a null period length becomes 1.
                plan = plans.first()
                mState.planId = plan?.studyPlan?.id ?: StudyPlan.INVALID_ID
                mState.planInfo = StudyStateAttributesForPlan().also {
                    it.dayNumber = this.plan?.currentPeriodNumber ?: 0
                }
                mState.planInfo?.periodLength = this.plan?.studyPlan?.periodLength ?: 1

                setup(bookWithContents, ms)
            } else {
                // With no active plans the session runs without a plan.
                setup(bookWithContents, ms)
            }
        }
    }

    private fun choosePlan() {
        val f = ChoosePlanFragment.get()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.question_content, f)
        transaction.commit()
    }

    private fun createQuestion(bookWithContents: BookWithContents, data: List<MemoryStateForContent>): Observable<Boolean> {
        // Records the memory statistics at the start. QuestionPlanner is then given mState to
        // choose from, and the emitted Boolean only signals that planning has finished.
        mState.initialStats = data.getStat()
        val inspectionHelper = InspectionHelper(user, bookWithContents.canInspect)
        val progress = plan?.currentPeriodNumber

        // No plan, or a plan without a current period, means planning runs at once without a plan
        // log.
        if (progress == null) {
            QuestionPlanner(bookWithContents, data, inspectionHelper, mState).choose()
            return Observable.just(true)
        } else {
            // With a plan period, that period's log is fetched and handed to the planner. If the
            // fetch fails, the planner runs without the log, so a log error never aborts setup.
            return spm().getStudyPlanLogInfo(plan!!.studyPlan.id, progress)
                    .observeOn(MxSchedulers.priority).map {
                        QuestionPlanner(bookWithContents, data, inspectionHelper, mState, it).choose()
                        true
                    }.onErrorReturn {
                        QuestionPlanner(bookWithContents, data, inspectionHelper, mState).choose()
                        true
                    }

        }
    }

    /**
     * Only questions whose type is NotDecided are redesigned; every other question is emitted
     * unchanged.
     */
    private fun decideNextQuestionType(question: Question) = when (question.questionTypeEnum) {
        Question.Type.NotDecided -> {
            // Pairs the memory states for the question's content with the plan's log entry for the
            // current day and this question's edge. With no plan, no day number or a failed
            // lookup, the entry is null.
            mm().getForBookContent(question.multiContent).flatMap { ms ->
                val plan = plan
                val dayNumber = mState.planInfo?.dayNumber
                if (plan != null && dayNumber != null) {
                    spm().getStudyPlanLogEntry(plan.studyPlan.id, dayNumber, question.edgeId).map {
                        Pair(ms, it as StudyPlanDayEntryInfo?)
                    }.onErrorReturn {
                        Pair(ms, null)
                    }
                } else {
                    Observable.just(Pair(ms, null as StudyPlanDayEntryInfo?))
                }
            }
                .observeOn(MxSchedulers.concurrent)
                .map { pair ->
                    Log.d(TAG, "decideNextQuestionType")
                    val inspectionHelper = InspectionHelper(user, canInspect)
                    // QuestionDesigner updates the question in place, so the same instance is
                    // emitted.
                    QuestionDesigner(question, pair.first, inspectionHelper, pair.second).updateQuestion()
                    question
                }

        }
        else -> Observable.just(question)
    }

    private fun load() {
        // An empty question list means a new session: load the book, the plans and the memory
        // states, then plan the questions. Otherwise the saved questions are reused.
        if (mState.questions.size == 0) {
            val disposable = bm().getBook(mBookId, false, MxSchedulers.priority, true).observeOn(AndroidSchedulers.mainThread()).doOnNext { contents ->
                im().loadBookIcon(binding?.bookIcon, contents.book)
                NLPManager.get().jaTokenizer
                binding?.title?.text = contents.book.name
                binding?.book = contents.book
                binding?.executePendingBindings()
                book.onNext(contents.book)
                canInspect = contents.canInspect
            }.observeOn(MxSchedulers.priority).flatMap { book ->
                spm().getMyPlanForBook(book.book.id).map {
                    // Keeps only plans whose progress is set and whose status equals Active's raw
                    // value.
                    Pair(it.filter { it.progress != null && it.progress?.status == StudyPlanProgressStatus.Active.rawValue }, book)
                }
            }.doOnNext { pair ->

                plans.onNext(pair.first)
            }.flatMap { arg ->
                mm().getForBook(arg.second).map { Pair(arg.second, it) }
            }.doOnNext { pair ->
                val contents = pair.first
                // Records the book via hm() and its last study start via bsm() before the plan is
                // checked.
                hm().add(contents.book)
                bsm().updateLastStudyStart(contents.book.id)
            }.observeOn(AndroidSchedulers.mainThread()).subscribe({ (first, second) ->
                checkStudyPlan(first, second)
            }, {
                // A failure anywhere in the chain shows a toast and closes the activity.
                showToast(it, getString(R.string.couldnt_get_the_book))
                finish()
            })
            disposable.disposeBy(bag)
        } else {
            // Resumed session: only the book and the stored plan are reloaded. setup and the
            // planner are skipped, and next continues from mState.current.
            val disposable = bm().getBook(mBookId, checkUpdate = true).observeOn(AndroidSchedulers.mainThread()).doOnNext { contents ->
                mBookId = contents.book.id
                im().loadBookIcon(binding?.bookIcon, contents.book)
                binding?.title?.text = contents.book?.name
                binding?.book = contents.book
                book.onNext(contents.book)
                canInspect = contents.canInspect
            }.flatMap {
                if (mState.planId != StudyPlan.INVALID_ID) {
                    spm().getStudyPlan(mState.planId)
                } else {
                    // The subscriber below sets plan to null unless the emitted info has a valid
                    // id.
                    Observable.just(StudyPlanInfo())
                }
            }.observeOn(AndroidSchedulers.mainThread()).subscribe({
                if (it.studyPlan.id != StudyPlan.INVALID_ID) {
                    plan = it
                } else {
                    plan = null
                }
                next()
            }, {
                // The book subject may already hold a value, either from this load or from the
                // saved state in onCreate. In that case the session goes on without a plan;
                // otherwise the book could not be obtained.
                if(book.hasValue()){
                    plan = null
                    next()
                }else{
                    showToast(it, getString(R.string.couldnt_get_the_book))
                    finish()
                }
            })
            disposable.disposeBy(bag)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restores mState and mBookId before anything reads them. On a fresh start the block below
        // overwrites them.
        restoreInstanceState(savedInstanceState)

        if (savedInstanceState == null) {
            val intent = intent
            if (intent == null) {
                finish()
                return
            }

            mState = StudyState()

            mBookId = intent.getLongExtra(EXTRA_BOOK_ID, Book.INVALID_ID)
            mState.orgId = orm().getCurrentOrg()?.id ?: Organization.INVALID_ID

            // -1 means no state id. A stored state found by ssm() replaces the new one, is marked
            // unsynced and supplies the book id.
            val studyStateId = intent.getLongExtra(EXTRA_STATE_ID, -1)
            if (studyStateId != -1L) {
                val state = ssm().get(studyStateId)
                if (state != null) {
                    state.synced = false
                    mState = state
                    mBookId = state.bookId
                }
            }

            // A plan id from the intent overrides any plan id carried by a resumed state.
            val studyPlanId = intent.getLongExtra(EXTRA_PLAN_ID, StudyPlan.INVALID_ID)
            if (studyPlanId != StudyPlan.INVALID_ID) {
                mState.planId = studyPlanId
            }

            // Start time, user and book id are set for new and resumed states alike.
            mState.startAt = DateTime.now()
            mState.userId = user.id
            mState.bookId = mBookId
            // A resumed state may already carry its book, which is published at once.
            mState.book?.let {
                book.onNext(it)
            }

            // StartQuestionFragment fills the container until the first question is ready.
            val f = StartQuestionFragment.get()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.question_content, f)
            transaction.commit()
        }

        // This check also runs after restoration, so a session without a valid book closes in
        // either case.
        if (mBookId == Book.INVALID_ID) {
            finish()
            return
        }

        binding = DataBindingUtil.setContentView<ActivityStudyBinding>(this, R.layout.activity_study)
        setSupportActionBar(binding?.toolbar)
        // Leaving through the toolbar asks ssm() to sync before the activity finishes.
        binding?.toolbar?.setNavigationOnClickListener {
            ssm().executeSync()
            finish()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        binding?.let {
            it.state = mState
        }

        // load runs after the login attempt, whether that attempt succeeds or fails.
        val disposable = am().getUserOrTryLogin().observeOn(AndroidSchedulers.mainThread()).subscribe({
            load()
        }, { load() })
        disposable.disposeBy(bag)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Preparation pipelines live in prepareBag, apart from bag, and are disposed here.
        prepareBag.dispose()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the Pikkel-delegated mState and mBookId into outState so that onCreate can
        // restore them.
        saveInstanceState(outState)
    }

    private fun next() {
        // A finished state is ended and the result screen replaces the question.
        if (mState.isFinished()) {
            mState.end()

            val result = StudyResultFragment()
            open(result)
            return
        }

        // The current question is prepared, or its existing preparation is reused, before it is
        // shown.
        prepare(mState.current)

        if (mState.current == 0) {
            // If this is the first question, then wait until the content is prepared.
            questionData[mState.current]?.let { data ->
                val disposable = data.observeOn(AndroidSchedulers.mainThread())?.subscribe({
                    openTest()
                }, {
                    // A failure while preparing the first question closes the activity.
                    finish()
                })
                disposable?.let {
                    it.disposeBy(bag)
                }
            }
        } else {
            // Later questions open at once. If their data is not ready yet, openTest shows
            // LoadingQuestionFragment instead.
            openTest()
        }

        // Prefetches the following question so that it is usually ready when the current one ends;
        // prepare ignores indexes at or past totalCount.
        prepare(mState.current + 1)
    }

    private fun prepare(index: Int) {
        // Each index is prepared at most once; later calls reuse the subject already in
        // questionData.
        if (questionData.indexOfKey(index) >= 0) {
            return
        }

        if (mState.totalCount <= index) {
            return
        }

        // The subject is stored before the work starts, so getQuestionData can hand it out at
        // once. Being a BehaviorSubject, it replays the data to subscribers that arrive late.
        val subject = BehaviorSubject.create<QuestionData>()
        questionData.put(index, subject)

        val question = mState.questions[index]
        val disposable = decideNextQuestionType(question).flatMap {
            Log.d(TAG, "QuestionHelper.getQuestionData")
            QuestionHelper.getQuestionData(it, mBookId)
        }.flatMap {
            Log.d(TAG, "QuestionHelper.prepare")
            QuestionHelper.prepare(it)
        }.flatMap { data ->
            Log.d(TAG, "prefetchNodeImages")
            // Tags the result with its question index.
            data.result.order = index

            // A copy is taken, so adding the question node leaves data.result.nodes unchanged.
            val nodes = ArrayList(data.result.nodes)
            nodes.add(data.question.questionNode())

            im().prefetchNodeImages(mState.book, nodes).map { data }
        }.flatMap { data ->
            Log.d(TAG, "prefetchQuestionImage")

            val q = question.question
            when (q) {
                null -> Observable.just(data)
                else -> im().prefetchQuestionImage(q).map { data }
            }
        }.flatMap { data ->
            Log.d(TAG, "prefetchSounds")

            // Only dictation questions have a sound to fetch here; others pass their data through.
            val dictation = question.dictation
            when (dictation) {
                null -> Observable.just(data)
                else -> som().getSoundFile(dictation.sound).map { data }
            }
        }.flatMap { data ->
            Log.d(TAG, "prefetchQuestionSound")

            // If the node attributes or their sound are null, the let yields null and the elvis
            // passes the data through.
            question.questionNodeAttirbutes()?.let {
                it.sound?.let {
                    som().getSoundFile(it).map { data }
                }
            } ?: Observable.just(data)
        }.doOnNext {
            Log.d(TAG, "prepared")
            // Marking the question prepared is what lets openTest show it instead of the loading
            // fragment.
            it.question.prepared = true
        }.retry(2).observeOn(AndroidSchedulers.mainThread()).subscribe({
            Log.d(TAG, "loaded")
            subject.onNext(it)
        }, {
            Log.d(TAG, "error", it)
            subject.onError(it)
        })

        // Kept in prepareBag, which onDestroy disposes.
        disposable.disposeBy(prepareBag)
    }

    private fun setup(bookWithContents: BookWithContents, ms: List<MemoryStateForContent>) {
        // A book without content has nothing to study.
        if (bookWithContents.contentCount == 0) {
            finish()
            return
        }

        mBookId = bookWithContents.book.id
        mState.bookId = bookWithContents.book.id
        mState.book = bookWithContents.book

        // With no questions yet, the counters and results start from zero; a state that already
        // has questions keeps its position and results.
        if (mState.questions.size == 0) {
            mState.totalCount = 0
            mState.current = 0;
            mState.results.clear();
        }

        binding?.let { it.state = mState }

        // The state is put into ssm() before planning and again after the questions are chosen.
        ssm().put(mState)

        val disposable = Observable.just(ms).observeOn(MxSchedulers.priority).flatMap {
            createQuestion(bookWithContents, it)
        }.observeOn(AndroidSchedulers.mainThread()).subscribe({
            ssm().put(mState)

            binding?.let { it.state = mState }

            // next is called only while the back stack holds at most one entry.
            if (supportFragmentManager.backStackEntryCount <= 1) {
                next()
            }
        }, {
            // Any failure while planning closes the activity.
            finish()
        })

        disposable.disposeBy(bag)
    }

    override fun onAgain() {
        // No state id is passed, so onCreate builds a new StudyState for the same book and plan
        // id.
        val intent = Intent(applicationContext, StudyActivity::class.java)
        intent.putExtra(EXTRA_BOOK_ID, mBookId)
        intent.putExtra(EXTRA_PLAN_ID, mState.planId)
        replaceActivity(intent)
    }

    override fun onEnd() {
        finish()
    }

    override fun onError() {
    }

    // for Choose plan callback
    fun onPlanSelect(plan: StudyPlanInfo) {
        // A null currentPeriodNumber becomes day 0. Unlike checkStudyPlan, the plan's periodLength
        // is used as it is.
        this.plan = plan
        mState.planId = plan.studyPlan.id
        mState.planInfo = StudyStateAttributesForPlan().also {
            it.dayNumber = plan.currentPeriodNumber ?: 0
        }
        mState.planInfo?.periodLength = plan.studyPlan.periodLength

        // The start fragment replaces the chooser while setup runs.
        val f = StartQuestionFragment.get()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.question_content, f)
        transaction.commit()
        // Uses the data stashed by checkStudyPlan. Without it the session cannot start, so the
        // activity closes with a message.
        val bookWithContents = bookWithContents
        val ms = ms
        if (bookWithContents != null && ms != null) {
            setup(bookWithContents, ms)
        } else {
            val message = getString(R.string.couldnt_start_studying)
            showToast(message)
            finish()
        }
    }

    /**
     * Initialized when the activity is constructed, so it exists before prepare or onDestroy use
     * it.
     */
    private val prepareBag = DisposeBag()

    override fun onQuestionFinished(result: QuestionResult) {
        // current moves past the finished question before its result is stored, the state is put
        // into ssm(), and next runs.
        mState.current++
        binding?.let { it.state = mState }

        mState.results.add(result)

        ssm().put(mState)

        next()
    }

    /**
     * Maps each question index to the BehaviorSubject that prepare created for that question's
     * data.
     */
    val questionData = SparseArray<Observable<QuestionData>>()
    override fun getQuestionData(index: Int): Observable<QuestionData> {
        // Calling prepare first means that asking for an unprepared index starts its preparation;
        // an index already present is returned as it is.
        prepare(index)
        return questionData.get(index)
    }

    fun open(fragment: Fragment, isForward: Boolean = true) {
        val top = supportFragmentManager.findFragmentById(R.id.question_content)
        if (top != null) {
            // A top fragment without arguments gives null here and never matches the current
            // index.
            val index = top.arguments?.getInt(QuestionFragment.QUESTION_INDEX, -1)
            // Example: with ChoiceQuestionFragment for index 2 on top and current at 2, nothing is
            // replaced. A LoadingQuestionFragment on top differs in class and is replaced.
            if (fragment::class == top::class && index == mState.current) {
                return
            }
        }

        // Backward opens have no enter animation; both directions slide the pop exit to the right.
        if (!isForward) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(0, 0, 0, R.anim.slide_out_right)
            transaction.replace(R.id.question_content, fragment)
            // commitAllowingStateLoss lets commits from asynchronous callbacks go through even
            // after the state has been saved.
            transaction.commitAllowingStateLoss()
        } else {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
            transaction.replace(R.id.question_content, fragment)
            transaction.commitAllowingStateLoss()
        }
    }

    fun openTest(isForward: Boolean = true) {
        // A missing question, with current past the list, counts as unprepared and shows the
        // loading fragment.
        val question = mState.questions.getOrNull(mState.current)
        if (question?.prepared ?: false) {
            // The fragment follows the type and which field is set: content, question or sentence
            // for choice and shuffle, and one matching field for each other type. Types not listed
            // open nothing.
            when (question?.questionTypeEnum) {
                Question.Type.CHOICE -> {
                    if (question?.content != null) {
                        open(ChoiceQuestionFragment.get(mState.current), isForward)
                    }

                    if (question?.question != null) {
                        open(ScrollChoiceQuestionFragment.get(mState.current), isForward)
                    }

                    question?.sentence?.let {
                        open(SentenceChoiceQuestionFragment.get(mState.current), isForward)
                    }
                }
                Question.Type.SHUFFLE -> {
                    if (question?.content != null) {
                        open(ShuffleQuestionFragment.get(mState.current), isForward)
                    }

                    question?.sentence?.let {
                        open(SentenceShuffleQuestionFragment.get(mState.current), isForward)
                    }

                    if (question?.question != null) {
                        open(ScrollShuffleQuestionFragment.get(mState.current), isForward)
                    }
                }
                Question.Type.WRITING -> {
                    if (question?.content != null) {
                        open(WritingQuestionFragment.get(mState.current), isForward)
                    }
                }
                Question.Type.DICTATION -> {
                    if (question?.dictation != null) {
                        open(DictationQuestionFragment.get(mState.current), isForward)
                    }
                }
                Question.Type.SPEAKING -> {
                    if (question?.speaking != null) {
                        open(SpeakingQuestionFragment.get(mState.current), isForward)
                    }
                }
                Question.Type.FORMULA -> {
                    if (question?.formula != null) {
                        open(MathFormulaQuestionFragment.get(mState.current), isForward)
                    }
                }
                else -> {
                }
            }
        } else {
            // Stays on a loading screen for an unprepared question; fragments read their data
            // through getQuestionData by index.
            open(LoadingQuestionFragment.get(mState.current), isForward)
        }
    }

}
