/*
 * Provides a key view, inflated from its own special layout, that shows no preview and can repeat
 * a key while held. startRepeat posts a runnable that calls keyRepeated and then re-posts itself
 * every 100 ms. The loop runs until stopRepeat removes it, so every startRepeat needs a matching
 * stopRepeat.
 */
package com.ralvomex.view.study.kbd

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.ralvomex.R

class SpecialKeyView : KeyView {
    override var handleLongPress: Boolean = true
    override var handleRepeat: Boolean = false
    override val showPreview: Boolean = false

    /**
     * Starts as false, so repeatable() stays false until this flag and handleRepeat are both set.
     */
    internal var allowRepeat = false

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(
        context,
        attrs,
        defStyleAttr
    )


    override fun repeatable(): Boolean = allowRepeat && handleRepeat

    override fun setup() {
        LayoutInflater.from(context).inflate(R.layout.key_special_view, this, true)
    }

    // Re-posts itself every 100 ms until stopRepeat() removes it
    private val repeatRunnable = object : Runnable {
        override fun run() {
            keyRepeated()
            handler?.postDelayed(this, 100)
        }
    }

    /**
     * Only a backspace key fires the listener on each repeat; every other key type does nothing.
     */
    fun keyRepeated() {
        when (keyType) {
            KeyType.backspace -> listener?.onKeyClick(this)
            else -> {}
        }
    }

    /**
     * Posts without a delay, so the first repeat fires at once; if the view has no handler,
     * nothing is posted.
     */
    fun startRepeat() {
        handler?.post(repeatRunnable)
    }

    fun stopRepeat() {
        handler?.removeCallbacks(repeatRunnable)
    }
}
