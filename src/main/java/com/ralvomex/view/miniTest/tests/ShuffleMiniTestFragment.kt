/*
 * Presents one mini-test question whose answer is typed on an on-screen keyboard, then scores the
 * typed text. setup reads the inherited question into the binding, loads any image or sound,
 * builds the keyboard from a character set and registers this fragment as its listener. The key
 * callbacks then edit mAnswer and cursorPos, which together hold the answer and an insertion point
 * from 0 to mAnswer.size. Each edit redraws the answer view at that cursor and scrolls the
 * question view to its bottom. onDone joins the list and passes a scored result to the base class
 * through next.
 */
package com.ralvomex.view.miniTest.tests

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.FragmentMiniTestShuffleBinding
import com.ralvomex.models.core.Language
import com.ralvomex.models.miniTest.KeyboardType
import com.ralvomex.util.MxTextUtils
import com.ralvomex.view.study.kbd.KeyboardView
import unnamed.KeyboardProvider

class ShuffleMiniTestFragment : BaseMiniTestFragment(), KeyboardView.Listener {
    companion object {
        fun get(): ShuffleMiniTestFragment {
            return ShuffleMiniTestFragment()
        }
    }

    var binding: FragmentMiniTestShuffleBinding? = null
    /**
     * Holds one entry per key press, so joining with an empty separator gives back the typed
     * answer.
     */
    internal var mAnswer: ArrayList<String> = ArrayList()
    /**
     * Insertion index into mAnswer: 0 is before the first entry and mAnswer.size is after the
     * last.
     */
    internal var cursorPos = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_mini_test_shuffle,
            container,
            false
        )
        return binding?.root
    }

    override fun setup() {
        // Without a question nothing is bound and no keyboard is built.
        val question = question ?: return

        binding?.question = question.question
        binding?.questionView?.setQuestion(question.question.questionText)

        // The height of the window's visible frame is handed to the layout as screenHeight.
        val rect = Rect()
        activity?.window?.decorView?.getWindowVisibleDisplayFrame(rect)
        binding?.screenHeight = rect.height()

        if (question.question.hasImage()) {
            im().loadQuestionImage(binding?.questionImage, question.question)
        }
        if (question.question.hasSound()) {
            binding?.questionSound?.setSound(question.questionSound, true)
        }
        binding?.keyboard?.setListener(this)

        // A set keeps each character once, so an answer "apple" yields the keys a, p, l and e;
        // only the Fixed type uses the question's own keyboardKeys.
        val keyboardChars = HashSet<String>()
        val keyboardType = question.question.keyboardType
        if (keyboardType == KeyboardType.Qwerty) {
            keyboardChars.addAll(MxTextUtils.splitIntoChars(question.answer.answerText, Language.INVALID_ID))
        } else if (keyboardType == KeyboardType.Fixed) {
            keyboardChars.addAll(MxTextUtils.splitIntoChars(question.question.keyboardKeys, Language.INVALID_ID))
        } else {
            keyboardChars.addAll(MxTextUtils.splitIntoChars(question.answer.answerText, Language.INVALID_ID))
        }
        val keyboard = KeyboardProvider.instance.createQuizKeyboard(
            keyboardChars,
            keyboardChars,
            setOf()
        )
        binding?.keyboard?.setup(keyboard)
    }

    private fun onAnswer(answerText: String) {
        val question = question
        // Scoring stops here if there is no question or createResult gives null.
        val result = createResult()
        if (question == null || result == null) {
            return
        }

        result.answer = answerText
        // Only an exact, case- and space-sensitive match earns the question's full score; anything
        // else scores 0.
        result.score = if (answerText == question.answer.answerText) question.question.score else 0

        super.next(result)
    }

    override fun onClear() {
        // Clearing an already empty answer skips the redraw and scroll.
        if (mAnswer.isEmpty()) {
            return
        }
        mAnswer.clear()
        cursorPos = 0
        binding?.answer?.setAnswerText(mAnswer, 0)
        binding?.questionScrollView?.fullScroll(View.FOCUS_DOWN)
    }

    override fun onDone() {
        onAnswer(mAnswer.joinToString(""))
    }

    override fun onBackspace() {
        if (mAnswer.isEmpty()) {
            return
        }
        if (cursorPos == 0) {
            return
        }
        // At or past the end the last entry goes, so ["a","b","c"] at cursor 3 becomes ["a","b"]
        // at 2; otherwise the entry left of the cursor goes, so cursor 1 removes "a" and lands at
        // 0.
        if (mAnswer.size <= cursorPos) {
            mAnswer.removeAt(mAnswer.size - 1)
            cursorPos = mAnswer.size
        } else  {
            mAnswer.removeAt(cursorPos - 1)
            cursorPos--
        }
        binding?.answer?.setAnswerText(mAnswer, cursorPos)
        binding?.questionScrollView?.fullScroll(View.FOCUS_DOWN)
    }

    override fun onKeyInput(ch: String) {
        // Inserts at the cursor and moves past it: ["a","c"] at cursor 1 plus "b" gives
        // ["a","b","c"] at cursor 2.
        if (mAnswer.size <= cursorPos) {
            mAnswer.add(ch)
            cursorPos = mAnswer.size
        } else  {
            mAnswer.add(cursorPos, ch)
            cursorPos++
        }
        binding?.answer?.setAnswerText(mAnswer, cursorPos)
        binding?.questionScrollView?.fullScroll(View.FOCUS_DOWN)
    }

    override fun onMoveToHead() {
        cursorPos = 0
        binding?.answer?.setAnswerText(mAnswer, 0)
        binding?.questionScrollView?.fullScroll(View.FOCUS_DOWN)
    }

    override fun onMoveToLeft() {
        // Clamped at 0, so moving left at the head leaves the cursor there.
        cursorPos = Math.max(0, cursorPos - 1)
        binding?.answer?.setAnswerText(mAnswer, cursorPos)
        binding?.questionScrollView?.fullScroll(View.FOCUS_DOWN)
    }

    override fun onMoveToRight() {
        // Clamped at mAnswer.size, so the cursor never passes the last entry.
        cursorPos = Math.min(mAnswer.size, cursorPos + 1)
        binding?.answer?.setAnswerText(mAnswer, cursorPos)
        binding?.questionScrollView?.fullScroll(View.FOCUS_DOWN)
    }

    override fun onMoveToTail() {
        cursorPos = mAnswer.size
        binding?.answer?.setAnswerText(mAnswer, cursorPos)
        binding?.questionScrollView?.fullScroll(View.FOCUS_DOWN)
    }

    override fun onPause() {
        super.onPause()
        // Stops question sound playback whenever the fragment pauses.
        binding?.questionSound?.stop()
    }
}
