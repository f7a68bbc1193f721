/*
 * Runs a dictation mini-test question. It shows the question text, an optional image and optional
 * sound, and the user types the hidden words of the answer on a custom keyboard. setup turns the
 * answer text into a BookDictation whose words are the runs marked in the question's dictation
 * part, and builds the keyboard from those words' characters only. The keyboard sends keys
 * straight to the dictation edit text, which calls back onNextCharChanged so the keyboard can lay
 * out for the next character, and calls onDone when input ends. onDone then scores the question as
 * all or nothing and passes the result to next.
 */
package com.ralvomex.view.miniTest.tests

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.FragmentMiniTestDictationBinding
import com.ralvomex.models.book.BookDictation
import com.ralvomex.models.book.BookDictationWord
import com.ralvomex.models.miniTest.MiniTestQuestionAndAnswer
import com.ralvomex.util.MxTextUtils
import com.ralvomex.view.sound.DictationEditTextView
import com.ralvomex.view.sound.DictationEditTextViewListener
import unnamed.KeyboardProvider

class DictationMiniTestFragment : BaseMiniTestFragment(), DictationEditTextViewListener {

    /**
     * Set in onCreateView. Until then, every binding call in this class is skipped by the safe
     * calls.
     */
    var binding: FragmentMiniTestDictationBinding? = null

    override fun setup() {
        // Without a question there is nothing to show, so setup leaves the views untouched.
        val questionAndAnswer = question ?: return
        val question = questionAndAnswer.question
        binding?.question = question
        if (question.hasImage()) {
            im().loadQuestionImage(binding?.questionImage, question)
        }
        binding?.questionView?.setQuestion(question.questionText)

        // The height of the window's visible display frame goes into the layout binding as
        // screenHeight.
        val rect = Rect()
        activity?.window?.decorView?.getWindowVisibleDisplayFrame(rect)
        binding?.screenHeight = rect.height()

        val dictation = createDictationContent(questionAndAnswer)
        val keys = createKeySet(dictation)
        // The same character set is passed as both key arguments, with an empty set as the third.
        val keyboardTree = KeyboardProvider.instance.createQuizKeyboard(keys, keys, setOf())
        binding?.keyboard?.setup(keyboardTree)
        binding?.dictationEditText?.mode = DictationEditTextView.Mode.INPUT_WORDS
        binding?.soundView?.setSpeedEnabled(false)
        binding?.soundView?.setSeekEnabled(false)
        binding?.dictationEditText?.setDictation(dictation, null)

        if (question.hasSound()) {
            binding?.soundView?.setSound(questionAndAnswer.questionSound, true)
        }
    }

    override fun onNextCharChanged(next: String) {
        // 入力候補のキーボードリクエスト
        binding?.keyboard?.requestLayoutFor(next)
    }

    /**
     * Each word is split into characters by its language id and all results are merged into one
     * set, so a character used in several words gives one key. For example, the words "am" and
     * "ma" give the keys a and m.
     */
    private fun createKeySet(dictation: BookDictation): Set<String> {
        return dictation.words.map {
            val node = it.node
            MxTextUtils.splitIntoChars(node.text, node.langId)
        }.flatten().toSet()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mini_test_dictation,
                container, false)

        // 入力部分
        binding?.dictationEditText?.setListener(this)

        // キーボード
        binding?.keyboard?.setListener(binding!!.dictationEditText)

        return binding?.root
    }

    override fun onDone() {
        val result = createResult()
        val questionAndAnswer = question
        if (result != null && questionAndAnswer != null) {
            // If the edit text gives no result, or the binding is gone, no result is sent.
            val answerInputViewResult = binding?.dictationEditText?.isCorrect() ?: return
            result.answer = answerInputViewResult.userAnswer
            // Scoring is all or nothing: the question's full score when correct, otherwise 0.
            result.score = if (answerInputViewResult.isCorrect) questionAndAnswer.question.score else 0
            super.next(result)
        }
    }


    override fun onStop() {
        super.onStop()
        // Stops sound playback once the fragment stops.
        binding?.soundView?.stop()
    }

    private fun createDictationContent(answer: MiniTestQuestionAndAnswer): BookDictation {
        val dictationContent = BookDictation()
        dictationContent.textNode.text = answer.answer.answerText
        var word: BookDictationWord? = null
        // each run of '\uFFFD' in the dictation part over non-whitespace answer chars forms one word
        for ((index, pair) in answer.question.dictationPart.zip(answer.answer.answerText).withIndex()) {
            val (q, a) = pair
            // A marker over a whitespace character ends the current word, just as an unmarked
            // character does.
            if (q == '\uFFFD' && !a.isWhitespace()) {
                if (word == null) {
                    word = BookDictationWord()
                    word.info.position = index
                }
                word?.node?.text = (word?.node?.text ?: "") + a
            } else if (word != null) {
                dictationContent.words.add(word)
                word = null
            }
        }
        // Adds a word that runs to the end of the zipped text, since no later character closed it.
        if (word != null) {
            dictationContent.words.add(word)
        }
        // With no marked characters, the whole answer text becomes a single word at position 0, so
        // the dictation always has at least one word.
        if (dictationContent.words.isEmpty()) {
            val word = BookDictationWord()
            word.info.position = 0
            word.node.text = answer.answer.answerText
            dictationContent.words.add(word)
        }
        return dictationContent
    }

    companion object {
        fun get() : DictationMiniTestFragment {
            return DictationMiniTestFragment()
        }
    }
}
