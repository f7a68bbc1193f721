/*
 * Keeps a TextView's clickable spans working while a tap anywhere else in the text counts as a
 * click on rootView. On ACTION_UP it maps the touch point to a character offset. If a
 * ClickableSpan covers that offset, the event goes to LinkMovementMethod; otherwise rootView's
 * click listener is called.
 */
package com.ralvomex.view.util

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * MovementMethod with the callOnClick on ACTION_UP.
 */
class LinkAndClickMovementMethod(private val rootView: View) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
        if (widget != null && buffer != null && event != null && event.action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Turns view coordinates into layout coordinates by removing padding and adding
            // scroll.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            val links = buffer.getSpans(off, off, ClickableSpan::class.java)
            if (!links.isEmpty())
                return super.onTouchEvent(widget, buffer, event)

            return rootView.callOnClick()
        }

        // Other actions, including ACTION_DOWN, return false and never reach LinkMovementMethod.
        return false
    }
}
