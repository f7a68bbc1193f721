/*
 * Runs a formula mini-test question in which the user builds a math expression on a keyboard
 * limited to the symbols of the answer. setup parses the answer's MathML, collects its identifier
 * and operator elements as keyboard keys, and prepares an editable formula view, keeping earlier
 * input when the view can restore it. The fragment listens to the keyboard and forwards cursor
 * moves, symbol input, backspace and clear to that formula view. onDone compares the minText form
 * of the typed formula with that of the parsed answer and scores all or nothing.
 */
package com.ralvomex.view.miniTest.tests

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.FragmentMiniTestFormulaBinding
import com.ralvomex.math.MathElement
import com.ralvomex.math.MathMLParser
import com.ralvomex.math.MathRoot
import com.ralvomex.math.Math_mi
import com.ralvomex.math.Math_mo
import com.ralvomex.view.study.kbd.KeyboardView
import unnamed.KeyboardProvider

class FormulaMiniTestFragment : BaseMiniTestFragment(), KeyboardView.Listener {

    /**
     * Set in onCreateView. Before that, the safe calls skip all view work.
     */
    var binding: FragmentMiniTestFormulaBinding? = null

    /**
     * Plain text keys are ignored. Formula input arrives through onFormulaKeyInput.
     */
    override fun onKeyInput(value: String) { }

    override fun setup() {
        val questionAndAnswer = question ?: return
        val question = questionAndAnswer.question

        binding?.question = question
        binding?.questionView?.setQuestion(question.questionText)

        val rect = Rect()
        activity?.window?.decorView?.getWindowVisibleDisplayFrame(rect)
        binding?.screenHeight = rect.height()

        if (question.hasImage()) {
            im().loadQuestionImage(binding?.questionImage, question)
        }

        if (question.hasSound()) {
            binding?.questionSound?.setSound(questionAndAnswer.questionSound, true)
        }

        val root = MathMLParser().parse(questionAndAnswer.answer.answerText)
        val leaves = arrayListOf<MathElement>()
        // map serves only to visit every element. Each element is returned unchanged, and only the
        // mi and mo ones are collected.
        root.map { element ->
            if (element is Math_mi) {
                leaves.add(element)
            }
            if (element is Math_mo) {
                leaves.add(element)
            }
            element
        }

        // toSet drops leaves that compare equal, so a symbol used twice in the answer gives one
        // key.
        val keyboardTree = KeyboardProvider.instance.createLeafKeyboard(leaves.toSet())

        binding?.keyboard?.setup(keyboardTree)
        binding?.keyboard?.setListener(this)

        binding?.answerMath?.isEditable = true
        // When the formula view restores earlier content, setup keeps it and returns. Otherwise
        // input starts from an empty root.
        if (binding?.answerMath?.restore() == true) {
            return
        }
        binding?.answerMath?.set(MathRoot(arrayListOf()))
    }

    override fun onMoveToLeft() {
        binding?.answerMath?.left()
    }

    override fun onMoveToRight() {
        binding?.answerMath?.right()
    }

    override fun onMoveToHead() {
        binding?.answerMath?.head()
    }

    override fun onMoveToTail() {
        binding?.answerMath?.tail()
    }

    override fun onFormulaKeyInput(value: MathElement, replaceMode: Boolean) {
        binding?.answerMath?.input(value, replaceMode)
    }

    override fun onBackspace() {
        binding?.answerMath?.backspace()
    }

    override fun onClear() {
        binding?.answerMath?.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mini_test_formula,
                container, false)
        return binding?.root
    }

    override fun onPause() {
        super.onPause()
        // Stops the question sound whenever the fragment pauses.
        binding?.questionSound?.stop()
    }

    override fun onDone() {
        val questionAndAnswer = question
        val result = createResult()
        if (questionAndAnswer != null && result != null) {
            // The serialized formula is stored as the answer, or an empty string when the view has
            // no root.
            val saveAnswer = binding?.answerMath?.root?.serialize()
            result.answer = saveAnswer ?: ""
            val userAnswer = binding?.answerMath?.root?.minText()
            val idealAnswer = MathMLParser().parse(questionAndAnswer.answer.answerText).minText()
            // Correctness depends only on equal minText strings, not on the stored serialization.
            val isCorrect = userAnswer == idealAnswer
            result.score = if (isCorrect) questionAndAnswer.question.score else 0
            super.next(result)
        }
    }

    companion object {
        fun get() : FormulaMiniTestFragment {
            return FormulaMiniTestFragment()
        }
    }
}
