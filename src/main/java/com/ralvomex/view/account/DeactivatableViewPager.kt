package com.ralvomex.view.account

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

// ViewPager that ignores all touch input, so pages can only be changed programmatically.
class DeactivatableViewPager : ViewPager {

    /**
     * Never intercepts, so views inside a page still get their own touches.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Leaves events unconsumed, so swipes never turn the page.
        return false
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}
