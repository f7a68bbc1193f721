/*
 * Shrinks and fades a FloatingActionButton out when a vertical nested scroll inside its
 * CoordinatorLayout moves content forward, and grows it back when the scroll reverses.
 * onNestedScroll picks the direction, and the companion's animateHide and animateShow run a 200 ms
 * scale-and-alpha animation. The animation listeners share one flag with onNestedScroll so that
 * scroll events arriving mid-animation are ignored.
 */
package com.ralvomex.view.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.google.android.material.floatingactionbutton.FloatingActionButton

class MyFabBehavior(context: Context, attrs: AttributeSet) : FloatingActionButton.Behavior() {
    /**
     * Set true when an animation starts, false on its end or cancel; while true, onNestedScroll
     * starts nothing new.
     */
    internal var mIsAnimating = false

    /**
     * The test is equality, so a scroll reporting both axes at once is not accepted.
     */
    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout,
                                     child: FloatingActionButton,
                                     directTargetChild: View,
                                     target: View,
                                     nestedScrollAxes: Int, @ViewCompat.NestedScrollType type: Int): Boolean {
        // 确保滑动方向是垂直
        return nestedScrollAxes == View.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout,
                                child: FloatingActionButton,
                                target: View, dxConsumed: Int, dyConsumed: Int,
                                dxUnconsumed: Int, dyUnconsumed: Int, @ViewCompat.NestedScrollType type: Int) {
        if (mIsAnimating) return
        // Positive dyConsumed hides, negative shows, and zero does nothing.
        if (dyConsumed > 0) animateHide(child, object : ViewPropertyAnimatorListener {
            override fun onAnimationStart(view: View) {
                mIsAnimating = true
            }

            override fun onAnimationEnd(view: View) {
                mIsAnimating = false
                // Hiding ends INVISIBLE, so the zero-scale button no longer receives touches.
                child.visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(view: View) {
                mIsAnimating = false
            }
        })
        else if (dyConsumed < 0) animateShow(child, object : ViewPropertyAnimatorListener {
            override fun onAnimationStart(view: View) {
                // The hide path left the button INVISIBLE, so it is made visible before it grows.
                child.show()
                mIsAnimating = true
            }

            override fun onAnimationEnd(view: View) {
                mIsAnimating = false
            }

            override fun onAnimationCancel(view: View) {
                mIsAnimating = false
            }
        })
    }

    companion object {

        fun animateShow(child: FloatingActionButton,
                        listener: ViewPropertyAnimatorListener? = null) {
            // Here onAnimationEnd is called directly, so onAnimationStart, and the show() inside
            // it, never runs.
            if (child.scaleX == 1f || child.visibility == View.GONE) {
                listener?.onAnimationEnd(child)
                return
            }
            ViewCompat.animate(child).apply {
                scaleX(1f)
                scaleY(1f)
                alpha(1f)
                setDuration(200)
                setInterpolator(FastOutSlowInInterpolator())
                setListener(listener)
            }
        }

        fun animateHide(child: FloatingActionButton, listener: ViewPropertyAnimatorListener? = null) {
            // An already-hidden button skips the animation, but the listener's end callback still
            // sets it INVISIBLE.
            if (child.scaleX == 0f) {
                listener?.onAnimationEnd(child)
                return
            }
            ViewCompat.animate(child).apply {
                scaleX(0f)
                scaleY(0f)
                alpha(0f)
                setDuration(200)
                setInterpolator(FastOutSlowInInterpolator())
                setListener(listener)
            }
        }
    }
}
