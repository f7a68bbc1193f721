/*
 * A single editable cell of a dictation answer that holds the typed character and the expected
 * answer, and marks its inner text view's underbar as Normal, Correct or Wrong. setCharacter
 * stores the input and runs setup, which grades live only after enableCheckOnline has been called;
 * otherwise grading waits for checkAnswer. A tap anywhere on the frame is passed to the listener
 * with the cell's index. showAnswer and showHint reveal the expected answer, and setSize gives the
 * text and answer children the same dimensions.
 */
package com.ralvomex.view.sound

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.ralvomex.R
import com.ralvomex.databinding.RelativeLayoutDictationEditCharBinding
import com.ralvomex.view.study.shuffle.AnswerCheckUtil
import com.ralvomex.view.util.Mx

class DictationEditCharView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), Mx {
    /** プログラム時に設定可能な変数 */
    var index: Int = 0
        private set

    var isDelimiter: Boolean = false
        private set

    /** 以下、プログラム時に設定される変数 */
    private var charText: String? = null

    private var answerText: String? = null

    private var checkOnline = false

    private var showHint = false

    /**
     * Stays null until setNodeIndex is called.
     */
    var nodeIndex: Int? = null
        private set

    private var listener: DictationEditCharViewListener? = null

    private var binding: RelativeLayoutDictationEditCharBinding

    /**
     * False while no character has been set; otherwise the comparison is left to
     * AnswerCheckUtil.equals.
     */
    val isCorrect: Boolean
        get() = charText?.let { AnswerCheckUtil.equals(it, answerText) } ?: false

    val isCursorAtTail: Boolean
        get() = binding.text.isCursorAtTail

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.relative_layout_dictation_edit_char, this, true)

        // Taps do nothing until setListener has been called.
        setOnClickListener {
            listener?.onTapChar(index)
        }
    }

    private fun setup() {
        // Without live checking, the underbar keeps its previous mode and only the text is
        // refreshed; a null or empty character resets the underbar to Normal instead of grading it
        // Wrong.
        if (checkOnline) {
            val char = this.charText
            if (char != null && char.isNotEmpty()) {
                if (AnswerCheckUtil.equals(char, answerText)) {
                    this.binding.text.underbarMode = CursorTextView.UnderbarMode.Correct
                } else {
                    this.binding.text.underbarMode = CursorTextView.UnderbarMode.Wrong
                }
            } else {
                this.binding.text.underbarMode = CursorTextView.UnderbarMode.Normal
            }
        }

        this.binding.text.text = charText
    }

    fun checkAnswer() {
        val char = this.charText
        // An unset character counts as Wrong here, whereas setup shows such a cell as Normal; an
        // empty string still goes to the equality check.
        if (char == null) {
            this.binding.text.underbarMode = CursorTextView.UnderbarMode.Wrong
            return
        }
        if (AnswerCheckUtil.equals(char, answerText)) {
            this.binding.text.underbarMode = CursorTextView.UnderbarMode.Correct
        } else {
            this.binding.text.underbarMode = CursorTextView.UnderbarMode.Wrong
        }
    }

    fun enableCheckOnline() {
        checkOnline = true
    }

    /**
     * Returns an empty string when no answer has been set.
     */
    fun getAnswer(): String = if (null == answerText) "" else answerText!!

    fun setAnswer(answer: String) {
        answerText = answer
    }

    /**
     * An unset character reads as an empty string.
     */
    val char: String
        get() = if (null != charText) charText!! else ""

    fun setIsDelimiter(isDelimiter: Boolean) {
        this.isDelimiter = isDelimiter
    }

    fun setListener(listener: DictationEditCharViewListener) {
        this.listener = listener
    }

    fun setNodeIndex(index: Int) {
        nodeIndex = index
    }

    var cursorMode: CursorTextView.CursorMode
        get() = binding.text.cursorMode
        set(mode) {
            binding.text.cursorMode = mode
        }

    /**
     * A null newIndex keeps the previous index, so only the first call needs to pass one.
     */
    fun setCharacter(char: String, newIndex: Int? = null) {
        charText = char
        newIndex?.let {
            index = it
        }
        // Run after storing the character so that the displayed text and the live grading both
        // reflect the new value.
        setup()
    }

    fun setSize(size: DictationCharView.Size) {
        val params = binding.text.layoutParams
        when (size) {
            DictationCharView.Size.Normal -> {
                params.height = resources.getDimensionPixelSize(R.dimen.dictation_char_normal_height)
                params.width = resources.getDimensionPixelSize(R.dimen.dictation_char_normal_width)
                // getDimension already yields pixels, so the size is applied as COMPLEX_UNIT_PX
                // and is not scaled a second time.
                binding.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dictation_char_normal_font_size))
                binding.answer.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dictation_char_normal_font_size))
            }

            DictationCharView.Size.Large -> {
                params.height = resources.getDimensionPixelSize(R.dimen.dictation_char_large_height)
                params.width = resources.getDimensionPixelSize(R.dimen.dictation_char_large_width)
                binding.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dictation_char_large_font_size))
                binding.answer.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dictation_char_large_font_size))
            }
        }
        binding.text.layoutParams = params

        // 回答欄の設定
        val answerParams = binding.answer.layoutParams
        // The answer view copies the text view's freshly set height and width, so both children
        // always share one size.
        answerParams.height = params.height
        answerParams.width = params.width
        binding.answer.layoutParams = answerParams
    }

    /**
     * The displayed text is replaced with the answer only when the input is wrong, while charText
     * keeps the user's input, so isCorrect and char still report what was typed.
     */
    fun showAnswer() {
        if (isCorrect) {
            binding.text.setTextColor(ContextCompat.getColor(context, R.color.colorTextBlack))
        } else {
            binding.text.text = answerText
            binding.text.setTextColor(ContextCompat.getColor(context, R.color.colorBadText))
        }
    }

    fun showHint(showHint: Boolean) {
        // Repeated calls with the same value are skipped; since the flag starts false, an initial
        // showHint(false) leaves the hint untouched.
        if (this.showHint == showHint) return

        this.showHint = showHint
        if (showHint) {
            binding.text.hint = answerText
        } else {
            binding.text.hint = ""
        }
    }
}
