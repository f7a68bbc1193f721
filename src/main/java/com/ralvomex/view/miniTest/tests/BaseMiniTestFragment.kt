/*
 * Base fragment for one mini test question screen: it holds back the subclass's setup() until the
 * view has been laid out and onStart has run, then copies the test and its result record from the
 * hosting MiniTestActivity. onStart asks for setup and onGlobalLayout marks the layout as done;
 * whichever comes last makes trySetup go ahead. Subclasses read the current question through
 * question, build an answer with createResult and pass it to next, which stores it and asks the
 * activity to upload. Saved fields are restored through the Pikkel delegate in onCreate.
 */
package com.ralvomex.view.miniTest.tests

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.ralvomex.models.miniTest.MiniTestInfo
import com.ralvomex.models.miniTest.MiniTestQuestionAndAnswer
import com.ralvomex.models.miniTest.MiniTestQuestionResult
import com.ralvomex.models.miniTest.MiniTestResult
import com.ralvomex.models.miniTest.MiniTestResultInfo
import com.ralvomex.view.miniTest.MiniTestActivity
import com.ralvomex.view.util.MxFragment

abstract class BaseMiniTestFragment : MxFragment(), Pikkel by PikkelDelegate(), ViewTreeObserver.OnGlobalLayoutListener {

  abstract fun setup()

  var layouted: Boolean = false
  var setuped: Boolean = false
  private var setupRequested: Boolean = false
  var done: Boolean = false

  var miniTest: MiniTestInfo? = null
  var testResult: MiniTestResultInfo? = null
  /**
   * Indexes the test's question list with the result's current position; null if any link is
   * missing or the index is out of range, e.g. current 5 with 5 questions.
   */
  val question: MiniTestQuestionAndAnswer?
    get() {
      val qr = testResult ?: return null
      val current = qr.result?.current ?: return null
      val test = miniTest ?: return null
      val questions = test.questionAndAnswers ?: return null
      return questions.getOrNull(current)
    }

  fun next(result: MiniTestQuestionResult) {
    val activity = (activity as? MiniTestActivity ?: return)
    val questionResult = testResult ?: return
    // Appended before uploadResult so the upload includes this answer; nothing happens unless
    // hosted by MiniTestActivity with testResult set.
    questionResult.questionResults += result
    activity.uploadResult()
  }

  fun createResult(): MiniTestQuestionResult? {
    val question = question ?: return null
    val result = MiniTestQuestionResult()
    // Falls back to MiniTestResult.INVALID_ID when there is no result record or it has no id.
    result.resultId = testResult?.result?.id ?: MiniTestResult.INVALID_ID
    result.questionId = question.question.id
    return result
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    restoreInstanceState(savedInstanceState)
  }

  override fun onDestroyView() {
    // Unregisters the layout listener while the view is still attached to this fragment.
    view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    super.onDestroyView()
  }

  override fun onGlobalLayout() {
    layouted = true
    trySetup()
  }

  override fun onStart() {
    super.onStart()
    // Clearing setuped makes setup run again on every start, so the screen is rebuilt after
    // returning from the background.
    setuped = false
    setupRequested = true
    trySetup()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.viewTreeObserver?.addOnGlobalLayoutListener(this)
    // Reset so a new view waits for its own layout pass before setup.
    layouted = false
  }

  // Runs setup once, after both layout and onStart have happened.
  private fun trySetup() {
    if (layouted && setupRequested && !setuped) {
      setupData()
      // If the activity has no test yet, setuped stays false and a later layout pass tries again.
      if (miniTest != null) {
        setup()
        setuped = true
      }
    }
  }

  private fun setupData() {
    val activity = activity as? MiniTestActivity ?: return
    val quizInfo = activity.testQuestionAndResultInfo
    miniTest = quizInfo?.test
    testResult = quizInfo?.result
  }
}
