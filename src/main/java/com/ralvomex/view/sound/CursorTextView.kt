/*
 * A text view that paints a colored underbar beneath its first line and, optionally, a blinking
 * 4-pixel cursor at the left or right edge of that line. Setting cursorMode to a visible mode
 * shows the cursor and schedules blinkTask on the view's handler. blinkTask flips the blink flag
 * every 500 ms, redraws, and reschedules itself. Attaching to a window restarts this loop and
 * detaching removes it. onDraw draws the underbar first, in the color chosen by underbarMode, then
 * the cursor on top while it is in its shown phase; both shapes are computed into one reused Rect.
 */
package com.ralvomex.view.sound

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.ralvomex.R

class CursorTextView : AppCompatTextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    enum class CursorMode {
        None,  // カーソルを表示しない
        Head,  // カーソルを左端に表示する
        Tail  // カーソルを右端に表示する
        ;

        // Head and Tail return true and None returns false; the setter, makeBlink and onDraw all
        // use this to decide whether the cursor is involved.
        fun drawCursor(): Boolean {
            return this != None
        }
    }

    enum class UnderbarMode {
        None,  // アンダーバーを表示しない
        Normal,  // 通常状態(正誤判定前)の場合にアンダーバーを表示する
        Correct,  // 正解を知らせるアンダーバーを表示する
        Wrong // 不正解を知らせるアンダーバーを表示する
    }

    var cursorMode = CursorMode.None
        set(cursorMode) {
            // Returning early on an unchanged mode keeps a repeated assignment from restarting the
            // blink phase.
            if (field == cursorMode) return
            field = cursorMode
            if (cursorMode.drawCursor()) {
                // Starting with blink true makes the cursor appear at once rather than after the
                // first 500 ms toggle.
                blink = true
                invalidate()
                makeBlink()
            } else {
                invalidate()
            }
        }
    private var blink = false // 点滅中のカーソルを現在表示しているかどうか
    /**
     * Unlike cursorMode, every assignment redraws, even with the same value; postInvalidate also
     * allows setting it from a thread other than the UI thread.
     */
    var underbarMode = UnderbarMode.Normal
        set(mode) {
            field = mode
            postInvalidate()
        }
    private val cursorPaint = Paint(paint) // カーソル描画用のPaint
    private val cursorColor: Int = ContextCompat.getColor(context, R.color.colorAccent) //カーソルを描画する色
    private val normalUnderbarColor: Int = ContextCompat.getColor(context, R.color.colorPrimary) //アンダーバーを描画する色(通常時)
    private val correctUnderbarColor: Int = ContextCompat.getColor(context, R.color.colorGoodText) //アンダーバーを描画する色(正しい時)
    private val wrongUnderbarColor: Int = ContextCompat.getColor(context, R.color.colorBadText) //アンダーバーを描画する色(間違っている時)
    /**
     * Each run toggles visibility and reschedules itself, so the loop continues until makeBlink
     * sees a mode without a cursor or the callbacks are removed.
     */
    private val blinkTask: Runnable = object : Runnable {
        override fun run() {
            blink = !blink
            invalidate()
            makeBlink()
        }
    }

    private fun getCursorRect(rect: Rect) {
        getLineBounds(0, rect)
        when (cursorMode) {
            CursorMode.Head -> rect.right = rect.left + 4
            CursorMode.Tail -> rect.left = rect.right - 4
            else -> {
            }
        }
    }

    private fun getUnderBarRect(rect: Rect) {
        getLineBounds(0, rect)
        rect.top = rect.bottom - 4
        rect.left += 4
        rect.right -= 4
    }

    /**
     * Removing before posting keeps at most one pending blinkTask. While there is no handler,
     * nothing is scheduled, and onAttachedToWindow calls this again.
     */
    private fun makeBlink() {
        if (cursorMode!!.drawCursor()) {
            val h = handler ?: return
            h.removeCallbacks(blinkTask)
            h.postDelayed(blinkTask, 500)
        }
    }

    val isCursorAtTail: Boolean
        // 最後尾にカーソルが表示してあるかどうかを判定します。
        get() = cursorMode == CursorMode.Tail

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // カーソルを点滅するように
        makeBlink()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // カーソルを点滅させるループを停止
        handler.removeCallbacks(blinkTask)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        when (underbarMode) {
            UnderbarMode.None -> {
            }
            UnderbarMode.Normal -> {
                getUnderBarRect(rect)
                cursorPaint.color = normalUnderbarColor
                canvas?.drawRect(rect, cursorPaint)
            }
            UnderbarMode.Correct -> {
                getUnderBarRect(rect)
                cursorPaint.color = correctUnderbarColor
                canvas?.drawRect(rect, cursorPaint)
            }
            UnderbarMode.Wrong -> {
                getUnderBarRect(rect)
                cursorPaint.color = wrongUnderbarColor
                canvas?.drawRect(rect, cursorPaint)
            }
        }

        // The cursor is drawn after the underbar so that it overlaps the underbar where they meet.
        if (cursorMode!!.drawCursor() && blink) {
            getCursorRect(rect)
            cursorPaint.color = cursorColor
            canvas?.drawRect(rect, cursorPaint)
        }
    }

    /**
     * A scratch rectangle that each getCursorRect or getUnderBarRect call in onDraw overwrites, so
     * drawing allocates nothing.
     */
    private val rect = Rect()
}
