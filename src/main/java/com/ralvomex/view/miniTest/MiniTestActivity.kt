/*
 * Runs one attempt at a mini test for the class id and held test id passed as intent extras,
 * swapping a fragment in question_content for each stage. load fetches the test info and shows the
 * start screen, and prepareTest starts the attempt and stores its question-and-result state.
 * startTest arms a countdown when there is a time limit, then next prefetches the current
 * question's media before openNext shows the fragment for its entry type. uploadResult advances
 * the zero-based index, uploads the result and shows the single result with the Next button, which
 * calls next again. A Timer thread reads the same shared state every second to show the remaining
 * time or end the attempt through onTimeOver.
 */
package com.ralvomex.view.miniTest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.ralvomex.R
import com.ralvomex.databinding.ActivityMiniTestBinding
import com.ralvomex.models.miniTest.MiniTestEntryType
import com.ralvomex.models.miniTest.MiniTestHeldTest
import com.ralvomex.models.miniTest.MiniTestInfo
import com.ralvomex.models.miniTest.MiniTestQuestionAndAnswer
import com.ralvomex.models.miniTest.MiniTestQuestionAndResultInfo
import com.ralvomex.models.miniTest.MiniTestResultStatus
import com.ralvomex.models.school.MxClass
import com.ralvomex.view.miniTest.tests.BaseMiniTestFragment
import com.ralvomex.view.miniTest.tests.ChoiceMiniTestFragment
import com.ralvomex.view.miniTest.tests.DictationMiniTestFragment
import com.ralvomex.view.miniTest.tests.FormulaMiniTestFragment
import com.ralvomex.view.miniTest.tests.LoadingMiniTestFragment
import com.ralvomex.view.miniTest.tests.MiniTestFinalResultFragment
import com.ralvomex.view.miniTest.tests.MiniTestSingleResultFragment
import com.ralvomex.view.miniTest.tests.ShuffleMiniTestFragment
import com.ralvomex.view.miniTest.tests.SpeakingMiniTestFragment
import com.ralvomex.view.miniTest.tests.StartMiniTestFragment
import com.ralvomex.view.miniTest.tests.WritingMiniTestFragment
import com.ralvomex.view.util.MxActivity
import com.ralvomex.view.util.MxSchedulers
import com.ralvomex.view.util.disposeBy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import org.joda.time.DateTime
import org.joda.time.Duration
import java.util.Timer
import java.util.TimerTask

@Suppress("MemberVisibilityCanBePrivate")
class MiniTestActivity : MxActivity(), Pikkel by PikkelDelegate() {

    companion object {
        private val TAG = MiniTestActivity::class.java.simpleName

        internal var EXTRA_CLASS_ID     = "CLASS_ID"
        internal var EXTRA_HELD_TEST_ID = "HELD_TEST_ID"

        /**
         * With a null context the intent is built but nothing is started.
         */
        fun openMiniTest(context: Context?, classId: Long, heldTestId: Long) {
            val intent = Intent(context, MiniTestActivity::class.java).apply {
                putExtra(EXTRA_CLASS_ID,     classId)
                putExtra(EXTRA_HELD_TEST_ID, heldTestId)
            }
            context?.startActivity(intent)
        }
    }

    /**
     * Null until onCreate sets the content view, so every UI write goes through a safe call.
     */
    internal var binding: ActivityMiniTestBinding? = null
    /**
     * Created by setupTimer, and cancelled by updateTime once the deadline has passed, by
     * onTimeOver and by onDestroy.
     */
    private var timer: Timer? = null
    var testInfo: MiniTestInfo? = null
    /**
     * Holds the attempt's zero-based current index, its status and its start time, which next,
     * openNext, uploadResult and the timer all read; it is null until prepareTest succeeds.
     */
    var testQuestionAndResultInfo: MiniTestQuestionAndResultInfo? = null

    //region life cycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreInstanceState(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_mini_test)
        setSupportActionBar(binding?.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setHomeButtonEnabled(false)
            setDisplayShowTitleEnabled(false)
        }

        binding?.nextButton?.setOnClickListener { next() }

        // first run, and again after recreation: the test info is not kept in the saved state, so
        // it is loaded anew and the attempt goes on from the start screen

        if (null == testInfo) {
            intent ?: run {
                finish()
                return
            }

            // Missing extras fall back to the INVALID_ID values and are passed to load without the
            // check that prepareTest and uploadResult make.
            val classId = intent.getLongExtra(EXTRA_CLASS_ID,     MxClass.INVALID_ID)
            val heldTestId = intent.getLongExtra(EXTRA_HELD_TEST_ID, MiniTestHeldTest.INVALID_ID)

            load(classId, heldTestId)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceState(outState)
    }

    override fun onDestroy() {
        // Cancelling here stops the timer thread from calling updateTime and posting UI work after
        // the activity is gone.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }
    //endregion

    fun close() {
        finish()
    }

    /**
     * Runs on the main thread; updateTime posts it there from the Timer. The timer is cancelled
     * first so the once-per-second task stops asking for another time-over.
     */
    fun onTimeOver() {
        val info = testQuestionAndResultInfo
        timer?.cancel()
        timer = null
        if (info == null) {
            finish()
            return
        }
        // The result is marked Done with an end time before uploading, so the server receives a
        // finished attempt.
        info.result.result.apply {
            status = MiniTestResultStatus.Done
            endAt = DateTime.now()
        }
        val classId = intent.getLongExtra(EXTRA_CLASS_ID,     MxClass.INVALID_ID)
        val heldTestId = intent.getLongExtra(EXTRA_HELD_TEST_ID, MiniTestHeldTest.INVALID_ID)
        if (classId == MxClass.INVALID_ID || heldTestId == MiniTestHeldTest.INVALID_ID) {
            finish()
            return
        }
        showLoading()
        mtm().uploadTestResult(classId, heldTestId, info.result)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Consumer {
            // The uploaded result returned by the server replaces the local one before the final
            // result is shown.
            testQuestionAndResultInfo?.result = it
            showTotalResult()
        }, Consumer {
            showToast(it, "error")
            finish()
        }).disposeBy(bag)
    }

    /**
     * The loading fragment stays until the info arrives; on success the start screen is shown, and
     * on error a toast is shown and the activity closes.
     */
    fun load(classId: Long, heldTestId: Long) {
        showLoading()
        mtm().getHeldTestInfo(classId, heldTestId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Consumer {
            testInfo = it
            showStartFragment()
        }, Consumer {
            showToast(it, getString(R.string.couldnt_get_mini_test))
            close()
        }).disposeBy(bag)
    }

    /**
     * current is the zero-based index of the next unanswered question; an index past the end, or a
     * null question list, leads straight to the final result.
     */
    private fun next() {
        val info      = testQuestionAndResultInfo ?: return
        val nextIndex = info.result.result.current
        val entry     = info.test.questionAndAnswers?.getOrNull(nextIndex)

        if (entry == null) {
            showTotalResult()
            return
        }

        cache(entry)
    }

    /**
     * Fetches the question image and then its sound, if it has one, on the priority scheduler, so
     * the question fragment opens with its media already fetched; any error shows a toast and ends
     * the activity.
     */
    private fun cache(entry: MiniTestQuestionAndAnswer) {

        im().prefetchQuestionImage(entry.question)
        .subscribeOn(MxSchedulers.priority)
        .observeOn(MxSchedulers.priority)
        .flatMap { entry.questionSound?.let { som().getSoundFile(it).map { 0 } } ?: Observable.just(0) }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Consumer { openNext() }, Consumer {
            showToast(it, "error")
            finish()
        }).disposeBy(bag)
    }

    /**
     * Reads the current index again instead of taking the cached entry, and falls back to the
     * final result if no entry is found.
     */
    private fun openNext() {
        val info      = testQuestionAndResultInfo ?: return
        val nextIndex = info.result.result.current
        val qa        = info.test.questionAndAnswers?.getOrNull(nextIndex)

        if (qa == null) {
            showTotalResult()
            return
        }

        // An entry type that is not handled gives null, which also ends at the final result.
        val fragment: BaseMiniTestFragment? = when (qa.question.entryType) {
            MiniTestEntryType.Choice    -> ChoiceMiniTestFragment.get()
            MiniTestEntryType.Shuffle   -> ShuffleMiniTestFragment.get()
            MiniTestEntryType.Writing   -> WritingMiniTestFragment.get()
            MiniTestEntryType.Dictation -> DictationMiniTestFragment.get()
            MiniTestEntryType.Formula   -> FormulaMiniTestFragment.get()
            MiniTestEntryType.Speaking  -> SpeakingMiniTestFragment.get()
            else -> null
        }

        if (fragment == null) {
            showTotalResult()
            return
        }

        binding?.apply {
            showToolbar = true
            showNext = false
            showPrev = false
            // current is zero-based, so the first question (index 0) is shown as number 1 of
            // questionCount.
            current  = info.result.result.current + 1
            total    = info.test.questionCount
            score.text = "${qa.question.score}点"
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.question_content, fragment)
        transaction.commit()
    }

    /**
     * Starts the attempt on the server, or gets its existing state, then continues with startTest
     * on the main thread; invalid ids finish the activity.
     */
    fun prepareTest() {
        val classId    = intent.getLongExtra(EXTRA_CLASS_ID,     MxClass.INVALID_ID)
        val heldTestId = intent.getLongExtra(EXTRA_HELD_TEST_ID, MiniTestHeldTest.INVALID_ID)

        if (classId == MxClass.INVALID_ID || heldTestId == MiniTestHeldTest.INVALID_ID) {
            finish()
            return
        }
        mtm().startAndGetResult(classId, heldTestId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Consumer {
            testQuestionAndResultInfo = it
            binding?.test = it.test.test
            startTest()
        }, Consumer {
            showToast(it.message ?: "")
            finish()
        }).disposeBy(bag)
    }

    /**
     * An attempt that is already Done, for example a resumed one, goes straight to the final
     * result.
     */
    fun startTest() {
        val info = testQuestionAndResultInfo ?: return

        if (info.result.result.status == MiniTestResultStatus.Done) {
            showTotalResult()
            return
        }

        val t = info.test.test.timeLimitInSeconds
        // A null or zero limit means the test is untimed and no timer is set up.
        if ((t ?: 0) > 0) {
            setupTimer()
        }
        // A deadline already passed ends the attempt in setupTimer, and onTimeOver shows the result.
        if (info.result.result.status == MiniTestResultStatus.Done) {
            return
        }

        next()
    }

    /**
     * Only a WorkingOn attempt with a time limit gets a timer.
     */
    fun setupTimer() {
        val info = testQuestionAndResultInfo ?: return

        if (info.result.result.status != MiniTestResultStatus.WorkingOn) {
            return
        }
        if (info.test.test.timeLimitInSeconds == null) {
            return
        }

        // A first synchronous check runs before the timer starts; when called on the main thread,
        // as from startTest, a passed deadline runs onTimeOver at once and the status becomes
        // Done.
        updateTime()
        if (info.result.result.status != MiniTestResultStatus.WorkingOn) {
            return
        }
        timer = Timer()
        // With a delay of 0 and a period of 1000 ms, the first tick runs right away on the timer
        // thread and then once per second.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                updateTime()
            }
        }, 0, 1000)
    }

    /**
     * Called both on the main thread and on the timer thread, so all view changes are posted
     * through runOnUiThread.
     */
    private fun updateTime() {
        val info = testQuestionAndResultInfo ?: return
        val limitSeconds = info.test.test.timeLimitInSeconds ?: return

        // For example, a start at 10:00:00 with a 300 second limit gives a deadline of 10:05:00.
        val finishTime = info.result.result.startAt.plusSeconds(limitSeconds)
        if (finishTime.isBeforeNow) {
            timer?.cancel()
            runOnUiThread { onTimeOver() }
            return
        }

        val duration = Duration(DateTime.now(), finishTime)
        // The whole seconds left are split into minutes and seconds, so 125 seconds gives 02:05;
        // the seconds part is truncated, not rounded.
        val minutes = String.format("%02d", duration.standardSeconds / 60)
        val seconds = String.format("%02d", duration.standardSeconds % 60)

        runOnUiThread {
            binding?.remaining?.text = "$minutes:$seconds"
        }
    }

    /**
     * Hides the toolbar while a server call or load is running.
     */
    private fun showLoading() {
        binding?.showToolbar = false
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.question_content, LoadingMiniTestFragment.get())
        transaction.commit()
    }

    private fun showStartFragment() {
        binding?.showToolbar = false
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.question_content, StartMiniTestFragment.get())
        transaction.commit()
    }

    private fun showTotalResult() {
        binding?.showToolbar = false
        // Clears the per-question score that openNext wrote into the toolbar.
        binding?.score?.text = ""
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.question_content, MiniTestFinalResultFragment.get())
        transaction.commit()
    }

    private fun showSingleResult() {
        binding?.apply {
            showToolbar = true
            showNext = true
            showPrev = false
            // uploadResult has already incremented current, so it now equals the 1-based number of
            // the question just answered: after index 0 it shows 1.
            current  = testQuestionAndResultInfo?.result?.result?.current ?: 1
            total    = testQuestionAndResultInfo?.test?.questionCount ?: 0
            score.text = ""
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.question_content, MiniTestSingleResultFragment.get())
        transaction.commit()
    }

    /**
     * Called after a question is answered: it moves to the next index, uploads the result, then
     * shows the single result with the Next button enabled.
     */
    fun uploadResult() {
        val info = testQuestionAndResultInfo ?: run {
            finish()
            return
        }
        info.result.result.current++

        val newIndex = info.result.result.current
        val total    = info.test.questionAndAnswers?.size
        // With 3 questions, answering index 2 makes current 3, which equals the size, so the
        // attempt is marked Done; a null question list never matches.
        if (newIndex == total) {
            info.result.result.status = MiniTestResultStatus.Done
        }

        val classId = intent.getLongExtra(EXTRA_CLASS_ID,     MxClass.INVALID_ID)
        val heldTestId = intent.getLongExtra(EXTRA_HELD_TEST_ID, MiniTestHeldTest.INVALID_ID)

        if (classId == MxClass.INVALID_ID || heldTestId == MiniTestHeldTest.INVALID_ID) {
            finish()
            return
        }

        showLoading()
        // On success the server's result replaces the local one; on error a toast is shown and the
        // activity finishes.
        mtm().uploadTestResult(classId, heldTestId, info.result)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Consumer {
            testQuestionAndResultInfo?.result = it
            showSingleResult()
        }, Consumer {
            showToast(it, "error")
            finish()
        }).disposeBy(bag)
    }


}
