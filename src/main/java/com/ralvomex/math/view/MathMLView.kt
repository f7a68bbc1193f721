/*
 * Displays a MathML formula and, when editable, works as a small formula editor with a blinking
 * cursor. A MathRoot, either parsed from a string or given directly, is wrapped in a MathRootView
 * that measures and draws the tree. `focused` is the element view that holds the cursor.
 * Navigation, touch and the edit calls move that focus, and edits also pass the root to the
 * listener. Each invalidate reposts a half-second toggle that flips the cursor's visibility and
 * redraws, so the blink keeps going. Saved state is parcelled, but rebuilding from it takes an
 * explicit restore() call after onRestoreInstanceState.
 */
package com.ralvomex.math.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.ralvomex.R
import com.ralvomex.math.MathElement
import com.ralvomex.math.MathMLParser
import com.ralvomex.math.MathRoot
import com.ralvomex.math.Math_msub
import com.ralvomex.math.Math_msup

class MathMLView : View {

    var root: MathRoot? = null
    var showHint = false
        set(value) {
            field = value
            invalidate()
        }

    var listener: Listener? = null

    /**
     * Copy taken in set(root) so that clear() can return to the formula as it was first loaded.
     */
    var original: MathRoot? = null

    var focused: MathMLElementView? = null
    private var boxView: MathRootView? = null

    private val config = MathMLViewConfig(
            focusedBgColor = ContextCompat.getColor(context, R.color.colorFormulaFocusedBg),
            focusedBorderColor = ContextCompat.getColor(context, R.color.colorFormulaFocusedBorder),
            textColor = ContextCompat.getColor(context, R.color.colorTextBlack),
            hintTextColor = ContextCompat.getColor(context, R.color.colorTextHint),
            primaryColor = ContextCompat.getColor(context, R.color.colorPrimary),
            accentColor = ContextCompat.getColor(context, R.color.colorAccent),
            editable = false
    )

    var isEditable: Boolean = true
        set(value) {
            field = value
            isFocusableInTouchMode = value
            isClickable = value
            invalidate()
        }


    /**
     * Cursor visibility flag read by onDraw; the runnable flips it, and each cursor move forces it
     * to true so the cursor shows at once.
     */
    private var blink: Boolean = false
    private val runnable = Runnable {
        blink = !blink
        invalidate()
    }

    private val paint = Paint()


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    fun set(mathML: String) {
        // An empty string is parsed as an empty math element; a null parse result throws through
        // !!.
        if (mathML.isEmpty())
            set(MathMLParser().parse("<math></math>")!!)
        else
            set(MathMLParser().parse(mathML)!!)
    }

    fun set(root: MathRoot) {
        // A clone is kept so that later edits to root leave the snapshot untouched; it stays null
        // if the clone is not a MathRoot.
        this.original = root.clone() as? MathRoot
        this.root = root
        boxView = MathRootView(root)
        boxView?.measure(context, config)
        focused = boxView?.cursorAtFirst() ?: boxView
        focused?.isFocused = true
        requestLayout()
        makeBlink()
    }

    fun restore(): Boolean {
        // Uses the state stored by onRestoreInstanceState; returns false when nothing was stored
        // or the stored state held no root, and the view is left unchanged.
        savedState?.run {
            root?.let {
                original = this.origial
                this@MathMLView.root = it
                this@MathMLView.showHint = this.showHint
                boxView = MathRootView(it)
                boxView?.measure(context, config)
                focused = boxView?.cursorAtFirst() ?: boxView
                focused?.isFocused = true
                requestLayout()
                makeBlink()
                return true
            }
        }
        return false
    }

    fun clear() {
        original?.let { set(it) }
    }

    private fun makeBlink() {
        if (isEditable) {
            // Removing the pending toggle first keeps at most one queued; with no handler, because
            // the view is not attached, nothing is posted.
            handler?.removeCallbacks(runnable)
            handler?.postDelayed(runnable, 500)
        }
    }

    // Every redraw restarts the cursor blink timer.
    override fun invalidate() {
        super.invalidate()
        makeBlink()
    }

    fun input(elem: MathElement, opposite: Boolean = false) {
        elem.editable = true

        var success: MathMLElementView? = null
        // With opposite set, a new msup or msub takes the focused element as its base and replaces
        // it in the parent; if no view can be built for it, the normal input path below runs
        // instead.
        if (opposite && focused?.parent != null) {
            focused?.let { focused ->
                when (elem) {
                    is Math_msup -> elem.main = focused.element
                    is Math_msub -> elem.main = focused.element
                }
                MathMLElementViewUtil.getView(elem)?.let {
                    it.cursorAtLast()
                    this.focused?.isFocused = false
                    success = focused.parent?.childUpdated(focused, it)
                    success?.cursorAtLast()
                    if (success != null) {
                        this.focused = success
                        success?.isFocused = true
                        requestLayout()
                        root?.let { root -> listener?.onUpdated(root) }
                    }
                    return
                }
            }
        }

        // Otherwise the focused view inserts the element; a null result means nothing was
        // inserted, so the focus and the listener are left untouched.
        success = focused?.input(elem)?.initialFocusView()
        if (success != null) {
            focused?.isFocused = false
            success?.isFocused = true
            this.focused = success
            requestLayout()
            root?.let { listener?.onUpdated(it) }
        }
    }

    fun backspace() {
        focused?.backspace()?.let {
            focused?.isFocused = false
            it.isFocused = true
            this.focused = it
            requestLayout()
            root?.let { listener?.onUpdated(it) }
        }
    }


    /**
     * Each move clears the old focus, marks the new one, and sets blink so the cursor is drawn
     * immediately.
     */
    fun head() {
        focused?.isFocused = false
        this.focused = boxView?.cursorAtFirst()
        focused?.isFocused = true
        blink = true
        invalidate()
    }

    fun left() {
        focused?.isFocused = false
        this.focused = focused?.moveLeft(null)
        focused?.isFocused = true
        blink = true
        invalidate()
    }

    fun right() {
        focused?.isFocused = false
        this.focused = focused?.moveRight(null)
        focused?.isFocused = true
        blink = true
        invalidate()
    }

    fun tail() {
        focused?.isFocused = false
        this.focused = boxView?.cursorAtLast()
        focused?.isFocused = true
        blink = true
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return true
        if (!isEditable) return super.onTouchEvent(event)
        // Only a finger lift moves the cursor; every event returns true so that the down event is
        // consumed and the up event is delivered.
        if (event.action == MotionEvent.ACTION_UP) {
            var x = event.x
            var y = event.y

            (width.toFloat() - (boxView?.measuredWidth?.toFloat() ?: 0f)).takeIf { it > 0f }?.let { x -= it / 2f }
            (height.toFloat() - (boxView?.measuredHeight()?.toFloat() ?: 0f)).takeIf { it > 0f }?.let { y -= it / 2f }
            // Together with the two lines above, this undoes onDraw's translation: a 300-wide view
            // with a 200-wide box shifts x left by 50, and y becomes relative to the box's upper
            // height.
            y -= (boxView?.measuredUpperHeight?.toFloat() ?: 0f)

            val newFocus = boxView?.findViewForPos(x, y, config)
            if (newFocus != null) {
                focused?.isFocused = false
                focused = newFocus
                newFocus.isFocused = true
                blink = true
                invalidate()
            }
        }
        return true
    }

    companion object {

        class SavedState : View.BaseSavedState {

            var root: MathRoot? = null
            var origial: MathRoot? = null
            var showHint: Boolean = false

            constructor(parcelable: Parcelable?) : super(parcelable)

            /**
             * Reads in the exact order that writeToParcel writes: original, root, then the hint
             * flag as a byte.
             */
            constructor(source: Parcel) : super(source) {
                this.origial = source.readSerializable() as MathRoot?
                this.root = source.readSerializable() as MathRoot?
                this.showHint = source.readByte().toInt() != 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                super.writeToParcel(out, flags)
                out.writeSerializable(origial)
                out.writeSerializable(root)
                out.writeByte(if (showHint) 1 else 0)
            }

            companion object CREATOR : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    private var savedState: SavedState? = null

    override fun onSaveInstanceState(): Parcelable {
        val ss = SavedState(super.onSaveInstanceState())
        ss.origial = original
        ss.root = root
        ss.showHint = showHint
        return ss
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        // Kept until restore() is called; only the superclass part is handed to super.
        savedState = parcelable as? SavedState
        super.onRestoreInstanceState(savedState?.superState)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Size is the box plus the config spacing, so a 200-wide box with scale 4 gives 208;
        // without a box, the size set by super stays.
        boxView?.measure(context, config)
        boxView?.let {
            setMeasuredDimension(it.measuredWidth + config.baseHSpace, it.measuredHeight() + config.baseVSpace)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        (width.toFloat() - (boxView?.measuredWidth?.toFloat() ?: 0f)).takeIf { it > 0f }?.let { canvas?.translate(it / 2f, 0f) }
        (height.toFloat() - (boxView?.measuredHeight()?.toFloat() ?: 0f)).takeIf { it > 0f }?.let { canvas?.translate(0f, it / 2f) }
        // Centres the box when the view is larger, then moves the origin down by the box's upper
        // height so the box is drawn from that line.
        canvas?.translate(0f, boxView?.measuredUpperHeight?.toFloat() ?: 0f)
        // A per-draw copy carries the current blink state and editability into the box's drawing.
        canvas?.let { boxView?.onDraw(it, config.copy(drawCursor = blink, editable = isEditable)) }
    }

    interface Listener {
        fun onUpdated(root: MathRoot)
    }
}
