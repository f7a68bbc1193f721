/*
 * Draws one keyboard key from a Key model and turns its press state into feedback and events.
 * setLabel binds the Key and shows either its text label or its image. setPressing gives haptic
 * feedback, starts or cancels a 500 ms long-press timer, stops repeating on release, and shows or
 * fades out an enlarged preview above the key. click and longClick forward to the KeyListener,
 * except that a repeatable SpecialKeyView starts repeating instead of reporting a long press.
 * Subclasses change the inflated layout through setup and can turn off the preview or enable long
 * press.
 */
package com.ralvomex.view.study.kbd

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.ralvomex.R

open class KeyView : RelativeLayout {

    /**
     * setPressing(true) posts this only when handleLongPress is set, and release removes it, so it
     * fires only if the key stays pressed for 500 ms.
     */
    private val longPressTask = Runnable {
        longClick()
    }

    var listener: KeyListener? = null
    private var currentKey: Key? = null
    /**
     * Throws NullPointerException until setLabel has bound a key; label reads through this and
     * fails the same way.
     */
    val key: Key
        get() = currentKey ?: throw NullPointerException()

    var keyType = KeyType.normal

    /**
     * The JVM names give Java callers getIsActive and setIsActive.
     */
    @get:JvmName("getIsActive")
    @set:JvmName("setIsActive")
    var isActive = true
        set(value) {
            // Needs R.id.label in the inflated layout; the label is repainted with normal or
            // disabled colours, and an inactive key ignores setPressing.
            field = value
            val label = findViewById<TextView>(R.id.label)!!
            if (value) {
                label.setTextColor(ContextCompat.getColor(context, R.color.colorTextBlack))
                label.background = ContextCompat.getDrawable(context, R.drawable.key_normal)
            } else {
                label.setTextColor(ContextCompat.getColor(context, android.R.color.darker_gray))
                label.background = ContextCompat.getDrawable(context, R.drawable.key_disabled)
            }
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    init {
        // setup runs during construction, before a subclass's own property initialisers, so an
        // override must not depend on its class's fields.
        setup()
        // Clipping is off so the enlarged preview, placed with a negative top margin, can draw
        // outside the key's bounds.
        clipChildren = false
        clipToOutline = false
        clipToPadding = false
    }

    open fun setup() {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.key_view, this, true)
    }

    /**
     * Subclasses return false to skip the preview; setPressing still runs haptics and timers
     * before it checks this.
     */
    open val showPreview = true

    val label: String get() {
        return key.label
    }

    /**
     * Stores the key for later reads and previews; an image resource from key.image takes priority
     * over the text label.
     */
    fun setLabel(key: Key) {
        currentKey = key
        val label = findViewById<TextView>(R.id.label)!!
        val image = findViewById<AppCompatImageView>(R.id.image)!!
        val resID = key.image
        if (resID == null) {
            label.text = key.label
            label.visibility = View.VISIBLE
            image.visibility = View.GONE
        } else {
            label.visibility = View.GONE
            image.visibility = View.VISIBLE
            image.setImageResource(resID)
        }
    }

    open fun click() {
        listener?.onKeyClick(this)
    }

    /**
     * This view flag, not Key.handleLongPress, decides whether setPressing arms the long-press
     * timer; it defaults to off.
     */
    open val handleLongPress = false
    open val handleRepeat = false

    open fun longClick() {
        // Base repeatable is false, so a plain KeyView always reports the long press to the
        // listener; haptic feedback follows either way.
        if (repeatable() && this is SpecialKeyView) {
            this.startRepeat()
        } else {
            listener?.onKeyLongPress(this)
        }
        performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }

    private fun hidePreview(view: View?) {
        if (view == null) return
        // Fades and flattens the preview over 100 ms, then hides it and restores alpha and scale
        // so the next show starts at full size.
        view.animate().alpha(0f).scaleY(0f)
            .setDuration(100)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.GONE
                    view.alpha = 1.0f
                    view.scaleY = 1.0f
                }
            })
    }

    fun setPressing(pressing: Boolean) {
        if (!isActive) {
            return
        }
        // Calls with the current state are ignored, so haptics and timers fire once per press or
        // release.
        if (this.isPressed == pressing) {
            return
        }

        this.isPressed = pressing
        if (pressing) {
            // KEYBOARD_PRESS is used only from API 27 (O_MR1); older devices get KEYBOARD_TAP.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
                performHapticFeedback(HapticFeedbackConstants.KEYBOARD_PRESS)
            else
                performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        }
        if (handleLongPress && handler != null) {
            if (pressing) {
                handler.postDelayed(longPressTask, 500)
            } else {
                handler.removeCallbacks(longPressTask)
            }
        }
        // Every release stops repetition, however it was started.
        if (!pressing && this is SpecialKeyView) {
            this.stopRepeat()
        }

        if (!this.showPreview) {
            return
        }

        // A key with an image previews it in R.id.image_preview; otherwise its label goes to the
        // R.id.preview text view.
        val image = currentKey?.image
        if (image == null) {
            val previewView = findViewById<TextView>(R.id.preview)!!
            if (pressing) {
                val params = previewView.layoutParams
                // Cancelling first stops a running hide animation so it does not keep fading the
                // preview that is being shown again.
                previewView.animate().cancel()
                // LayoutParams here is RelativeLayout.LayoutParams; with any other type the
                // preview is not shown.
                if (params is LayoutParams) {
                    previewView.text = currentKey?.label
                    // The preview is 2.05 times the key height and its negative top margin equals
                    // the extra height, so it extends upward; e.g. height 100 gives 205 and
                    // topMargin -105.
                    val previewHeight = (height * 2.05f).toInt()
                    params.height = previewHeight
                    params.topMargin = -(previewHeight - this.height)
                    previewView.layoutParams = params
                    previewView.alpha = 1.0f
                    previewView.scaleY = 1.0f
                    previewView.visibility = View.VISIBLE
                }
            } else {
                hidePreview(previewView)
            }
        } else {
            val imageView = findViewById<AppCompatImageView>(R.id.image_preview)!!
            if (pressing) {
                val params = imageView.layoutParams
                imageView.animate().cancel()
                if (params is LayoutParams) {
                    imageView.setImageResource(image)
                    // Same sizing as the text preview, e.g. height 100 gives 205 and topMargin
                    // -105.
                    val previewHeight = (height * 2.05f).toInt()
                    params.height = previewHeight
                    params.topMargin = -(previewHeight - this.height)
                    imageView.layoutParams = params
                    imageView.alpha = 1.0f
                    imageView.scaleY = 1.0f
                    imageView.visibility = View.VISIBLE
                }
            } else {
                hidePreview(imageView)
            }
        }
    }

    open fun repeatable(): Boolean {
        return false
    }

    /**
     * Receives clicks, and long presses that are not turned into repetition.
     */
    interface KeyListener {
        fun onKeyClick(view: KeyView)
        fun onKeyLongPress(view: KeyView)
    }
}
