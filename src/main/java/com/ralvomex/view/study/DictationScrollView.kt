/*
 * A scroll view that vertically centers its first child when that child is a CardView shorter than
 * the viewport, and otherwise leaves it ungravitated so it scrolls.
 */
package com.ralvomex.view.study

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView

class DictationScrollView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
): NestedScrollView(context, attrs, defStyleAttr) {

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    val v = getChildAt(0)
    if (v !is CardView) return
    (v.layoutParams as? FrameLayout.LayoutParams)?.let {
      // For example, a 400px card in a 1000px view is centered, while a 1200px card gets
      // NO_GRAVITY.
      it.gravity = if (v.measuredHeight < measuredHeight) {
        Gravity.CENTER
      } else {
        Gravity.NO_GRAVITY
      }
      v.layoutParams = it
    }
  }
}
