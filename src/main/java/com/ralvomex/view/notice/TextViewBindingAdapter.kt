package com.ralvomex.view.notice

import android.graphics.Typeface
import android.widget.TextView

object TextViewBindingAdapter {
    @JvmStatic
    fun setBold(view: TextView, bold: Boolean) {
        // A null typeface keeps the current family and changes only the style.
        if (bold) {
            view.setTypeface(null, Typeface.BOLD)
        } else {
            view.setTypeface(null, Typeface.NORMAL)
        }
    }
}
