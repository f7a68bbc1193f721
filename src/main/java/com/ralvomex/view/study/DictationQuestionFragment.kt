/*
 * Runs one dictation question: it builds an on-screen keyboard from the characters of the
 * dictation's words and sets the edit text and sound player by difficulty. It then grades the
 * typed answer and records the outcome. onCreateView creates the binding and routes keyboard input
 * into the edit text, whose callbacks come back here. Every view access is null-safe, so if
 * setup() runs before the view exists, nothing is configured. onDone writes history into several
 * memory states and shows the result. A correct answer advances after a delay; a wrong one replays
 * the sound and advances when playback ends or fails.
 */
package com.ralvomex.view.study

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.FragmentQuestionDictationBinding
import com.ralvomex.models.memory.History
import com.ralvomex.models.memory.MemoryType
import com.ralvomex.models.plan.StudyPlanDayEntryInfo
import com.ralvomex.models.plan.StudyPlanDayLog
import com.ralvomex.models.study.Question
import com.ralvomex.util.MxTextUtils
import com.ralvomex.view.sound.DictationEditTextView
import com.ralvomex.view.sound.DictationEditTextViewListener
import com.ralvomex.view.sound.SoundViewListener
import com.ralvomex.view.study.kbd.KeyboardView
import unnamed.KeyboardProvider

class DictationQuestionFragment: QuestionFragment(), DictationEditTextViewListener, SoundViewListener {

  var binding: FragmentQuestionDictationBinding? = null

  internal val keyboard: KeyboardView? get() { return binding?.keyboard }

  /**
   * Collects the distinct characters across all dictation words, splitting each word's text by its
   * own language; the set removes duplicates shared between words. Throws if question or dictation
   * is null.
   */
  private fun createKeySet(): Set<String> {
    val q = question!!
    return q.dictation!!.words
      .map { it.node }
      .map { MxTextUtils.splitIntoChars(it.text, it.langId) }
      .flatten()
      .toSet()
  }

  private fun setupQuestion() {
    val keys = createKeySet()
    // The same key set is passed as both of the first two arguments, with an empty third set.
    val layout = KeyboardProvider.instance.createQuizKeyboard(keys, keys, setOf())

    keyboard?.setup(layout)

    bind()
  }

  /**
   * Adds a history entry to the answer node and passes weights 0.1 for EASY or 0.2 otherwise, with
   * -0.5 as the third weight.
   */
  private fun updateMemoryStateForAnswer() {
    val history = History()
    history.setIsCorrect(questionData!!.result.correct)
    history.questionType = History.QUESTION_TYPE.DICTATION
    history.updateTimestamp()

    val memoryState = mm().getForNode(questionData!!.question.answerNodeId)
    memoryState.putHistory(history.encode())

    val q = questionData?.question
    if (q != null && q.questionDifficulty == Question.Difficulty.EASY.rawValue) {
      updateMemoryState(memoryState, 0.1, 0.3, -0.5)
    } else {
      updateMemoryState(memoryState, 0.2, 0.3, -0.5)
    }
  }

  /**
   * Matches the answer-node update except for the third weight, which is -1.0 here.
   */
  private fun updateMemoryStateForEdge(edgeId: Long) {
    val history = History()
    history.setIsCorrect(questionData!!.result.correct)
    history.questionType = History.QUESTION_TYPE.DICTATION
    history.updateTimestamp()

    val memoryState = mm().getForEdge(edgeId)
    memoryState.putHistory(history.encode())

    val q = questionData?.question
    if (q != null && q.questionDifficulty == Question.Difficulty.EASY.rawValue) {
      updateMemoryState(memoryState, 0.1, 0.3, -1.0)
    } else {
      updateMemoryState(memoryState, 0.2, 0.3, -1.0)
    }
  }

  /**
   * Uses a fixed first weight of 0.05 whatever the difficulty.
   */
  private fun updateMemoryStateForQuestion() {
    val history = History()
    history.setIsCorrect(questionData!!.result.correct)
    history.questionType = History.QUESTION_TYPE.DICTATION
    history.updateTimestamp()

    val memoryState = mm().getForNode(questionData!!.question.nodeId)
    memoryState.putHistory(history.encode())

    updateMemoryState(memoryState, 0.05, 0.3, -0.5)
  }

  /**
   * Uses the per-word correctness rather than the overall result, and a higher non-easy weight
   * (0.25) than the answer node's 0.2.
   */
  private fun updateMemoryStateForWordNode(nodeId: Long, correct: Boolean) {
    val history = History()
    history.setIsCorrect(correct)
    history.questionType = History.QUESTION_TYPE.DICTATION
    history.updateTimestamp()

    val memoryState = mm().getForNode(nodeId)
    memoryState.putHistory(history.encode())

    val q = questionData?.question
    if (q != null && q.questionDifficulty == Question.Difficulty.EASY.rawValue) {
      updateMemoryState(memoryState, 0.1, 0.3, -0.5)
    } else {
      updateMemoryState(memoryState, 0.25, 0.3, -0.5)
    }
  }

  internal fun bind() {
    val q = question!!

    // Any difficulty outside these three leaves the edit text mode and sound controls at their
    // defaults.
    when (q.questionDifficultyEnum) {
      Question.Difficulty.EASY -> {
        binding?.dictationEditText?.mode = DictationEditTextView.Mode.INPUT_WORDS_WITH_HINT
        binding?.soundView?.setSpeedList(arrayOf(0.5f, 0.75f, 1.0f, 1.25f), 1)
      }
      Question.Difficulty.NORMAL -> {
        binding?.dictationEditText?.mode = DictationEditTextView.Mode.INPUT_WORDS
        binding?.soundView?.setSpeedList(arrayOf(0.8f, 0.9f, 1.0f, 1.25f), 1)
      }
      Question.Difficulty.HARD -> {
        binding?.dictationEditText?.mode = DictationEditTextView.Mode.INPUT_WORDS
        binding?.soundView?.setSpeedEnabled(false)
        binding?.soundView?.setSeekEnabled(false)
      }
      else -> {
        // do nothing
      }
    }

    // The saved dictation state may be null when questionData or its memory state is absent.
    binding?.dictationEditText?.setDictation(question!!.dictation, questionData?.ms?.dictation)
    binding?.soundView?.setSound(question!!.dictation!!.sound, !saved)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Inflate the layout for this fragment
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_question_dictation, container, false)

    binding?.dictationEditText?.setListener(this)
    // Key presses on the custom keyboard are delivered straight to the edit text.
    binding?.keyboard?.setListener(binding!!.dictationEditText)

    return binding?.root
  }

  /**
   * If the edit text cannot report a status, the answer is graded wrong with an empty user answer.
   */
  override fun onDone() {
    val result = questionData!!.result
    val status = binding?.dictationEditText?.isCorrect()
    result.correct = status?.isCorrect ?: false
    result.userAnswer = status?.userAnswer ?: ""
    binding?.soundView?.stop()

    // The edge update is skipped when the question has no dictation, but the next call still reads
    // questionData unconditionally.
    question?.dictation?.let { updateMemoryStateForEdge(it.edge.id) }
    updateMemoryStateForQuestion()
    updateMemoryStateForAnswer()
    status?.let { ic ->
      ic.isCorrectForNodes.forEach { (nodeId, correct) ->
        updateMemoryStateForWordNode(nodeId, correct)
      }
    }

    binding?.result?.visibility = View.VISIBLE
    binding?.resultForeground?.visibility = View.VISIBLE
    binding?.resultForeground?.isClickable = true
    // Tapping the overlay stops playback and advances at once, without waiting for the delayed
    // advance.
    binding?.resultForeground?.setOnClickListener { view ->
      binding?.soundView?.stop()
      next()
    }

    binding?.dictationEditText?.showAnswer()

    if (result.correct) {
      binding?.frame?.setBackgroundColor(
        ContextCompat.getColor(MxApp.context, R.color.colorCorrectResultBackground)
      )

      binding?.soundView?.visibility = View.INVISIBLE
      nextDelayed(binding?.progress)

    } else {
      binding?.frame?.setBackgroundColor(
        ContextCompat.getColor(MxApp.context, R.color.colorWrongResultBackground)
      )

      // The sound listener is registered only on the wrong path, so onSoundDone or onSoundError
      // then triggers the delayed advance.
      binding?.soundView?.setListener(this)
      binding?.soundView?.play()
    }

    updateStudyPlanLog()
  }

  override fun onNextCharChanged(next: String) {
    // Lets the keyboard adjust its layout for the next expected character.
    keyboard?.requestLayoutFor(next)
  }

  override fun onSoundError() {
    binding?.soundView?.visibility = View.INVISIBLE
    nextDelayed(binding?.progress)
  }

  override fun onSoundDone() {
    binding?.soundView?.visibility = View.INVISIBLE
    nextDelayed(binding?.progress)
  }

  override fun onSoundStart() {

  }

  override fun onStop() {
    super.onStop()
    binding?.soundView?.stop()
  }

  override fun setup() {
    setupQuestion()
  }

  /**
   * Every attempt is logged as a try. Memorized is set only for a correct HARD answer whose
   * content memory has a dictation and is MEMORIZED.
   */
  override fun updateStudyPlanLogInner(log: StudyPlanDayLog, entry: StudyPlanDayEntryInfo) {
    entry.log?.setTry()
    if (questionData!!.result.correct) entry.log?.setCorrect()

    // With no question, the try and correct marks above are still kept.
    val q = question ?: return
    if (questionData!!.result.correct && q.questionDifficulty == Question.Difficulty.HARD.rawValue) {
      val m = mm().getForBookContentSync(q.multiContent)
      if (m.dictation != null && m.memoryType == MemoryType.MEMORIZED) entry.log?.setMemorized()
    }
  }

  override fun getStayDurationInMillis(oldLog: Boolean, skip: Boolean): Long {
    // Returns 200 ms regardless of oldLog or skip.
    return 200L
  }

  companion object {
    /**
     * Stores the question position under QUESTION_INDEX so the base fragment can find its
     * question.
     */
    fun get(pos: Int): DictationQuestionFragment {
      val fragment = DictationQuestionFragment()
      val args = Bundle()
      args.putInt(QuestionFragment.QUESTION_INDEX, pos)
      fragment.arguments = args
      return fragment
    }
  }
}
