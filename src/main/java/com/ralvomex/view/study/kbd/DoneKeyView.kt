/*
 * Done key view that inflates key_done_view instead of the standard key layout and shows no press
 * preview; haptics, timers and listener calls all come from KeyView.
 */
package com.ralvomex.view.study.kbd

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.ralvomex.R

class DoneKeyView : KeyView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun setup() {
        LayoutInflater.from(context).inflate(R.layout.key_done_view, this, true)
    }

    override val showPreview: Boolean
        get() = false
}
