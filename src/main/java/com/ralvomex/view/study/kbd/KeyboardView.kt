/*
 * Builds an on-screen keyboard from a Keyboard object's current layout and reports key presses to
 * a Listener. setup() and the first onLayout() call the private setup(layout). It lays the keys
 * out as absolutely positioned KeyView children, using row weights and the view's current size.
 * onTouchEvent tracks one press and turns a release into KeyView.click(). The key view then calls
 * back into onKeyClick or onKeyLongPress, which forward to the listener. Shift, punctuation and
 * character-driven toggles change the keyboard's state and then rebuild the children from the new
 * current layout.
 */
package com.ralvomex.view.study.kbd

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout

import com.ralvomex.R
import com.ralvomex.math.MathElement

import kotlin.math.roundToInt

class KeyboardView: FrameLayout, KeyView.KeyListener {

    /**
     * Pixels per dp, used by every size helper below, so a value of 40 becomes 80 px at density 2.
     */
    private val scale = context.resources.displayMetrics.density
    private val allowRepeat: Boolean
    private var listener: Listener? = null
    /**
     * Stays null until setup(Keyboard) is called; until then layout, shift and punctuation actions
     * do nothing.
     */
    private var keyboard: Keyboard? = null
    /**
     * Cleared by setup(Keyboard) so that the next onLayout builds the keys once the view has a
     * real size.
     */
    private var layouted = false
    /**
     * Scratch rectangle reused by the hit tests in onTouchEvent and findKeyView.
     */
    val rect = Rect()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        // Lets key views draw beyond their own bounds and into the padding area.
        clipChildren = false
        clipToPadding = false
        var mainTypedArray: TypedArray? = null
        try {
            mainTypedArray = context.obtainStyledAttributes(attrs, R.styleable.KeyboardView)
            // The allowRepeat attribute of the KeyboardView styleable; when the attribute is absent,
            // repeat is not allowed.
            allowRepeat = mainTypedArray.getBoolean(R.styleable.KeyboardView_allowRepeat, false)
        } finally {
            mainTypedArray?.recycle()
        }
    }

    interface Listener {
        fun onDone()

        fun onKeyInput(key: String)

        fun onMoveToLeft()

        fun onMoveToRight()

        fun onMoveToHead()

        fun onMoveToTail()

        fun onBackspace()

        fun onClear()

        /**
         * Has a default no-op body, so listeners that don't handle formula keys don't need to
         * override it.
         */
        fun onFormulaKeyInput(value: MathElement, forUpdate: Boolean) {
            // do nothing
        }
    }

    fun setListener(l: Listener) {
        listener = l
    }

    private fun maxLineCount(): Int {
        return 3
    }

    private fun minKeyWidth(): Int {
        return (40 * scale).toInt()
    }

    private fun maxKeyWidth(): Int {
        return minKeyWidth() * 2
    }

    private fun minKeyHeight(): Int {
        return (44 * scale).toInt()
    }

    private fun topPadding(): Int {
        return (6 * scale).toInt()
    }

    private fun leftPadding(): Int {
        return (2 * scale).toInt()
    }

    private fun rightPadding(): Int {
        return (2 * scale).toInt()
    }

    private fun bottomPadding(): Int {
        // Always zero, so keys reach the bottom edge.
        return (0 * scale).toInt()
    }

    private fun lastLineTopMargin(): Int {
        return (3 * scale).toInt()
    }

    private val maxKeyCountInRow: Int
        get() = width / minKeyWidth()

    /**
     * Example: width 400 px at density 1 gives 400 / 40 = 10 keys per row, so 10 * (3 - 1) - 1 =
     * 19.
     */
    val maxKeyCount: Int
        get() = maxKeyCountInRow * (maxLineCount() - 1) - 1

    /**
     * Maps a pointer id to the key currently shown as pressed; only id 0 is ever used.
     */
    var pressingViews = HashMap<Int, KeyView>()

    /**
     * Sliding off a key un-presses it without a click, and the key now under the finger becomes
     * pressed. A click fires only on ACTION_UP while a key is still pressed. Always returns true
     * so this view keeps receiving the rest of the gesture. A null event takes no branch.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // only a single pointer is tracked
        val pointerId = 0
        val x = event?.x?.toInt() ?: 0
        val y = event?.y?.toInt() ?: 0

        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_DOWN -> {
                // If the finger is still inside the pressed key, keep it pressed and stop.
                // Otherwise release it so the lookup below can pick a new key.
                pressingViews[pointerId]?.let {v ->
                    v.getHitRect(rect)
                    if (rect.contains(x, y)) {
                        v.setPressing(true)
                        return@onTouchEvent true
                    } else {
                        v.setPressing(false)
                        pressingViews.remove(pointerId)
                    }
                }
                findKeyView(x, y)?.let { v ->
                    pressingViews[pointerId] = v
                    v.setPressing(true)
                }
            }
            MotionEvent.ACTION_UP -> {
                pressingViews.remove(pointerId)?.let {
                    it.setPressing(false)
                    it.click()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                pressingViews.remove(pointerId)?.let {
                    it.setPressing(false)
                }
            }
        }
        return true
    }

    /**
     * Done keys and special keys are handled first. A normal key only produces input when it is
     * active, so disabled keys are ignored. Any input resets shift before it is reported.
     */
    override fun onKeyClick(kv: KeyView) {
        if (kv is DoneKeyView) {
            listener?.onDone()
            return
        }
        if (kv is SpecialKeyView) {
            when (kv.keyType) {
                KeyType.left -> listener?.onMoveToLeft()
                KeyType.right -> listener?.onMoveToRight()
                KeyType.backspace -> listener?.onBackspace()
                KeyType.whitespace -> {
                    resetShift()
                    listener?.onKeyInput(" ")
                }
                KeyType.newline -> {
                    resetShift()
                    listener?.onKeyInput("\n")
                }
                KeyType.shift -> shift()
                KeyType.punctuations -> punctuations()
                else -> {}
            }
            return
        }

        if (kv.isActive) {
            resetShift()

            val key = kv.key
            if (key is FormulaKey) {
                // Sends the result of clone() rather than the key's own element, so later presses
                // of the same key start from its unchanged element.
                listener?.onFormulaKeyInput(key.elem.clone(), key.isForUpdate)
            } else {
                listener?.onKeyInput(kv.label)
            }
        }
    }

    /**
     * Long presses only matter for special keys: the arrows jump to the head or tail, and
     * backspace clears.
     */
    override fun onKeyLongPress(kv: KeyView) {
        if (kv is SpecialKeyView) {
            when (kv.keyType) {
                KeyType.left -> listener?.onMoveToHead()
                KeyType.right -> listener?.onMoveToTail()
                KeyType.backspace -> listener?.onClear()
                else -> {}
            }
        }
    }

    /**
     * Returns the first KeyView child, in child order, whose hit rectangle contains the point. Hit
     * rectangles are in this view's coordinates, as are the event's x and y.
     */
    private fun findKeyView(x: Int, y: Int): KeyView? {
        val keyViews = ArrayList<KeyView>()

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is KeyView) {
                keyViews.add(child)
            }
        }

        for (kv in keyViews) {
            kv.getHitRect(rect)
            if (rect.contains(x, y)) {
                return kv
            }
        }

        return null
    }

    /**
     * Dummy keys and disabled special keys produce no view, but setup() still advances x by their
     * width, which leaves a gap. Disabled normal keys are still created, marked inactive.
     */
    private fun generateKey(f: RectF, key: Key) {
        when (key) {
            is DummyKey -> {
                return
            }
            is NewLineKey,
            is LeftArrowKey,
            is RightArrowKey,
            is ShiftKey,
            is PunctuationsKey,
            is WhitespaceKey,
            is BackspaceKey -> {
                if (!key.isEnabled) return
                generateSpecialKey(key, f)
            }
            is DoneKey -> generateDoneKey(f)
            else -> generateNormalKey(key, f)
        }
    }

    private fun generateNormalKey(key: Key, f: RectF) {
        val kv = KeyView(context)
        setLayoutParams(kv, f)
        kv.isActive = key.isEnabled
        kv.setLabel(key)

        addView(kv)
    }

    private fun generateSpecialKey(key: Key, f: RectF) {
        // A ToggleKey is skipped only when a keyboard is set and reports that it is not needed.
        // With no keyboard, the key is built.
        val needed = !(key is ToggleKey && keyboard?.let { key.isNeeded(it) } == false)
        if (needed) {
            // An existing special view of the same type is kept from the previous layout and only
            // moved. This keeps a repeat that is in progress from being cut off by the rebuild.
            if (key.handleRepeat()) {
                for (i in 0 until childCount) {
                    val child = getChildAt(i)
                    if (child is SpecialKeyView) {
                        if (child.keyType == key.keyType) {
                            setLayoutParams(child, f)
                            return
                        }
                    }
                }
            }

            val kv = SpecialKeyView(context)
            setLayoutParams(kv, f)

            if (key is ToggleKey) {
                // Without a keyboard, the toggle is shown in the normal state.
                key.setState(keyboard?.state ?: Keyboard.State.normal)
            }
            kv.setLabel(key)
            kv.keyType = key.keyType
            kv.handleLongPress = key.handleLongPress()
            kv.handleRepeat = key.handleRepeat()
            kv.allowRepeat = allowRepeat

            addView(kv)
        }
    }

    private fun generateDoneKey(f: RectF) {
        val kv = DoneKeyView(context)
        setLayoutParams(kv, f)

        addView(kv)
    }

    private fun setLayoutParams(kv: KeyView, f: RectF) {
        // Each edge is rounded separately, so neighbouring keys can differ by one pixel. The
        // margins place the key from the top-left corner.
        val lp = LayoutParams(f.width().roundToInt(), f.height().roundToInt(), Gravity.TOP or Gravity.START)
        lp.topMargin = f.top.roundToInt()
        lp.leftMargin = f.left.roundToInt()
        kv.layoutParams = lp
        // Every generated or reused view reports clicks and long presses back to this view.
        kv.listener = this
    }

    fun setup(keyboard: Keyboard) {
        this.keyboard = keyboard
        layouted = false

        setup(keyboard.currentLayout)
    }

    private fun setup(layout: KeyboardLayout) {
        // Walks backwards so removing a child doesn't shift the indices still to be visited.
        // Repeat-handling keys that the new layout contains are kept, and generateSpecialKey then
        // repositions them.
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)
            if (child !is KeyView) continue
            if (child.handleRepeat) {
                if (layout.contains(child)) continue
                (child as? SpecialKeyView)?.stopRepeat()
            }
            removeView(child)
        }

        // Here width is still the view's width, because the local Float width is declared below.
        val keyWidth = (width - leftPadding() - rightPadding())
        // Example: height 150 px at density 1 with 3 rows gives (150 - 6 - 0) / 3 = 48 px per row.
        val keyHeight = (height - topPadding() - bottomPadding()).toFloat() / layout.rowCount()
        var y = topPadding().toFloat()
        var x: Float
        var dk: Float
        var width: Float
        var r: RectF
        val rows = layout.getRows()

        for (row in rows) {
            x = leftPadding().toFloat()
            // key widths in a row are relative weights scaled to fill the row
            dk = keyWidth.toFloat() / row.map { it.width }.sum().toFloat()

            for (key in row) {
                width = key.width.toFloat() * dk
                r = RectF(x, y, x + width, y + keyHeight)
                generateKey(r, key)
                x += width
            }

            y += keyHeight
        }
    }

    /**
     * Rebuilds only when the keyboard reports that the character caused a toggle.
     */
    fun requestLayoutFor(char: String) {
        keyboard?.let {
            if (it.toggleForChar(char)) {
                setup(it.currentLayout)
            }
        }
    }

    /**
     * A second tap within 300 ms while shift is on locks shift. A slower second tap, or a tap from
     * any other state, toggles shift.
     */
    private fun shift() {
        keyboard?.let {
            val now = System.currentTimeMillis()
            if (it.state == Keyboard.State.shift) {
                if (now - lastShift < 300) {
                    it.lockShift()
                } else {
                    it.toggleShift()
                }
            } else {
                it.toggleShift()
            }
            lastShift = now

            setup(it.currentLayout)
        }
    }

    /**
     * Time of the previous shift tap in milliseconds, starting at zero.
     */
    private var lastShift: Long = 0

    private fun punctuations() {
        keyboard?.let {
            it.togglePunctuations()
            setup(it.currentLayout)
        }
    }

    /**
     * Called before whitespace, newline and normal input. It rebuilds the keys only when the
     * keyboard reports that its shift state changed.
     */
    private fun resetShift() {
        keyboard?.let {
            if (it.resetShift()) {
                setup(it.currentLayout)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Builds the keys on the first layout after setup, because the sizes depend on width and
        // height.
        if (!layouted) {
            layouted = true
            keyboard?.let {
                setup(it.currentLayout)
            }
        }
    }
}
