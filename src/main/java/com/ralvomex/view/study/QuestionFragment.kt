/*
 * An abstract fragment that shows one study question: it gets its QuestionData from the hosting
 * activity, runs the subclass's setup() only once both the data and a layout pass are in place,
 * and can read the question and answer aloud through text-to-speech. After the user moves on, it
 * reports the result to the activity exactly once, either straight away, after a timed
 * progress-bar wait, or when the spoken answer ends. It also turns an answer history into a new
 * mean and sigma for a memory state and records study-plan progress for the current day.
 */
package com.ralvomex.view.study

import android.animation.ObjectAnimator
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar

import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.models.core.Node
import com.ralvomex.models.memory.MemoryState
import com.ralvomex.models.memory.MemoryStateForPairContent
import com.ralvomex.models.memory.MemoryStateUtil
import com.ralvomex.models.memory.MxMemoryState
import com.ralvomex.models.plan.StudyPlan
import com.ralvomex.models.plan.StudyPlanDayEntryInfo
import com.ralvomex.models.plan.StudyPlanDayLog
import com.ralvomex.models.settings.Settings
import com.ralvomex.models.study.Question
import com.ralvomex.models.study.QuestionData
import com.ralvomex.models.study.QuestionResult
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.MxSchedulers
import com.ralvomex.view.util.disposeBy

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Random

/*
Questionフラグメントには以下の2つのパターンがある:

1. Question -> Answer
2. Answer -> Question
 */

abstract class QuestionFragment : MxFragment(), Pikkel by PikkelDelegate(), ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * The hosting activity implements this, and onStart asks it for the data at this fragment's
     * questionIndex.
     */
    interface QuestionProvider {
        fun getQuestionData(position: Int): Observable<QuestionData>
    }

    /**
     * The activity receives the result through this; every path in this class checks and sets
     * mFinished first, so it is called at most once per fragment instance.
     */
    interface QuestionFinishedListener {
        fun onQuestionFinished(result: QuestionResult)

        fun onError()
    }

    val question: Question?
        get() = questionData?.question

    /**
     * Throws while questionData is null, so it is only usable after loading, such as inside
     * setup().
     */
    val questionNode: Node
        get() = question!!.questionNode()

    val answerNode: Node
        get() = question!!.answerNode()

    /**
     * Kept across recreation by saveInstanceState/restoreInstanceState; a restored non-null value
     * makes onStart skip asking the provider again.
     */
    var questionData by state<QuestionData?>(null)

    internal var mNextClicked by state(false)

    internal var mFinished by state(false)

    /**
     * True while the nextDelayed wait runs; endSpeakingNode will not finish during it.
     */
    private var isStaying by state(false)

    internal var spokeQuestion by state(false)

    /**
     * Cleared in both onStart and onStop, so setup() runs again on every restart.
     */
    var setuped: Boolean = false

    private var setupRequested: Boolean = false

    var layouted: Boolean = false

    var saved: Boolean = false

    var speaking: Boolean = false

    val mRandom = Random()

    open fun readQuestionOnSetup(): Boolean = true

    open fun readAnswerOnNext(): Boolean = true

    /**
     * Stays -1 when no argument was passed, which onCreate reports as an error.
     */
    private var questionIndex: Int = -1

    internal abstract fun setup()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.viewTreeObserver?.addOnGlobalLayoutListener(this)
        // The new view must lay out before setup can run.
        layouted = false
    }

    override fun onDestroyView() {
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        super.onDestroyView()
    }

    override fun onGlobalLayout() {
        layouted = true
        // Every layout pass calls this, but the setuped flag keeps setup() from repeating.
        trySetup()
    }

    override fun onStart() {
        super.onStart()

        setuped = false
        setupRequested = false

        if (!ttsm().isReady) ttsm().init(MxApp.context)

        // The provider is only consulted when nothing was restored; a load failure shows an error
        // instead of setting up.
        if (questionData == null) {
            val questionProvider = activity as? QuestionProvider
            questionProvider?.getQuestionData(questionIndex)
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe({
                        questionData = it
                        // If layout has not happened yet, trySetup does nothing now and
                        // onGlobalLayout triggers setup later.
                        setupRequested = true
                        trySetup()
                    }, {
                        showError(it, getString(R.string.couldnt_start_studying), "")
                    })?.disposeBy(bag)
        } else {
            setupRequested = true
            trySetup()
        }
    }

    /**
     * すべての準備が終わっているかどうかを計算し、終わっていたらセットアップをします。
     */
    private fun trySetup() {
        if (layouted && setupRequested) {
            if (!setuped) {
                setup()
                setuped = true

                // spokeQuestion is saved state, so the question is read automatically only once,
                // even across restarts or recreation.
                if (readQuestionOnSetup() && !spokeQuestion && questionNode.isProperToRead()) {
                    val settings = Settings.peek()
                    if (settings?.speakUpWordsAutomatically == true) {
                        spokeQuestion = true
                        speakQuestionNode()
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()

        setuped = false
        setupRequested = false

        // Detaches the speech callbacks so they no longer reach a stopped fragment.
        ttsm().tts.setOnUtteranceProgressListener(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceState(outState)
    }

    var animation: ObjectAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreInstanceState(savedInstanceState)
        questionIndex = arguments?.getInt(QUESTION_INDEX, -1) ?: -1
        if (questionIndex < 0) {
            showError(getString(R.string.couldnt_start_studying), "")
        }
        saved = savedInstanceState != null
    }

    override fun onResume() {
        super.onResume()
        // Covers a click whose finish never ran, for example because the fragment paused before
        // the posted or delayed callback fired; finishing happens at once, without waiting for the
        // animation.
        if (mNextClicked && !mFinished) {
            // Similar to nextDelayed(), but don't wait for animation.
            mFinished = true

            (activity as? QuestionFinishedListener)?.onQuestionFinished(questionData!!.result)
        }
    }

    fun next() {
        mNextClicked = true
        // Posted through mHandler, so a click during an ongoing finish sees mFinished and returns.
        mHandler.post {
            if (mFinished) return@post
            mFinished = true
            animation?.cancel()

            (activity as? QuestionFinishedListener)?.onQuestionFinished(questionData!!.result)
        }
    }

    fun isAnswerPrimary(): Boolean = question!!.isAnswerPrimary

    fun speakNode(node: Node, queueModel: Int = TextToSpeech.QUEUE_ADD) {
        val tts = ttsm().tts
        val loc = lm().getLocale(node.langId)
        val availability = tts.isLanguageAvailable(loc)
        // Returns without speaking when the node's locale is not at least LANG_AVAILABLE;
        // otherwise any current speech is stopped before the listener is attached.
        if (availability < TextToSpeech.LANG_AVAILABLE) return
        tts.stop()
        tts.setLanguage(loc)
        tts.setOnUtteranceProgressListener(upListener)
        tts.speakTexts(node.text, queueModel, null, "", loc)
    }

    /**
     * Lets the delayed finish in nextDelayed know whether an answer readout may still be playing.
     */
    private var isReadingAnswerNode = false

    private var isPlaying = false

    fun speakQuestionNode() {
        isReadingAnswerNode = false
        speakNode(questionNode)
    }

    fun speakAnswerNode() {
        isReadingAnswerNode = true
        speakNode(answerNode, TextToSpeech.QUEUE_FLUSH)
    }

    /**
     * Each callback only posts to mHandler, so isPlaying and the finish logic change on the
     * handler's thread.
     */
    private val upListener = object : UtteranceProgressListener() {
        override fun onDone(utteranceId: String?) {
            mHandler.post {
                isPlaying = false
                endSpeakingNode()
            }
        }

        override fun onError(utteranceId: String?) {
            mHandler.post {
                isPlaying = false
                endSpeakingNode()
            }
        }

        override fun onStart(utteranceId: String?) {
            mHandler.post { isPlaying = true }
        }
    }

    fun nextDelayed(progressBar: ProgressBar?, accelerated: Boolean = false, spoken: Boolean = false) {
        // The answer may be spoken on every call, but the timer and animation below start only on
        // the first click.
        if (readAnswerOnNext() && answerNode.isProperToRead() && readAnswerOnNext()) {
            val settings = Settings.peek()
            if (settings?.speakUpWordsAutomatically == true) {
                speakAnswerNode()
            }
        }
        val firstClick = !mNextClicked
        mNextClicked = true

        if (!firstClick) return

        val duration = getStayDurationInMillis(accelerated, spoken)
        // Fills the bar from its current progress to 100 over duration minus 50 ms; with a 200 ms
        // stay it runs 150 ms, so the bar ends before the result is reported.
        animation = ObjectAnimator.ofInt(progressBar, "progress", 100).apply {
            setDuration(duration - 50)
            interpolator = LinearInterpolator()
        }.also { it.start() }

        isStaying = true

        mHandler.postDelayed(Runnable {
            isStaying = false

            if (mFinished) return@Runnable
            // For a wrong or unknown result while the answer is still being read, this returns
            // without finishing; endSpeakingNode then finishes when speech ends, because isStaying
            // is false by then.
            if (questionData?.result?.correct != true) {
                if (isReadingAnswerNode && isPlaying) return@Runnable
            }
            mFinished = true

            (activity as? QuestionFinishedListener)?.onQuestionFinished(questionData!!.result)
        }, duration)
    }

    /**
     * A correct, unspoken answer stays 1000 ms when accelerated and 200 ms otherwise; every other
     * case stays 3000 ms.
     */
    open fun getStayDurationInMillis(accelerated: Boolean, spoken: Boolean): Long = if (questionData?.result?.correct == true && !spoken) {
        if (accelerated) 1_000L else 200L
    } else 3_000L


    open fun endSpeakingNode() {
        // Finishes only once next was clicked, nothing has finished yet and no nextDelayed wait is
        // running.
        if (!mNextClicked) return
        if (mFinished) return
        if (isStaying) return
        mFinished = true
        (activity as? QuestionFinishedListener)?.onQuestionFinished(questionData!!.result)
    }

    /**
     *
     * @param coefficient sigma の変化量の係数
     * @param correctMean 直前の履歴がなく正解したときの mean
     * @param wrongMean 直前の履歴がなく間違えたときの mean
     */
    fun updateMemoryState(memoryState: MxMemoryState, coefficient: Double, correctMean: Double, wrongMean: Double) {
        // hist is the latest answer and prevHist the one before it.
        val hist = memoryState.getHist(0)
        val prevHist = memoryState.getHist(1)

        // 影響が起こる前
        val mean0 = Math.min(Math.max(memoryState.mean, MemoryState.MIN_MEAN), MemoryState.MAX_MEAN)
        val sigma0 = Math.min(Math.max(memoryState.sigma, MemoryState.MIN_SIGMA), MemoryState.MAX_SIGMA)

        val mean1: Double
        // 影響が起こった後
        var sigma1: Double

        // With no valid previous answer, mean is set to correctMean or wrongMean and sigma is
        // kept.
        if (!prevHist.isValid) {
            mean1 = if (hist.isCorrect) correctMean else wrongMean
            sigma1 = sigma0
        } else {
            var rate = MemoryStateUtil.getRate(prevHist)

            // With sigma0 1.0, coefficient 0.1 and rate equal to MAX_RATE, term is 1.0 × 0.1 × 2 =
            // 0.2.
            val term = sigma0 * coefficient * (rate / MemoryStateForPairContent.MAX_RATE + 1.0)

            // Sigma shrinks when the outcome agrees with the sign of mean0 (correct with positive,
            // wrong with negative) and grows otherwise, including when mean0 is 0.
            if (mean0 > 0.0 && hist.isCorrect) {
                sigma1 = (sigma0 - term)
            } else if (mean0 < 0.0) {
                if (!hist.isCorrect) {
                    sigma1 = (sigma0 - term)
                } else {
                    sigma1 = (sigma0 + term)
                }
            } else {
                sigma1 = (sigma0 + term)
            }

            sigma1 = Math.min(Math.max(sigma1, MemoryState.MIN_SIGMA), MemoryState.MAX_SIGMA)

            if (prevHist.isCorrect != hist.isCorrect) {
                // 正解か不正解が直前までの回答と異なっているときには、正答率の期待値も変動する
                rate *= 0.7
            }

            if (hist.isCorrect) {
                // The rise is rate × sigma1 capped at 1.0, but when mean0 is negative it is at
                // least half of its size; with mean0 -2 and rate × sigma1 0.3, the step is 1.0 and
                // mean1 is -1.
                mean1 = mean0 + Math.max(Math.min(rate * sigma1, 1.0), -0.5 * mean0)
            } else {
                // With mean0 4 and rate × sigma1 0.3, the drop is max(0.3, 2.0) = 2.0, so mean1 is
                // 2.
                mean1 = mean0 - Math.max(Math.min(rate * sigma1, 1.0), 0.5 * mean0)
            }
        }

        val mean2 = Math.min(Math.max(mean1, MemoryState.MIN_MEAN), MemoryState.MAX_MEAN)
        val sigma2 = Math.min(Math.max(sigma1, MemoryState.MIN_SIGMA), MemoryState.MAX_SIGMA)
        memoryState.update(mean2, sigma2)
    }

    fun updateStudyPlanLog() {
        // Only runs inside a StudyActivity that has a valid plan, a loaded question and a day
        // number.
        val state = (activity as? StudyActivity)?.mState ?: return
        if (state.planId == StudyPlan.INVALID_ID) return

        val q = question ?: return

        val dayNumber = state.planInfo?.dayNumber ?: return

        val edgeId = q.edgeId
        // Loads the day log and this edge's entry as a pair, then works on the concurrent
        // scheduler.
        spm().getStudyPlanLog(state.planId, dayNumber)
                .flatMap { log ->
                    spm().getStudyPlanLogEntry(state.planId, dayNumber, edgeId).map { log to it }
                }.observeOn(MxSchedulers.concurrent).subscribe({ (log, logEntryInfo) ->
                    logEntryInfo.createLog(dayNumber, am().getCurrentUser().id)
                    // Progress is read before and after the subclass hook, and only the difference
                    // is added to the activity's progressDiff.
                    val progress = logEntryInfo.progress
                    updateStudyPlanLogInner(log, logEntryInfo)
                    val diff = logEntryInfo.progress - progress
                    state.progressDiff += diff

                    spm().updateStudyPlanLog(log)
                    spm().updateStudyPlanLogEntry(logEntryInfo)
                }, {

                }).disposeBy(bag)
    }

    /**
     * Subclasses change the log and entry here; the default leaves progress unchanged, so the diff
     * is 0.
     */
    internal open fun updateStudyPlanLogInner(studyPlanDayLog: StudyPlanDayLog, logEntryInfo: StudyPlanDayEntryInfo) {}

    companion object {
        /**
         * The argument key that onCreate reads questionIndex from.
         */
        val QUESTION_INDEX = "question_index"

        val CORRECT_SIGN = "😄"
        val WRONG_SIGN = "😓"
    }
}
