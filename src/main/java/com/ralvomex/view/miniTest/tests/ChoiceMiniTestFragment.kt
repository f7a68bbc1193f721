/*
 * Shows a multiple choice question with up to five alternatives and scores the one tapped.
 * onCreateView inflates a data binding, and the base class later calls setup, which fills in the
 * question text, optional image and sound, screen height and choice rows. Tapping a row calls
 * onAnswer, which builds a result, scores it and hands it to next. Question sound is stopped in
 * onPause.
 */
package com.ralvomex.view.miniTest.tests

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.FragmentMiniTestChoiceBinding

class ChoiceMiniTestFragment : BaseMiniTestFragment() {
  var binding: FragmentMiniTestChoiceBinding? = null

  private fun onAnswer(answer: String) {
    val question = question
    val result = createResult()
    if (question == null || result == null) return

    result.answer = answer
    // Exact text match: a correct tap earns the question's full score and anything else earns 0,
    // e.g. score 10 gives 10 or 0.
    result.score = if (answer == question.answer.answerText) question.question.score else 0

    super.next(result)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mini_test_choice, container, false)
    return binding?.root
  }

  override fun onPause() {
    super.onPause()
    binding?.questionSound?.stop()
  }

  override fun setup() {
    val quiz = question ?: return
    binding?.question = quiz.question
    binding?.questionView?.setQuestion(quiz.question.questionText)

    val visibleRect = Rect()
    // Height of the window's visible display area, passed to the layout through the binding.
    activity?.window?.decorView?.getWindowVisibleDisplayFrame(visibleRect)
    binding?.screenHeight = visibleRect.height()

    if (quiz.question.hasImage()) {
      im().loadQuestionImage(binding?.questionImage, quiz.question)
    }

    if (quiz.question.hasSound()) {
      binding?.questionSound?.setSound(quiz.questionSound, true)
    }

    // Counts the non-empty alternatives; row n is shown only if its index is below this count, so
    // three alternatives show rows labelled "1 / 3" to "3 / 3" and hide rows 4 and 5.
    var numChoice = 0
    if (quiz.question.alt0.isNotEmpty()) numChoice++
    if (quiz.question.alt1.isNotEmpty()) numChoice++
    if (quiz.question.alt2.isNotEmpty()) numChoice++
    if (quiz.question.alt3.isNotEmpty()) numChoice++
    if (quiz.question.alt4.isNotEmpty()) numChoice++

    binding?.choice1Text?.setText(quiz.question.alt0)
    binding?.number1Text?.text = "1 / $numChoice"
    binding?.choice1?.visibility = if (0 < numChoice) View.VISIBLE else View.GONE
    // Each listener captures the question from this setup call and reports that alternative's
    // text; listeners are replaced whenever setup runs again.
    binding?.choice1?.setOnClickListener { onAnswer(quiz.question.alt0) }

    binding?.choice2Text?.setText(quiz.question.alt1)
    binding?.number2Text?.text = "2 / $numChoice"
    binding?.choice2?.visibility = if (1 < numChoice) View.VISIBLE else View.GONE
    binding?.choice2?.setOnClickListener { onAnswer(quiz.question.alt1) }

    binding?.choice3Text?.setText(quiz.question.alt2)
    binding?.number3Text?.text = "3 / $numChoice"
    binding?.choice3?.visibility = if (2 < numChoice) View.VISIBLE else View.GONE
    binding?.choice3?.setOnClickListener { onAnswer(quiz.question.alt2) }

    binding?.choice4Text?.setText(quiz.question.alt3)
    binding?.number4Text?.text = "4 / $numChoice"
    binding?.choice4?.visibility = if (3 < numChoice) View.VISIBLE else View.GONE
    binding?.choice4?.setOnClickListener { onAnswer(quiz.question.alt3) }

    binding?.choice5Text?.setText(quiz.question.alt4)
    binding?.number5Text?.text = "5 / $numChoice"
    binding?.choice5?.visibility = if (4 < numChoice) View.VISIBLE else View.GONE
    binding?.choice5?.setOnClickListener { onAnswer(quiz.question.alt4) }
  }

  companion object {
    /**
     * Takes no arguments; the question data comes from the hosting activity during setup.
     */
    fun get(): ChoiceMiniTestFragment {
      return ChoiceMiniTestFragment()
    }
  }
}
