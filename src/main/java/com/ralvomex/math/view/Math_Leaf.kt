/*
 * Base view for leaf elements that show one editable string, with cursorPos as a character index
 * into text. Backspace, typing and arrow keys change that index or the text, and hand control to
 * the parent through moveLeft, moveRight or childUpdated when the cursor runs off an end or the
 * text empties. Typing an element of another kind splits the text at the cursor into an mrow built
 * with getElement. Measure sets the text size and margin that onDraw and findViewForPos rely on.
 */
package com.ralvomex.math.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint

import com.ralvomex.math.MathElement
import com.ralvomex.math.Math_mi
import com.ralvomex.math.Math_mn
import com.ralvomex.math.Math_mo
import com.ralvomex.math.Math_mrow
import com.ralvomex.models.core.Language
import com.ralvomex.util.MxTextUtils

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

abstract class Math_Leaf(el: MathElement) : MathMLElementView(el) {
    abstract var text: String

    /**
     * Horizontal space on each side of the text; measure only ever grows it, never shrinks it.
     */
    var margin = 0
    val textPaint = TextPaint()
    val rect = Rect()

    override fun backspace(): MathMLElementView {
        val text = text
        // An unfocused leaf deletes from its end, and the clamp below pulls a stale cursor back
        // inside the text.
        if (!isFocused) {
            cursorPos = text.length
        }
        cursorPos = min(cursorPos, text.length)
        if (cursorPos > 0) {
            val newText = text.removeRange(cursorPos - 1, cursorPos).toString()
            --cursorPos
            this.text = newText
            // Once the last character is gone, the parent is asked through childUpdated with null
            // to drop this leaf.
            if (newText.isEmpty()) {
                return parent?.childUpdated(this, null) ?: parent ?: this
            }
        } else {
            if (text.isEmpty()) {
                return parent?.childUpdated(this, null) ?: parent ?: this
            } else {
                // Backspace at the start of non-empty text deletes nothing and asks the parent to
                // move left past this leaf.
                parent?.let {
                    it.moveLeft(this)?.let { return it }
                }
            }
        }
        return this
    }

    override fun cursorAtFirst(): MathMLElementView? {
        cursorPos = 0
        return this
    }

    override fun cursorAtInitialPos(): MathMLElementView? {
        return cursorAtLast()
    }

    override fun cursorAtLast(): MathMLElementView? {
        cursorPos = text.length
        return this
    }

    override fun findViewForPos(x: Float, y: Float, config: MathMLViewConfig): MathMLElementView? {
        val result = super.findViewForPos(x, y, config)

        if (result == this) {
            val text = text
            val widths = FloatArray(text.length)
            textPaint.getTextWidths(text, widths)
            var acc = margin.toFloat()
            var bestPos = 0
            // Picks the character boundary nearest x by comparing x with the running width after
            // each character. E.g. widths 10 and 10, margin 5 and x 16 give offsets 1 and 9, so
            // the cursor lands after the first character.
            var bestOff = x
            for (i in 0 until text.length) {
                val w = widths[i]
                val off = abs(x - w - acc)
                acc += w
                if (off < bestOff) {
                    bestPos = i + 1
                    bestOff = off
                }
            }
            cursorPos = bestPos
        }

        return result
    }

    override fun input(el: MathElement): MathMLElementView? {
        val text = text
        // Digits typed into a number leaf, or operators into an operator leaf, are spliced into
        // the text at the cursor.
        if ((el is Math_mn && this is Math_mnView) || (el is Math_mo && this is Math_moView)) {
            val pre = text.substring(0, cursorPos)
            val post = text.substring(cursorPos, text.length)
            val value = (el as? Math_mn)?.text ?: (el as? Math_mo)?.getTextToDraw() ?: ""
            this.text = pre + value + post
            cursorPos += value.length
            return parent?.childUpdated(this, this) ?: this
        }

        val pre = text.substring(0, cursorPos)
        val post = text.substring(cursorPos, text.length)

        // Any other element splits the text at the cursor into an mrow of before, new element and
        // after; start is the new element's index, e.g. text "12" with cursor 1 gives start 1.
        val children = ArrayList<MathElement>()
        val start = if (pre.isNotEmpty()) {
            children.add(getElement(pre))
            1
        } else {
            0
        }
        children.add(el)
        if (post.isNotEmpty()) {
            children.add(getElement(post))
        }

        val view = MathMLElementViewUtil.getView(Math_mrow(children))
        return (view as? MathMLContainerView)?.let {
            val cursor = it.getChild(start)?.cursorAtInitialPos()
            it.cursorPos = start
            parent?.childUpdated(this, view)
            // When an mi follows existing text, the cursor returned for it is moved right once
            // more.
            if (start == 1 && el is Math_mi) {
                cursor?.moveRight(null)
            }
            cursor ?: this
        } ?: this
    }

    override fun measure(context: Context, config: MathMLViewConfig) {
        textPaint.textSize = config.baseHeight.toFloat()
        textPaint.getTextBounds(text, 0, text.length, rect)

        // Heights are taken from the baseline with baseVSpace added on both sides; glyphs entirely
        // above the baseline add no bottom depth.
        measuredUpperHeight = config.baseVSpace - rect.top
        measuredBottomHeight = config.baseVSpace + max(rect.bottom, 0)

        var w = max(rect.width(), rect.right)

        // Narrow leaves are padded evenly to 0.7 of baseHeight: w 20 with baseHeight 50 gives
        // margin 7 and width 34.
        if ((w + 2 * margin) < 0.7 * config.baseHeight) {
            margin = ((0.7 * config.baseHeight - w) / 2).toInt()
        }
        measuredWidth = w + 2 * margin
    }

    override fun moveLeft(from: MathMLElementView?): MathMLElementView? {
        if (!isEditable) {
            return parent?.moveLeft(this)
        }

        val len = MxTextUtils.splitIntoChars(text, Language.ZXX_ID).size
        // Arriving from another view puts the cursor at the far end; otherwise it steps left, or
        // the parent takes over at position 0.
        if (from != null && from != this) {
            cursorPos = len
            return this
        }
        if (cursorPos > 0) {
            --cursorPos
            return this
        } else {
            parent?.let {
                return it.moveLeft(this)
            }

        }
        cursorPos = 0
        return this
    }

    override fun moveRight(from: MathMLElementView?): MathMLElementView? {
        if (!isEditable) {
            return parent?.moveRight(this)
        }

        val len = MxTextUtils.splitIntoChars(text, Language.ZXX_ID).size
        if (from != null && from != this) {
            cursorPos = 0
            return this
        }
        if (cursorPos < len) {
            ++cursorPos
            return this
        } else {
            parent?.let {
                return it.moveRight(this)
            }
        }
        cursorPos = len
        return this
    }

    override fun needsCursor(): Boolean {
        return false
    }

    override fun onDraw(canvas: Canvas, config: MathMLViewConfig) {
        drawFrame(canvas, config)

        val text = text

        textPaint.color = config.textColor
        textPaint.textSize = config.baseHeight.toFloat()
        canvas.drawText(text, margin.toFloat(), 0f, textPaint)

        // The cursor is a bar config.scale wide and 0.9 of baseHeight tall, placed at the width of
        // the text before cursorPos.
        if (isFocused && isEditable && config.drawCursor) {
            val adv = textPaint.measureText(text, 0, cursorPos)
            paint.style = Paint.Style.FILL
            paint.color = config.accentColor
            rect.set(adv.toInt() + margin, -(0.9 * config.baseHeight).toInt(), adv.toInt() + margin + config.scale, 0)
            canvas.drawRect(rect, paint)
        }
    }

    override fun childUpdated(oldval: MathMLElementView, newVal: MathMLElementView?): MathMLElementView {
        return this
    }

    /**
     * Builds an element of this leaf's own kind holding the given text, used when input splits the
     * text.
     */
    abstract fun getElement(text: String): MathElement
}
