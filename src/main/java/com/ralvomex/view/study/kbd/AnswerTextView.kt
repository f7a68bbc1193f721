/*
 * Shows an answer being typed on the study keyboard as one styled line: a fixed prefix, the typed
 * text, the untyped rest of the hint and a fixed suffix, with a blinking cursor drawn over it.
 * Each setter stores its part and calls updateText, which rebuilds the spans, restarts the blink
 * so the cursor shows at once, and invalidates the cursor area. The blink is a Runnable that
 * reposts itself and flips blink every 500 ms. onDraw paints a 4-pixel bar at the cursor offset
 * while blink is on.
 */
package com.ralvomex.view.study.kbd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.ralvomex.R
import com.ralvomex.view.study.shuffle.AnswerCheckUtil

import kotlin.math.roundToInt

class AnswerTextView : AppCompatTextView {

    /** text without cursor */
    private var text = ""
    /**
     * Cursor offset within the joined answer text, not counting the prefix; getCursorRect adds
     * prefix.length to get the offset in the displayed string.
     */
    private var cursorPosInText = 0
    private var prefix = ""
    private var suffix = ""
    private var hint = ""

    /**
     * When false, makeBlink schedules nothing and onDraw skips the cursor; a blink already posted
     * still runs once but does not post itself again.
     */
    var drawCursor = true

    /**
     * A copy of the text paint, so the accent colour set in init does not change how the text
     * itself is drawn.
     */
    private val cursorPaint = Paint(paint)
    private val cursorColor = ContextCompat.getColor(context, R.color.colorAccent)
    private val textColor = ContextCompat.getColor(context, R.color.colorTextGray)
    private val badTextColor = ContextCompat.getColor(context, R.color.colorBadText)
    private val hintColor = ContextCompat.getColor(context, R.color.colorTextHint)
    private val rect = Rect()

    init {
        cursorPaint.color = cursorColor
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    private fun getCursorRect(rect: Rect) {
        val layout = layout ?: return
        // Hint characters are appended after the typed text, so only the prefix shifts the cursor;
        // e.g. prefix "x=" and cursorPosInText 3 give offset 5.
        val pos = cursorPosInText + prefix.length
        val line = layout.getLineForOffset(pos)
        getLineBounds(line, rect)
        // The bar is 4 pixels wide and starts 2 pixels left of the caret x, so it is centred on
        // it; getLineBounds supplies top, bottom and the left offset.
        rect.left = (layout.getPrimaryHorizontal(pos) + rect.left - 2).roundToInt()
        rect.right = rect.left + 4
    }

    /**
     * Visible phase of the cursor; onDraw draws it only when true.
     */
    private var blink = true

    /**
     * Flips the phase, repaints only the cursor rectangle and reposts itself, so the cursor keeps
     * blinking while drawCursor stays true.
     */
    private val blinkTask = Runnable {
        blink = !blink
        invalidateCursor()
        makeBlink()
    }

    private fun invalidateCursor() {
        if (layout == null) {
            return
        }
        getCursorRect(rect)
        postInvalidate(rect.left, rect.top, rect.right, rect.bottom)
    }

    internal fun makeBlink() {
        if (drawCursor) {
            // Removing first keeps a single pending blink, so repeated calls restart the 500 ms
            // countdown instead of stacking timers.
            removeCallbacks(blinkTask)
            postDelayed(blinkTask, 500)
        }
    }

    private fun updateText() {
        val builder = SpannableStringBuilder()
        builder.append(prefix)
        // The prefix span covers only prefix characters; the typed text appended next gets colour
        // spans only where it differs from the hint.
        builder.setSpan(ForegroundColorSpan(textColor), 0, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(text)
        if (hint.length > 0) {
            // Shows the untyped remainder of the hint; e.g. hint "cat" and text "c" append "at" in
            // the hint colour.
            if (text.length < hint.length) {
                val hintStart = builder.length
                builder.append(hint.substring(text.length))
                builder.setSpan(ForegroundColorSpan(hintColor), hintStart, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            for (i in text.indices) {
                val pos = i + prefix.length
                // Typed characters past the end of the hint are all marked bad in one span and the
                // loop stops; e.g. hint "cat" and text "cats" mark "s".
                if (hint.length <= i) {
                    builder.setSpan(ForegroundColorSpan(badTextColor), pos, prefix.length + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    break
                }
                // Each one-character pair is compared through AnswerCheckUtil.equals, and each
                // mismatch, such as "o" in "cot" against "cat", gets its own bad span.
                if (!AnswerCheckUtil.equals(text[i].toString(), hint[i].toString())) {
                    builder.setSpan(ForegroundColorSpan(badTextColor), pos, pos + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        val suffixStart = builder.length
        builder.append(suffix)
        builder.setSpan(ForegroundColorSpan(textColor), suffixStart, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setText(builder)
        // Restarting the timer and forcing blink on makes the cursor visible right after each
        // change instead of possibly in its hidden phase.
        makeBlink()
        blink = true
        invalidateCursor()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        makeBlink()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the blink loop once the view leaves the window; onAttachedToWindow starts it
        // again.
        handler.removeCallbacks(blinkTask)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!drawCursor) {
            return
        }
        if (!blink || layout == null) {
            return
        }
        getCursorRect(rect)
        canvas?.drawRect(rect, cursorPaint)
    }

    fun setAnswerText(text: List<String>, position: Int) {
        this.text = text.joinToString("")
        // The answer arrives as tokens and the cursor sits after the first position tokens, so
        // ["ab","c","de"] with position 2 gives cursorPosInText 3.
        cursorPosInText = text.take(position).map { it.length }.sum()
        updateText()
    }

    fun setHintText(hint: String) {
        this.hint = hint
        updateText()
    }

    fun setPrefixText(prefix: String) {
        this.prefix = prefix
        updateText()
    }

    fun setSuffixText(suffix: String) {
        this.suffix = suffix
        updateText()
    }
}
